// Stand-in for the toolkit's runtime (anywheresoftware.b4a): own code written from the app's calls.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** A menu item: its title, icon, whether it goes on the action bar and the event it raises. */
public class B4AMenuItem {
	public final String title;
	public final Drawable drawable;
	public final boolean addToBar;
	public final String eventName;

	public B4AMenuItem(String title, Drawable drawable, boolean addToBar, String eventName) {
		this.title = title;
		this.drawable = drawable;
		this.addToBar = addToBar;
		this.eventName = eventName;
	}
}
