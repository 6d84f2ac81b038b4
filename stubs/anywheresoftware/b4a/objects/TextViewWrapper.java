// Stand-in for the toolkit's runtime (anywheresoftware.b4a): own code written from the app's calls.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

/** A view that shows text: numbers given to setText show as NumberToString gives them. */
public abstract class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {

	public void setText(Object text) {
		view.setText(text instanceof Number ? BA.NumberToString(((Number) text).doubleValue()) : String.valueOf(text));
	}

	public String getText() {
		return view.getText().toString();
	}

	public void setTextSize(float size) {
		view.setTextSize(size);
	}

	public void setTextColor(int color) {
		view.setTextColor(color);
	}

	public void setGravity(int gravity) {
		view.setGravity(gravity);
	}
}
