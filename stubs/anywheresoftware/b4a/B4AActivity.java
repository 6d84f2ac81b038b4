// Stand-in for the toolkit's runtime (anywheresoftware.b4a): own code written from the app's calls.
package anywheresoftware.b4a;

/** An activity of the app: it collects the menu items that its code adds. */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
