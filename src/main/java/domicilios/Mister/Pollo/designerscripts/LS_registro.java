/*
 * Positions the views of a registration form for a given screen size. It first scales every view,
 * then sets each view's left, top, width and height from fractions of width and height. Views form
 * rows of a narrow label column and a wide input column, and each row sits directly below the
 * previous row's input control. An image follows the rows, with a label over its upper-left
 * quarter. Each top, and the label on the image, reads geometry already set on earlier views, so
 * the assignments must run in the order written.
 */
package domicilios.Mister.Pollo.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_registro{

/**
 * Every key looked up below must exist in views, since a missing key makes get return null and the
 * following .vw access throws; all sizes are in the same units as width and height.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Scaling runs before the explicit placements, so every position or size set below replaces the
// scaled value for that view.
LayoutBuilder.setScaleRate(0.3);
// Vertical gap between rows, a thousandth of the height, e.g. 2 for a height of 2000.
double Espacio = 0.01d *height/10;
LayoutBuilder.scaleAll(views);
// Derived sizes are kept as strings and parsed back wherever used; with width 1000 and height 2000
// they give a left column of 280, a label height of 200, a right column of 670, an input height of
// 200 and a tall input of 300.
String AnchoCeldaIzquierda = BA.NumberToString(0.28d *width);
String AnchoCeldaLinea = BA.NumberToString(0.1d *height);
String AnchoCeldaDerecha = BA.NumberToString(0.67d *width);
String AlturaCeldaDerecha = BA.NumberToString(0.10d *height);
String AlturaCeldaDescripcion = BA.NumberToString(0.15d *height);
String AlturaCeldaFoto = BA.NumberToString(0.7d *height);
// The width left over after both columns is split into three equal gaps (left margin, column gap,
// right margin): (1000 - 280 - 670) / 3 = 16.67.
String ProxX = BA.NumberToString(Double.parseDouble(BA.NumberToString(1.0d*width-(Double.parseDouble(AnchoCeldaIzquierda)+Double.parseDouble(AnchoCeldaDerecha))))/3.0d);
String ProxY = BA.NumberToString(Espacio);
// Left edge of the input column: 16.67 + 280 + 16.67 = 313.33, so the column ends at 983.33 and
// leaves a right margin of 16.67.
String DerechaIzq = BA.NumberToString(Double.parseDouble(ProxX)+Double.parseDouble(AnchoCeldaIzquierda)+Double.parseDouble(ProxX));

// The first row sits at half the margin, 8 with the numbers above, both horizontally and
// vertically, while later labels use the full margin as their left.
views.get("lblcedula").vw.setLeft((int)(Double.parseDouble(ProxX)/2.0d));
views.get("lblcedula").vw.setTop((int)(Double.parseDouble(ProxX)/2.0d));
views.get("lblcedula").vw.setWidth((int)(Double.parseDouble(AnchoCeldaIzquierda)));
views.get("lblcedula").vw.setHeight((int)(Double.parseDouble(AnchoCeldaLinea)));
views.get("txtcedula").vw.setLeft((int)(Double.parseDouble(DerechaIzq)));
views.get("txtcedula").vw.setTop((int)(Double.parseDouble(ProxX)/2.0d));
views.get("txtcedula").vw.setWidth((int)(Double.parseDouble(AnchoCeldaDerecha)));
views.get("txtcedula").vw.setHeight((int)(Double.parseDouble(AlturaCeldaDerecha)));
views.get("lblnombre").vw.setLeft((int)(Double.parseDouble(ProxX)));
// Each row's top is the previous row's input bottom plus ProxY, so a row's label and input share a
// top, and a taller input such as the 300-high address field pushes every row below it down.
views.get("lblnombre").vw.setTop((int)(views.get("txtcedula").vw.getTop()+views.get("txtcedula").vw.getHeight()+Double.parseDouble(ProxY)));
views.get("lblnombre").vw.setWidth((int)(Double.parseDouble(AnchoCeldaIzquierda)));
views.get("lblnombre").vw.setHeight((int)(Double.parseDouble(AlturaCeldaDerecha)));
views.get("txtnombre").vw.setLeft((int)(Double.parseDouble(DerechaIzq)));
views.get("txtnombre").vw.setTop((int)(views.get("txtcedula").vw.getTop()+views.get("txtcedula").vw.getHeight()+Double.parseDouble(ProxY)));
views.get("txtnombre").vw.setWidth((int)(Double.parseDouble(AnchoCeldaDerecha)));
views.get("txtnombre").vw.setHeight((int)(Double.parseDouble(AlturaCeldaDerecha)));
views.get("lbldireccion").vw.setLeft((int)(Double.parseDouble(ProxX)));
views.get("lbldireccion").vw.setTop((int)(views.get("txtnombre").vw.getTop()+views.get("txtnombre").vw.getHeight()+Double.parseDouble(ProxY)));
views.get("lbldireccion").vw.setWidth((int)(Double.parseDouble(AnchoCeldaIzquierda)));
views.get("lbldireccion").vw.setHeight((int)(Double.parseDouble(AnchoCeldaLinea)));
views.get("txtdireccion").vw.setLeft((int)(Double.parseDouble(DerechaIzq)));
views.get("txtdireccion").vw.setTop((int)(views.get("txtnombre").vw.getTop()+views.get("txtnombre").vw.getHeight()+Double.parseDouble(ProxY)));
views.get("txtdireccion").vw.setWidth((int)(Double.parseDouble(AnchoCeldaDerecha)));
views.get("txtdireccion").vw.setHeight((int)(Double.parseDouble(AlturaCeldaDescripcion)));
views.get("lblciudad").vw.setLeft((int)(Double.parseDouble(ProxX)));
views.get("lblciudad").vw.setTop((int)(views.get("txtdireccion").vw.getTop()+views.get("txtdireccion").vw.getHeight()+Double.parseDouble(ProxY)));
views.get("lblciudad").vw.setWidth((int)(Double.parseDouble(AnchoCeldaIzquierda)));
views.get("lblciudad").vw.setHeight((int)(Double.parseDouble(AnchoCeldaLinea)));
views.get("spnciudad").vw.setLeft((int)(Double.parseDouble(DerechaIzq)));
views.get("spnciudad").vw.setTop((int)(views.get("txtdireccion").vw.getTop()+views.get("txtdireccion").vw.getHeight()+Double.parseDouble(ProxY)));
views.get("spnciudad").vw.setWidth((int)(Double.parseDouble(AnchoCeldaDerecha)));
// The city spinner is two thirds of a label height, 133 with the numbers above, so the row after
// it starts higher than after a full-height input.
views.get("spnciudad").vw.setHeight((int)(Double.parseDouble(AnchoCeldaLinea)/3.0d*2.0d));
views.get("lblcelular").vw.setLeft((int)(Double.parseDouble(ProxX)));
views.get("lblcelular").vw.setTop((int)(views.get("spnciudad").vw.getTop()+views.get("spnciudad").vw.getHeight()+Double.parseDouble(ProxY)));
views.get("lblcelular").vw.setWidth((int)(Double.parseDouble(AnchoCeldaIzquierda)));
views.get("lblcelular").vw.setHeight((int)(Double.parseDouble(AnchoCeldaLinea)));
views.get("txtcelular").vw.setLeft((int)(Double.parseDouble(DerechaIzq)));
views.get("txtcelular").vw.setTop((int)(views.get("spnciudad").vw.getTop()+views.get("spnciudad").vw.getHeight()+Double.parseDouble(ProxY)));
views.get("txtcelular").vw.setWidth((int)(Double.parseDouble(AnchoCeldaDerecha)));
views.get("txtcelular").vw.setHeight((int)(Double.parseDouble(AlturaCeldaDerecha)));
views.get("lbltelefono").vw.setLeft((int)(Double.parseDouble(ProxX)));
views.get("lbltelefono").vw.setTop((int)(views.get("txtcelular").vw.getTop()+views.get("txtcelular").vw.getHeight()+Double.parseDouble(ProxY)));
views.get("lbltelefono").vw.setWidth((int)(Double.parseDouble(AnchoCeldaIzquierda)));
views.get("lbltelefono").vw.setHeight((int)(Double.parseDouble(AnchoCeldaLinea)));
views.get("txttelefono").vw.setLeft((int)(Double.parseDouble(DerechaIzq)));
views.get("txttelefono").vw.setTop((int)(views.get("txtcelular").vw.getTop()+views.get("txtcelular").vw.getHeight()+Double.parseDouble(ProxY)));
views.get("txttelefono").vw.setWidth((int)(Double.parseDouble(AnchoCeldaDerecha)));
views.get("txttelefono").vw.setHeight((int)(Double.parseDouble(AlturaCeldaDerecha)));
views.get("lblemail").vw.setLeft((int)(Double.parseDouble(ProxX)));
views.get("lblemail").vw.setTop((int)(views.get("txttelefono").vw.getTop()+views.get("txttelefono").vw.getHeight()+Double.parseDouble(ProxY)));
views.get("lblemail").vw.setWidth((int)(Double.parseDouble(AnchoCeldaIzquierda)));
views.get("lblemail").vw.setHeight((int)(Double.parseDouble(AnchoCeldaLinea)));
views.get("txtemail").vw.setLeft((int)(Double.parseDouble(DerechaIzq)));
views.get("txtemail").vw.setTop((int)(views.get("txttelefono").vw.getTop()+views.get("txttelefono").vw.getHeight()+Double.parseDouble(ProxY)));
views.get("txtemail").vw.setWidth((int)(Double.parseDouble(AnchoCeldaDerecha)));
views.get("txtemail").vw.setHeight((int)(Double.parseDouble(AlturaCeldaDescripcion)));
views.get("lblcumpleaños").vw.setLeft((int)(Double.parseDouble(ProxX)));
views.get("lblcumpleaños").vw.setTop((int)(views.get("txtemail").vw.getTop()+views.get("txtemail").vw.getHeight()+Double.parseDouble(ProxY)));
views.get("lblcumpleaños").vw.setWidth((int)(Double.parseDouble(AnchoCeldaIzquierda)));
views.get("lblcumpleaños").vw.setHeight((int)(Double.parseDouble(AnchoCeldaLinea)));
views.get("spndia").vw.setLeft((int)(Double.parseDouble(DerechaIzq)));
views.get("spndia").vw.setTop((int)(views.get("txtemail").vw.getTop()+views.get("txtemail").vw.getHeight()+Double.parseDouble(ProxY)));
// The day spinner takes a quarter of the width, 250, instead of the full input column.
views.get("spndia").vw.setWidth((int)(0.25d*width));
views.get("spndia").vw.setHeight((int)(Double.parseDouble(AlturaCeldaDerecha)));
// The month spinner follows the day spinner after a ProxY gap: 313.33 + 250 + 2 = 565. Its width,
// 670 - 16.67 - 250 = 403, ends it at 968, short of the column's end.
views.get("spnmes").vw.setLeft((int)(Double.parseDouble(DerechaIzq)+views.get("spndia").vw.getWidth()+Double.parseDouble(ProxY)));
views.get("spnmes").vw.setTop((int)(views.get("txtemail").vw.getTop()+views.get("txtemail").vw.getHeight()+Double.parseDouble(ProxY)));
views.get("spnmes").vw.setWidth((int)(Double.parseDouble(AnchoCeldaDerecha)-Double.parseDouble(ProxX)-views.get("spndia").vw.getWidth()));
views.get("spnmes").vw.setHeight((int)(Double.parseDouble(AlturaCeldaDerecha)));
views.get("imageview1").vw.setLeft((int)(Double.parseDouble(ProxX)));
views.get("imageview1").vw.setTop((int)(views.get("spndia").vw.getTop()+views.get("spndia").vw.getHeight()+Double.parseDouble(ProxY)));
// The image spans the full width less both margins: 1000 - 33.33 = 966.
views.get("imageview1").vw.setWidth((int)(1.0d*width-2*Double.parseDouble(ProxX)));
// The height subtracts five standard rows and two tall rows, each with a ProxX gap, plus one
// ProxX, then adds one ProxX back: 2000 - (1083.33 + 633.33 + 16.67) + 16.67 = 283. This reduces
// to 0.2·height - 0.1167·width, which is positive only while width stays below about 1.71 times
// height.
views.get("imageview1").vw.setHeight((int)(1.0d*height-((Double.parseDouble(AlturaCeldaDerecha)+Double.parseDouble(ProxX))*5+(Double.parseDouble(ProxX)+Double.parseDouble(AlturaCeldaDescripcion))*2+Double.parseDouble(ProxX))+Double.parseDouble(ProxX)));
// The registration label starts one margin inside the image and shares its top, and it takes half
// the image's width and height, so it must be placed after the image's size is set.
views.get("lblregistro").vw.setLeft((int)(Double.parseDouble(ProxX)+Double.parseDouble(ProxX)));
views.get("lblregistro").vw.setTop((int)(views.get("spndia").vw.getTop()+views.get("spndia").vw.getHeight()+Double.parseDouble(ProxY)));
views.get("lblregistro").vw.setWidth((int)(views.get("imageview1").vw.getWidth()/2.0d));
views.get("lblregistro").vw.setHeight((int)(views.get("imageview1").vw.getHeight()/2.0d));


}
}
