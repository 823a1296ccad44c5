/*
 * Exposes an AutoCompleteContactTextView to the B4A runtime as a view wrapper, created either in
 * code through Initialize or from the designer through DesignerCreateView. Initialize builds the
 * view and attaches click, selection, dismiss and focus listeners, which raise events named from
 * the lowercased prefix plus a suffix, but only when the app defines a matching sub. The other
 * members pass properties through to the wrapped view, map the data type between strings and the
 * view's enum, and read the current selection. The position accessors cast the layout params to
 * BALayout.LayoutParams.
 */
package de.torviro;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.meyerlaurent.cactv.AutoCompleteContactTextView;
import com.meyerlaurent.cactv.People;

@BA.Version(1.0f)
@BA.Author("Sample Developer")
@BA.ShortName("AutoCompleteContactTextView")

public class AutoCompleteContactTextViewWrapper extends ViewWrapper<AutoCompleteContactTextView> implements Common.DesignerCustomView{
/**
 * Set by _initialize; every listener uses it to check for and raise events, so _initialize must
 * run before any of them can fire.
 */
private BA ba ;

private String eventName;

public void Initialize(final BA _ba,String EventName){
				// Passes null for Parent, which _initialize never reads.
				_initialize(_ba,null,EventName);
				}

@BA.Hide public void _initialize(final BA _ba,Object Parent,String EventName){
		// Lowercased so that event names match the lowercase sub names that subExists looks up.
		// For example, the prefix "MyContacts" gives "mycontacts_onitemclicked".
		eventName = EventName.toLowerCase(BA.cul);
		ba = _ba;

		setObject(new AutoCompleteContactTextView(ba.context));
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Adapter items are cast to People, and their data and name are logged before the
				// event is raised.
				People selected = (People) parent.getItemAtPosition(position);
				BA.Log(selected.getData().toString());
				BA.Log(selected.getName().toString());
				if (ba.subExists(eventName + "_onitemclicked")) {
					// The sub receives the clicked row view, its position and its id, in that
					// order.
					ba.raiseEvent(ba.context, eventName + "_onitemclicked",new Object[]{view,position,id});
				}
			}
		});

		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				BA.Log("ItemSelected: ");
				People selected = (People) parent.getItemAtPosition(position);
				BA.Log(selected.getData().toString());
				BA.Log(selected.getName().toString());
				if (ba.subExists(eventName + "_onitemselected")) {
					ba.raiseEvent(ba.context, eventName + "_onitemselected",new Object[]{view,position,id});
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Raised without arguments, unlike the selection event.
				if (ba.subExists(eventName + "_onnothingselected")) {
					ba.raiseEvent(ba.context, eventName + "_onnothingselected");
				}
			}
		});
		
		getObject().setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Logs the current selection through the getters, which log empty strings when no
				// one is selected.
				BA.Log(getSelectedData());
				BA.Log(getSelectedName());
				if (ba.subExists(eventName + "_ondismiss")) {
					ba.raiseEvent(ba.context, eventName + "_ondismiss");
				}
			}
		});
		
		getObject().setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if(ba.subExists(eventName + "_onfocuschange")) {
					ba.raiseEvent(ba.context, eventName + "_onfocuschange", new Object[]{view,hasFocus});
				}
			}
		});

	}

public String getText()
	{
		// Concatenating with "" turns the view's CharSequence text into a String.
		return getObject().getText() +"";
	}

public void setText(CharSequence text)
	{
		getObject().setText(text);
	}

public int getColorData() {
	return getObject().getColorData();
}

public void setColorData(int colorData) {
	getObject().setColorData(colorData);
}

public int getColorName() {
	return getObject().getColorName();
}

public void setColorName(int colorName) {
	getObject().setColorName(colorName);
}

public boolean isDisplayPhoto() {
	return getObject().isDisplayPhoto();
}

public void setDisplayPhoto(boolean displayPhoto) {
	getObject().setDisplayPhoto(displayPhoto);
}

public String getReturnPattern() {
	return getObject().getReturnPattern();
}

public void setReturnPattern(String returnPattern) {
	getObject().setReturnPattern(returnPattern);
}


public String getSelectedData() {
	People selected = getObject().getSelected();
	// Returns an empty string, not null, when no one is selected. getSelectedName follows the same
	// rule.
	return selected != null ? selected.getData().toString() : "";
}

public String getSelectedName() {
	People selected = getObject().getSelected();
	return selected != null ? selected.getName().toString() : "";
}

public Bitmap getSelectedPicture() {
	People selected = getObject().getSelected();
	// Unlike the text getters, this returns null when there is no selection.
	return selected != null ? selected.getPicture() : null;
}

/**
 * Any other or unset type gives an empty string.
 */
public String getType() {
	if (getObject().getType() == AutoCompleteContactTextView.TYPE_OF_DATA.EMAIL) {
		return "email";
	} else if (getObject().getType() == AutoCompleteContactTextView.TYPE_OF_DATA.PHONE) {
		return "phone";
	} else if (getObject().getType() == AutoCompleteContactTextView.TYPE_OF_DATA.PHYSICAL_ADDRESS) {
		return "address";
	} else {
		return "";
	}
}

public void setType(String type) {
	// Matching ignores case, so "Phone" and "PHONE" both select PHONE. Unmatched strings leave the
	// type unchanged, and a null type throws NullPointerException from toLowerCase.
	if(type.toLowerCase().equals("email")) {
		getObject().setType(AutoCompleteContactTextView.TYPE_OF_DATA.EMAIL);
	} else if(type.toLowerCase().equals("phone")) {
		getObject().setType(AutoCompleteContactTextView.TYPE_OF_DATA.PHONE);
	} else if(type.toLowerCase().equals("address")) {
		getObject().setType(AutoCompleteContactTextView.TYPE_OF_DATA.PHYSICAL_ADDRESS);
	}
}

public void clear() {
	// Dismisses the list selection first and then empties the text field.
	getObject().clearListSelection();
	getObject().setText("");
}

public boolean isSomeoneSelected() {
	return getObject().isSomeoneSelected();
}

    //Add view to the designated parent
    public void AddToParent(ViewGroup parent, @BA.Pixel int left, @BA.Pixel int top, @BA.Pixel int width, @BA.Pixel int height) {
        parent.addView(getObject(), new BALayout.LayoutParams(left, top, width, height));
    }
   //This will get called when the object is created in the designer.
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // Adds the real view at the bounds of the designer's placeholder panel, inside that
        // panel's parent, and then removes the placeholder.
        AddToParent((ViewGroup) base.getObject().getParent() , base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();
    }
    public void setLeft(int left) {
        ((BALayout.LayoutParams)getObject().getLayoutParams()).left = left;
        // Changing the params field alone does not move the view, so the parent is asked to lay
        // out again.
        getObject().getParent().requestLayout();
    }

    public int getLeft() {
            // Reads the value stored in the layout params, so it reflects the last setLeft even
            // before a layout pass.
            return ((BALayout.LayoutParams)getObject().getLayoutParams()).left;
    }
    
    public void setTop(int top) {
        ((BALayout.LayoutParams)getObject().getLayoutParams()).top = top;
        // Triggers a layout pass so the new top takes effect, as in setLeft.
        getObject().getParent().requestLayout();
    }

    public int getTop() {
            return ((BALayout.LayoutParams)getObject().getLayoutParams()).top;
    }
}
