// Stand-in for the toolkit's runtime (anywheresoftware.b4a): own code written from the app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/** An edit text: each change raises "name_textchanged(old, new)" when the module has that sub. */
public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText createView(Context context) {
		return new EditText(context);
	}

	@Override
	public void Initialize(final BA ba, String eventName) {
		super.Initialize(ba, eventName);
		if (ba.subExists(this.eventName + "_textchanged"))
			view.addTextChangedListener(new TextWatcher() {
				private String old;

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(view, EditTextWrapper.this.eventName + "_textchanged", old, s.toString());
				}
			});
	}

	public void setHint(String hint) {
		view.setHint(hint);
	}

	public void setHintColor(int color) {
		view.setHintTextColor(color);
	}

	public void setSelectionStart(int position) {
		view.setSelection(position);
	}
}
