/*
 * Checks the B4A wrapper for the contact auto-complete view under Robolectric, with this object
 * acting as the activity whose subs receive its events. BA indexes the public methods here by
 * lowercase name, so the selection, click and dismiss events append to events. One test drives the
 * dropdown with fake contacts and keys; the other swaps a designer panel for the field.
 */
package de.torviro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowLooper;

// Does B4A's part: an activity whose event subs are this test's public methods.
@RunWith(RobolectricTestRunner.class)
public class AutoCompleteContactTextViewWrapperTest {
	private final AutoCompleteContactTextViewWrapper field = new AutoCompleteContactTextViewWrapper();
	private final StringBuilder events = new StringBuilder();
	private final Activity activity = Robolectric.setupActivity(Activity.class);
	private final BALayout layout = new BALayout(activity);
	private final BA ba = new BA(activity, this);

	public void ac1_onitemselected(View view, int position, long id) {
		events.append("selected " + position + ";");
	}

	public void ac1_onitemclicked(View view, int position, long id) {
		// Reading the name inside the click handler checks that the selection is already recorded
		// when the click event is raised.
		events.append("clicked " + position + " " + field.getSelectedName() + ";");
	}

	public void ac1_ondismiss() {
		events.append("dismiss");
	}

	@Test
	public void suggestsAndChoosesContact() {
		RoboCursor contacts = new RoboCursor(), photo = new RoboCursor();
		contacts.setResults(new Object[][]{{1L, "Anna Berg", "555 01"}, {2L, "Bert Anders", "555 02"}, {3L, "Carl Dorn", "555 03"}});
		photo.setResults(new Object[][]{{new byte[]{1, 2, 3}}});
		shadowOf(activity.getContentResolver()).setCursor(Phone.CONTENT_URI, contacts);
		// The stub opens each photo from the contact URI plus the row's id, so only Bert Anders,
		// id 2, gets a picture.
		shadowOf(activity.getContentResolver()).setCursor(Uri.parse("content://com.android.contacts/contacts/2/photo"), photo);
		activity.setContentView(layout);
		field.Initialize(ba, "Ac1");
		field.AddToParent(layout, 10, 20, 300, 60);
		field.setType("Phone");
		// An unknown type must leave the previous one in place, and it is reported in lower case.
		field.setType("fax");
		assertEquals("phone", field.getType());
		field.setReturnPattern("[name] <[data]>");
		field.setColorName(Color.RED);

		field.setText("an");
		// Filtering runs off the main thread and posts its result. "an" matches Anna Berg and Bert
		// Anders but not Carl Dorn, so idling stops once the count falls from 3 to 2.
		while (field.getObject().getAdapter().getCount() == 3) {
			ShadowLooper.idleMainLooper();
		}
		field.getObject().showDropDown();
		// In the filtered list the first DPAD_DOWN selects Anna Berg at 0 and the second selects
		// Bert Anders at 1. ENTER then clicks him, fills the text and closes the dropdown. Idling
		// before each key lets the posted steps run.
		for (int key : new int[]{KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER}) {
			ShadowLooper.idleMainLooper();
			field.getObject().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
			field.getObject().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
		}
		assertEquals("selected 0;selected 1;clicked 1 Bert Anders;dismiss", events.toString());
		assertEquals("Bert Anders <555 02>", field.getText());
		assertEquals("555 02", field.getSelectedData());
		assertNotNull(field.getSelectedPicture());

		// Row 1 of the filtered list is Bert Anders, the only contact with a photo, and his name
		// span starts at index 0.
		TextView row = (TextView) field.getObject().getAdapter().getView(1, null, new ListView(activity));
		assertEquals(Color.RED, ((Spanned) row.getText()).getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
		assertNotNull(row.getCompoundDrawables()[0]);

		field.clear();
		assertFalse(field.isSomeoneSelected());
	}

	@Test
	public void designerPutsFieldInPanelsPlace() {
		PanelWrapper panel = new PanelWrapper();
		panel.setObject(new BALayout(activity));
		layout.addView(panel.getObject(), new BALayout.LayoutParams(5, 15, 200, 50));
		field._initialize(ba, null, "ac1");
		field.DesignerCreateView(panel, new LabelWrapper(), new Map());
		assertSame(layout, field.getObject().getParent());
		assertNull(panel.getObject().getParent());
		assertEquals("5 15 200 50", field.getLeft() + " " + field.getTop() + " " + field.getWidth() + " " + field.getHeight());
		field.setTop(40);
		assertEquals(40, field.getTop());
	}
}
