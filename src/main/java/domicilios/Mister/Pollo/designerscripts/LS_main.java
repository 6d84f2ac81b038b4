/*
 * Places three equal buttons side by side along the bottom edge with equal gaps between them, and
 * stretches imageview1 over the whole screen. Sizes are fractions of width and height, kept as
 * strings, parsed back to double at each use and truncated to int only when a view is set.
 */
package domicilios.Mister.Pollo.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {
 public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
     int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Each button is 31% of the width and 8% of the height, and topBtn puts the row flush with the
// bottom edge: 2000 - 160 = 1840 for height 2000.
String tamañoBtn = BA.NumberToString(0.31 * width);
String tamañoAltoBtn = BA.NumberToString(0.08*height);
String topBtn = BA.NumberToString(1*height - Double.parseDouble(tamañoAltoBtn));
// Four equal gaps and three buttons fill the width exactly: (1000 - 930) / 4 = 17.5 for width
// 1000, so the second and third buttons start at 345 and 672 after truncation.
String leftBtn = BA.NumberToString(Double.parseDouble(BA.NumberToString(1*width-3*Double.parseDouble(tamañoBtn)))/4);
views.get("btnregistro").vw.setLeft((int)(Double.parseDouble(leftBtn)));
views.get("btnregistro").vw.setTop((int)(Double.parseDouble(topBtn)));
views.get("btnregistro").vw.setWidth((int)(Double.parseDouble(tamañoBtn)));
views.get("btnregistro").vw.setHeight((int)(Double.parseDouble(tamañoAltoBtn)));

views.get("btnnoticias").vw.setLeft((int)(Double.parseDouble(leftBtn) + Double.parseDouble(tamañoBtn) + Double.parseDouble(leftBtn)));
views.get("btnnoticias").vw.setTop((int)(Double.parseDouble(topBtn)));
views.get("btnnoticias").vw.setWidth((int)(Double.parseDouble(tamañoBtn)));
views.get("btnnoticias").vw.setHeight((int)(Double.parseDouble(tamañoAltoBtn)));

views.get("btnpedido").vw.setLeft((int)(Double.parseDouble(leftBtn) + Double.parseDouble(tamañoBtn) + Double.parseDouble(leftBtn) + Double.parseDouble(tamañoBtn) + Double.parseDouble(leftBtn)));
views.get("btnpedido").vw.setTop((int)(Double.parseDouble(topBtn)));
views.get("btnpedido").vw.setWidth((int)(Double.parseDouble(tamañoBtn)));
views.get("btnpedido").vw.setHeight((int)(Double.parseDouble(tamañoAltoBtn)));

views.get("imageview1").vw.setLeft(0);
views.get("imageview1").vw.setTop(0);
views.get("imageview1").vw.setWidth((int)(1*width));
views.get("imageview1").vw.setHeight((int)(1*height));
}
}
