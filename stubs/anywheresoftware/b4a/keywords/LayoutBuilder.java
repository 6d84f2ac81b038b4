// Stand-in for the toolkit's runtime (anywheresoftware.b4a): own code written from the app's calls.
package anywheresoftware.b4a.keywords;

import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Loads a layout: the assets file "name.txt" holds one view a line, "Kind|name|parent|caption or
 * picture", with "activity" or an earlier panel as the parent. Then the designer script
 * LS_name places the views.
 */
public class LayoutBuilder {
	private static double scaleRate;
	private static int layoutWidth, layoutHeight;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view's place, size and text by the screen's size against 320 x 480 dip. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + scaleRate * ((layoutWidth + layoutHeight) / Common.Density / (320 + 480) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.SetLayout((int) (v.vw.getLeft() * scale), (int) (v.vw.getTop() * scale), (int) (v.vw.getWidth() * scale), (int) (v.vw.getHeight() * scale));
			if (v.vw.getObject() instanceof TextView) {
				TextView t = (TextView) v.vw.getObject();
				t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
			}
		}
	}

	public static void loadLayout(String name, BA ba, Object module) throws Exception {
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		// Unlike B4A, which loads the binary layout file name.bal, this stub reads the text file
		// name.txt from the assets, one view a line.
		BufferedReader reader = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(name + ".txt"), StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null;) {
			String[] f = line.split("\\|", -1);
			ViewWrapper<?> vw = create(f[0]);
			vw.Initialize(ba, f[1]);
			if (vw instanceof ImageViewWrapper)
				((ImageViewWrapper) vw).setBitmap(Common.LoadBitmap(Common.File.getDirAssets(), f[3]).getObject());
			else if (vw.getObject() instanceof TextView && !f[3].isEmpty())
				((TextView) vw.getObject()).setText(f[3]);
			BALayout parent = f[2].equals("activity") ? ba.vg : (BALayout) views.get(f[2].toLowerCase(BA.cul)).vw.getObject();
			// In this stub every view starts at 0,0 with 150 x 50 dip, so only the designer script
			// places it; B4A instead takes each view's place and size from the layout file.
			parent.addView(vw.getObject(), new BALayout.LayoutParams(0, 0, (int) (150 * Common.Density), (int) (50 * Common.Density)));
			try {
				Field field = module.getClass().getField("_" + f[1].toLowerCase(BA.cul));
				if (field.getType().isInstance(vw))
					field.set(module, vw);
			} catch (NoSuchFieldException e) {
				// a view that the code never reads has no field
			}
			views.put(f[1].toLowerCase(BA.cul), new ViewWrapperAndAnchor(vw));
		}
		reader.close();
		layoutWidth = ba.vg.getWidth();
		layoutHeight = ba.vg.getHeight();
		Class.forName(ba.context.getPackageName() + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, layoutWidth, layoutHeight, Common.Density);
	}

	private static ViewWrapper<?> create(String kind) {
		switch (kind) {
		case "Label": return new LabelWrapper();
		case "Button": return new ButtonWrapper();
		case "EditText": return new EditTextWrapper();
		case "ImageView": return new ImageViewWrapper();
		case "Panel": return new PanelWrapper();
		case "Spinner": return new SpinnerWrapper();
		case "ListView": return new ListViewWrapper();
		default: throw new IllegalArgumentException("Unknown view kind: " + kind);
		}
	}
}
