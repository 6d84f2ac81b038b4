/*
 * Prints what main shows once started, using Robolectric: it builds the activity and runs the main
 * looper in 10 ms steps until main's first layout has run.
 */
package domicilios.Mister.Pollo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app: opens main under Robolectric and prints its screen, one view a line. */
@RunWith(RobolectricTestRunner.class)
public class Lanzador {
	@Test
	public void abrirMain() {
		Robolectric.buildActivity(main.class).setup();
		// The 5 ms layout polling only advances when the looper is idled, so the loop waits on the
		// flag create sets.
		while (!main.afterFirstLayout)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		// Prints each child's tag, class, text, position and size.
		for (int i = 0; i < main.mostCurrent.layout.getChildCount(); i++) {
			View v = main.mostCurrent.layout.getChildAt(i);
			System.out.println(v.getTag() + "\t" + v.getClass().getSimpleName() + "\t" + (v instanceof TextView ? ((TextView) v).getText() : "")
					+ "\t" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight());
		}
	}
}
