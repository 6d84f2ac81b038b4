/*
 * Positions the views of one screen from its width and height in three groups. The first is a
 * column of list views, with a two-row, three-column block of labels under lsvarticulos and two
 * buttons on the bottom edge. The second is a block of labels, text fields and buttons laid out
 * from small offsets, and the third is pnlpedido with a vertical stack of views beneath
 * lbltitulopedido. Shared spacing values are computed once as strings and parsed back at each use.
 * Many views are placed from the already-set left, top, width or height of another view, so those
 * views must be set first, and the getters return truncated ints that can differ by a pixel from
 * the string-based values.
 */
package domicilios.Mister.Pollo.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_pedido {
 public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, 
     int width, int height, float scale) {
// Scales every view in the map at rate 0.3 before any explicit placement; each setter below then
// replaces the scaled value for the view it touches.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
String anchoPanelProductos = BA.NumberToString(0.98*width);
String altoPanelProductos = BA.NumberToString(0.3*height);
String altoLsv = BA.NumberToString(0.53*height);
// Here 0.02*width/2 is one hundredth of the width, the same left margin used below, and each of
// three columns gets a third of the panel width minus it: (980 - 10) / 3 = 323.33 for width 1000.
String anchoCol = BA.NumberToString((Double.parseDouble(anchoPanelProductos) - 0.02*width/2)/3);
// Halves what three columns and one margin leave of the width: (1000 - 970 - 10) / 2 = 10 for
// width 1000, and margenBtn on the next line is half of that, 5.
String espacio = BA.NumberToString(Double.parseDouble(BA.NumberToString(1*width-3*Double.parseDouble(anchoCol)-0.01*width))/2);
String margenBtn = BA.NumberToString(Double.parseDouble(espacio)/2);
String anchoBtn = BA.NumberToString(0.48*width);
String altoBtn = BA.NumberToString(0.06*height);
// Three equal gaps around two buttons of 48% width: (1000 - 960) / 3 = 13.33 for width 1000. It
// serves as the gap for the bottom buttons and for the second block of labels.
String margenLsv = BA.NumberToString(Double.parseDouble(BA.NumberToString(1*width-2*Double.parseDouble(anchoBtn)))/3);
// A key missing from views makes get return null and the .vw access throw NullPointerException, so
// the layout must contain every key used here.
views.get("lsvlineas").vw.setLeft((int)((0.02*width/2)));
// The top is a fixed 5 pixels regardless of screen size; lsvarticulos, pnlpedido and
// lbltitulopedido use the same offset.
views.get("lsvlineas").vw.setTop((int)(Double.parseDouble("5")));
views.get("lsvlineas").vw.setWidth((int)(Double.parseDouble(anchoPanelProductos)));
views.get("lsvlineas").vw.setHeight((int)(0.83*height));
views.get("lsvarticulos").vw.setLeft((int)((0.02*width/2)));
// The top skips the altoPanelProductos band plus one margenLsv: 5 + 600 + 13.33 = 618 for height
// 2000.
views.get("lsvarticulos").vw.setTop((int)(Double.parseDouble("5") + Double.parseDouble(altoPanelProductos) + Double.parseDouble(margenLsv)));
views.get("lsvarticulos").vw.setWidth((int)(Double.parseDouble(anchoPanelProductos)));
views.get("lsvarticulos").vw.setHeight((int)(Double.parseDouble(altoLsv)));
// The left is a fixed 10 pixels rather than a fraction of the width.
views.get("pnlseleccion").vw.setLeft(10);
// Reads back the top and height of lsvarticulos, so it must follow them. Subtracting its own
// height aligns its bottom with the bottom of lsvarticulos: 618 + 1060 - 480 = 1198 for height
// 2000.
views.get("pnlseleccion").vw.setTop((int)(views.get("lsvarticulos").vw.getTop() + views.get("lsvarticulos").vw.getHeight() - 0.24*height));
views.get("pnlseleccion").vw.setWidth((int)(0.96*width));
views.get("pnlseleccion").vw.setHeight((int)(0.24*height));
// First of three title columns, one margenBtn under lsvarticulos at 618 + 1060 + 5 = 1683 for
// height 2000. Each later column starts at the previous label's read-back left plus width plus
// margenBtn, giving 10, 338 and 666 for width 1000.
views.get("lbltituloproductos").vw.setLeft((int)((0.02*width/2)));
views.get("lbltituloproductos").vw.setTop((int)(views.get("lsvarticulos").vw.getTop() + Double.parseDouble(altoLsv) + Double.parseDouble(margenBtn)));
views.get("lbltituloproductos").vw.setWidth((int)(Double.parseDouble(anchoCol)));
views.get("lbltituloproductos").vw.setHeight((int)(0.04*height));
views.get("lbltitulodomicilio").vw.setLeft((int)(views.get("lbltituloproductos").vw.getLeft() + views.get("lbltituloproductos").vw.getWidth() + Double.parseDouble(margenBtn)));
views.get("lbltitulodomicilio").vw.setTop((int)(views.get("lsvarticulos").vw.getTop() + Double.parseDouble(altoLsv) + Double.parseDouble(margenBtn)));
views.get("lbltitulodomicilio").vw.setWidth((int)(Double.parseDouble(anchoCol)));
views.get("lbltitulodomicilio").vw.setHeight((int)(0.04*height));
views.get("lbltitulototal").vw.setLeft((int)(views.get("lbltitulodomicilio").vw.getLeft() + views.get("lbltitulodomicilio").vw.getWidth() + Double.parseDouble(margenBtn)));
views.get("lbltitulototal").vw.setTop((int)(views.get("lsvarticulos").vw.getTop() + Double.parseDouble(altoLsv) + Double.parseDouble(margenBtn)));
views.get("lbltitulototal").vw.setWidth((int)(Double.parseDouble(anchoCol)));
views.get("lbltitulototal").vw.setHeight((int)(0.04*height));
// The value row starts at espacio, 10 for width 1000, rather than at the title row's margin. It
// sits margenBtn under the title labels: 1683 + 80 + 5 = 1768 for height 2000.
views.get("lblvrproductos").vw.setLeft((int)(Double.parseDouble(espacio)));
views.get("lblvrproductos").vw.setTop((int)(views.get("lbltituloproductos").vw.getTop() + views.get("lbltituloproductos").vw.getHeight() + Double.parseDouble(margenBtn)));
views.get("lblvrproductos").vw.setWidth((int)(Double.parseDouble(anchoCol)));
views.get("lblvrproductos").vw.setHeight((int)(0.04*height));
views.get("lblvrdomicilio").vw.setLeft((int)(views.get("lblvrproductos").vw.getLeft() + views.get("lblvrproductos").vw.getWidth() + Double.parseDouble(margenBtn)));
views.get("lblvrdomicilio").vw.setTop((int)(views.get("lbltituloproductos").vw.getTop() + views.get("lbltituloproductos").vw.getHeight() + Double.parseDouble(margenBtn)));
views.get("lblvrdomicilio").vw.setWidth((int)(Double.parseDouble(anchoCol)));
views.get("lblvrdomicilio").vw.setHeight((int)(0.04*height));
views.get("lblvrtotal").vw.setLeft((int)(views.get("lblvrdomicilio").vw.getLeft() + views.get("lblvrdomicilio").vw.getWidth() + Double.parseDouble(margenBtn)));
views.get("lblvrtotal").vw.setTop((int)(views.get("lbltituloproductos").vw.getTop() + views.get("lbltituloproductos").vw.getHeight() + Double.parseDouble(margenBtn)));
views.get("lblvrtotal").vw.setWidth((int)(Double.parseDouble(anchoCol)));
views.get("lblvrtotal").vw.setHeight((int)(0.04*height));
// The two buttons keep margenLsv to the left of, between and below them. On a 1000 by 2000 screen
// both tops are 2000 - 120 - 13.33 = 1866, and the lefts are 13 and 506.
views.get("btnvisualizarpedido").vw.setLeft((int)(Double.parseDouble(margenLsv)));
views.get("btnvisualizarpedido").vw.setTop((int)(1*height - Double.parseDouble(altoBtn) - Double.parseDouble(margenLsv)));
views.get("btnvisualizarpedido").vw.setWidth((int)(Double.parseDouble(anchoBtn)));
views.get("btnvisualizarpedido").vw.setHeight((int)(Double.parseDouble(altoBtn)));
views.get("btnenviar").vw.setLeft((int)(views.get("btnvisualizarpedido").vw.getLeft() + views.get("btnvisualizarpedido").vw.getWidth() + Double.parseDouble(margenLsv)));
views.get("btnenviar").vw.setTop((int)(1*height - Double.parseDouble(altoBtn) - Double.parseDouble(margenLsv)));
views.get("btnenviar").vw.setWidth((int)(Double.parseDouble(anchoBtn)));
views.get("btnenviar").vw.setHeight((int)(Double.parseDouble(altoBtn)));
// Anchor for the button block. The top is a 6% band plus espacio, 130, and the left makes the
// block end five espacio short of the right edge, 520 for a 1000 by 2000 screen.
String topOpciones = BA.NumberToString(0.06*height + Double.parseDouble(espacio));
String leftOpciones = BA.NumberToString(1*width - 0.42*width - 6*Double.parseDouble(espacio));
views.get("btnsumar").vw.setLeft((int)(Double.parseDouble(leftOpciones)));
views.get("btnsumar").vw.setTop((int)(Double.parseDouble(topOpciones)));
views.get("btnsumar").vw.setWidth((int)(0.14*width));
views.get("btnsumar").vw.setHeight((int)(0.08*height));
views.get("btnrestar").vw.setLeft((int)(Double.parseDouble(leftOpciones)));
// Stacked under btnsumar with an espacio gap: 130 + 160 + 10 = 300.
views.get("btnrestar").vw.setTop((int)(views.get("btnsumar").vw.getTop() + views.get("btnsumar").vw.getHeight() + Double.parseDouble(espacio)));
views.get("btnrestar").vw.setWidth((int)(0.14*width));
views.get("btnrestar").vw.setHeight((int)(0.08*height));
views.get("btnagregar").vw.setLeft((int)(views.get("btnsumar").vw.getLeft() + views.get("btnsumar").vw.getWidth() + Double.parseDouble(espacio)));
views.get("btnagregar").vw.setTop((int)(Double.parseDouble(topOpciones)));
views.get("btnagregar").vw.setWidth((int)(0.28*width));
// The height equals both stacked buttons plus the gap between them, 160 + 10 + 160 = 330, so
// btnagregar spans the full height of btnsumar and btnrestar beside it.
views.get("btnagregar").vw.setHeight((int)(0.16*height + Double.parseDouble(espacio)));
// In this block lblcantidad, lblprecio and lblsubtotal stack under lblnombreproducto, each
// margenLsv below the previous one's read-back bottom: 106, 239 and 372 for height 2000. Each gets
// a value view to its right at the same top.
views.get("lblnombreproducto").vw.setLeft((int)(Double.parseDouble(margenLsv)));
views.get("lblnombreproducto").vw.setTop((int)(Double.parseDouble(margenLsv)));
views.get("lblnombreproducto").vw.setWidth((int)(0.95*width));
views.get("lblnombreproducto").vw.setHeight((int)(0.04*height));
views.get("lblcantidad").vw.setLeft((int)(Double.parseDouble(margenLsv)));
views.get("lblcantidad").vw.setTop((int)(views.get("lblnombreproducto").vw.getTop() + views.get("lblnombreproducto").vw.getHeight() + Double.parseDouble(margenLsv)));
views.get("lblcantidad").vw.setWidth((int)(0.2*width));
views.get("lblcantidad").vw.setHeight((int)(0.06*height));
views.get("lblprecio").vw.setLeft((int)(Double.parseDouble(margenLsv)));
views.get("lblprecio").vw.setTop((int)(views.get("lblcantidad").vw.getTop() + views.get("lblcantidad").vw.getHeight() + Double.parseDouble(margenLsv)));
views.get("lblprecio").vw.setWidth((int)(0.2*width));
views.get("lblprecio").vw.setHeight((int)(0.06*height));
views.get("lblsubtotal").vw.setLeft((int)(Double.parseDouble(margenLsv)));
views.get("lblsubtotal").vw.setTop((int)(views.get("lblprecio").vw.getTop() + views.get("lblprecio").vw.getHeight() + Double.parseDouble(margenLsv)));
views.get("lblsubtotal").vw.setWidth((int)(0.2*width));
views.get("lblsubtotal").vw.setHeight((int)(0.06*height));
// The left is the label's right edge plus margenLsv, 13 + 200 + 13 = 226 for width 1000, and the
// two value views below use the same column.
views.get("txtcant").vw.setLeft((int)(views.get("lblcantidad").vw.getLeft() + views.get("lblcantidad").vw.getWidth() + Double.parseDouble(margenLsv)));
views.get("txtcant").vw.setTop((int)(views.get("lblcantidad").vw.getTop()));
views.get("txtcant").vw.setWidth((int)(0.25*width));
views.get("txtcant").vw.setHeight((int)(0.08*height));
views.get("lblprecioproducto").vw.setLeft((int)(views.get("lblprecio").vw.getLeft() + views.get("lblprecio").vw.getWidth() + Double.parseDouble(margenLsv)));
views.get("lblprecioproducto").vw.setTop((int)(views.get("lblprecio").vw.getTop()));
views.get("lblprecioproducto").vw.setWidth((int)(0.28*width));
views.get("lblprecioproducto").vw.setHeight((int)(0.06*height));
views.get("lblvrparcial").vw.setLeft((int)(views.get("lblsubtotal").vw.getLeft() + views.get("lblsubtotal").vw.getWidth() + Double.parseDouble(margenLsv)));
views.get("lblvrparcial").vw.setTop((int)(views.get("lblsubtotal").vw.getTop()));
views.get("lblvrparcial").vw.setWidth((int)(0.28*width));
views.get("lblvrparcial").vw.setHeight((int)(0.06*height));
// The height of pnlpedido covers the product band, the lsvarticulos height and one espacio: 600 +
// 1060 + 10 = 1670 for height 2000.
views.get("pnlpedido").vw.setLeft((int)((0.02*width/2)));
views.get("pnlpedido").vw.setTop((int)(Double.parseDouble("5")));
views.get("pnlpedido").vw.setWidth((int)(Double.parseDouble(anchoPanelProductos)));
views.get("pnlpedido").vw.setHeight((int)(Double.parseDouble(altoPanelProductos) + Double.parseDouble(altoLsv) + Double.parseDouble(espacio)));
// In this vertical stack each following view's top is the previous one's read-back top plus height
// plus espacio. On a 1000 by 2000 screen that gives tops 5, 95, 805, 1135, 1225 and 1535, so the
// order of these steps must be kept.
views.get("lbltitulopedido").vw.setLeft((int)((0.02*width/2)));
views.get("lbltitulopedido").vw.setTop((int)(Double.parseDouble("5")));
views.get("lbltitulopedido").vw.setWidth((int)(0.96*width));
views.get("lbltitulopedido").vw.setHeight((int)(0.04*height));
views.get("lsvpedido").vw.setLeft((int)((0.02*width/2)));
views.get("lsvpedido").vw.setTop((int)(views.get("lbltitulopedido").vw.getTop() + views.get("lbltitulopedido").vw.getHeight() + Double.parseDouble(espacio)));
views.get("lsvpedido").vw.setWidth((int)(0.96*width));
views.get("lsvpedido").vw.setHeight((int)(0.35*height));
views.get("txtobservaciones").vw.setLeft((int)((0.02*width/2)));
views.get("txtobservaciones").vw.setTop((int)(views.get("lsvpedido").vw.getTop() + views.get("lsvpedido").vw.getHeight() + Double.parseDouble(espacio)));
views.get("txtobservaciones").vw.setWidth((int)(0.96*width));
views.get("txtobservaciones").vw.setHeight((int)(0.16*height));
views.get("lbldireccion").vw.setLeft((int)((0.02*width/2)));
views.get("lbldireccion").vw.setTop((int)(views.get("txtobservaciones").vw.getTop() + views.get("txtobservaciones").vw.getHeight() + Double.parseDouble(espacio)));
views.get("lbldireccion").vw.setWidth((int)(0.96*width));
views.get("lbldireccion").vw.setHeight((int)(0.04*height));
views.get("txtdireccionentrega").vw.setLeft((int)((0.02*width/2)));
views.get("txtdireccionentrega").vw.setTop((int)(views.get("lbldireccion").vw.getTop() + views.get("lbldireccion").vw.getHeight() + Double.parseDouble(espacio)));
views.get("txtdireccionentrega").vw.setWidth((int)(0.96*width));
views.get("txtdireccionentrega").vw.setHeight((int)(0.15*height));
views.get("lblciudad").vw.setLeft((int)((0.02*width/2)));
views.get("lblciudad").vw.setTop((int)(views.get("txtdireccionentrega").vw.getTop() + views.get("txtdireccionentrega").vw.getHeight() + Double.parseDouble(espacio)));
views.get("lblciudad").vw.setWidth((int)(Double.parseDouble(anchoCol)));
views.get("lblciudad").vw.setHeight((int)(0.06*height));
// The left reuses the right edge of lbltituloproductos plus margenBtn, 338 for width 1000, lining
// up with the second title column. The width spans two columns less espacio, 2 * 323.33 - 10 = 636
// after truncation.
views.get("spnciudad").vw.setLeft((int)(views.get("lbltituloproductos").vw.getLeft() + views.get("lbltituloproductos").vw.getWidth() + Double.parseDouble(margenBtn)));
views.get("spnciudad").vw.setTop((int)(views.get("txtdireccionentrega").vw.getTop() + views.get("txtdireccionentrega").vw.getHeight() + Double.parseDouble(espacio)));
views.get("spnciudad").vw.setWidth((int)(2*Double.parseDouble(anchoCol) - Double.parseDouble(espacio)));
views.get("spnciudad").vw.setHeight((int)(0.06*height));
}
}
