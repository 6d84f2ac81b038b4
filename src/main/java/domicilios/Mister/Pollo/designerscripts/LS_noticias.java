/*
 * Stacks three views for the given screen size: lblnoticias gets the full width and 7% of the
 * height, imageview1 takes 86% below it, and lblayuda the last 7% against the bottom edge.
 */
package domicilios.Mister.Pollo.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_noticias {
 public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
     int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
String anchoLbl = BA.NumberToString(1*width);
String altoLbl = BA.NumberToString(0.07*height);
views.get("lblnoticias").vw.setWidth((int)(Double.parseDouble(anchoLbl)));
views.get("lblnoticias").vw.setHeight((int)(Double.parseDouble(altoLbl)));

views.get("imageview1").vw.setTop((int)(1*height - 0.93*height));
views.get("imageview1").vw.setWidth((int)(1*width));
views.get("imageview1").vw.setHeight((int)(0.86*height));
// The added and subtracted heights cancel, so the top becomes altoLbl and replaces the value set
// above; at height 2000 the image spans 140 to 1860.
views.get("imageview1").vw.setTop((int)(Double.parseDouble(altoLbl) + views.get("imageview1").vw.getHeight() - views.get("imageview1").vw.getHeight()));
views.get("lblayuda").vw.setHeight((int)(0.07*height));
views.get("lblayuda").vw.setTop((int)(1*height - views.get("lblayuda").vw.getHeight()));
}
}
