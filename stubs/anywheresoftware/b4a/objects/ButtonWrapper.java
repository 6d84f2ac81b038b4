// Stand-in for the toolkit's runtime (anywheresoftware.b4a): own code written from the app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

import anywheresoftware.b4a.BA;

/** A button: a long press raises "name_longclick" when the module has that sub. */
public class ButtonWrapper extends TextViewWrapper<Button> {
	@Override
	protected Button createView(Context context) {
		return new Button(context);
	}

	@Override
	public void Initialize(final BA ba, String eventName) {
		super.Initialize(ba, eventName);
		if (ba.subExists(this.eventName + "_longclick"))
			view.setOnLongClickListener(v -> {
				ba.raiseEvent(view, ButtonWrapper.this.eventName + "_longclick");
				return true;
			});
	}
}
