// Replacement for the AutoCompleteContactTextView library, which no registry serves.
package com.meyerlaurent.cactv;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Contacts;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;

public class AutoCompleteContactTextView extends AutoCompleteTextView {
	public enum TYPE_OF_DATA { EMAIL, PHONE, PHYSICAL_ADDRESS }

	private TYPE_OF_DATA type;
	private int colorName = Color.BLACK, colorData = Color.GRAY;
	private boolean displayPhoto = true;
	private String returnPattern = "[data]";
	private People selected;
	private String selectedText;

	public AutoCompleteContactTextView(Context context) {
		super(context);
		setType(TYPE_OF_DATA.EMAIL);
	}

	public TYPE_OF_DATA getType() {
		return type;
	}

	public void setType(TYPE_OF_DATA type) {
		this.type = type;
		ArrayList<People> people = new ArrayList<>();
		Cursor cursor = getContext().getContentResolver().query(
				new Uri[]{CommonDataKinds.Email.CONTENT_URI, CommonDataKinds.Phone.CONTENT_URI,
						CommonDataKinds.StructuredPostal.CONTENT_URI}[type.ordinal()],
				new String[]{"contact_id", "display_name", "data1"}, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				InputStream photo = Contacts.openContactPhotoInputStream(getContext().getContentResolver(),
						Uri.withAppendedPath(Contacts.CONTENT_URI, cursor.getString(0)));
				people.add(new People(cursor.getString(1), cursor.getString(2), photo == null ? null : BitmapFactory.decodeStream(photo)));
			}
			cursor.close();
		}
		setAdapter(new ArrayAdapter<People>(getContext(), android.R.layout.simple_list_item_1, people) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				People person = getItem(position);
				row.setText(new SpannableStringBuilder().append(person.getName(), new ForegroundColorSpan(colorName), 0)
						.append('\n').append(person.getData(), new ForegroundColorSpan(colorData), 0));
				row.setCompoundDrawablesWithIntrinsicBounds(displayPhoto && person.getPicture() != null
						? new BitmapDrawable(getResources(), person.getPicture()) : null, null, null, null);
				// AutoCompleteTextView hands its OnItemSelectedListener to no list.
				((AdapterView<?>) parent).setOnItemSelectedListener(getOnItemSelectedListener());
				return row;
			}
		});
	}

	@Override
	protected CharSequence convertSelectionToString(Object item) {
		selected = (People) item;
		selectedText = returnPattern.replace("[name]", selected.getName()).replace("[data]", selected.getData());
		return selectedText;
	}

	public People getSelected() {
		return getText().toString().equals(selectedText) ? selected : null;
	}

	public boolean isSomeoneSelected() {
		return getSelected() != null;
	}

	public int getColorName() {
		return colorName;
	}

	public void setColorName(int colorName) {
		this.colorName = colorName;
	}

	public int getColorData() {
		return colorData;
	}

	public void setColorData(int colorData) {
		this.colorData = colorData;
	}

	public boolean isDisplayPhoto() {
		return displayPhoto;
	}

	public void setDisplayPhoto(boolean displayPhoto) {
		this.displayPhoto = displayPhoto;
	}

	public String getReturnPattern() {
		return returnPattern;
	}

	public void setReturnPattern(String returnPattern) {
		this.returnPattern = returnPattern;
	}
}
