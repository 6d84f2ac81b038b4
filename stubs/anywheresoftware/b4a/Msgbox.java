// Stand-in for the toolkit's runtime (anywheresoftware.b4a): own code written from the app's calls.
package anywheresoftware.b4a;

import android.app.Dialog;

/** Keeps the open message box, so that a pausing activity can close it. */
public class Msgbox {
	public static boolean isDismissing;
	public static Dialog open;

	public static void dismiss(boolean closing) {
		isDismissing = closing;
		if (open != null && open.isShowing())
			open.dismiss();
	}
}
