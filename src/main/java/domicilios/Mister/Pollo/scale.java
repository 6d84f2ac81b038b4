package domicilios.Mister.Pollo;

public class scale {
/**
 * The screen's diagonal in inches, from the display metrics.
 */
public static double  _getdevicephysicalsize(anywheresoftware.b4a.BA _ba) throws Exception{
android.util.DisplayMetrics _dm = _ba.context.getResources().getDisplayMetrics();
return Math.sqrt(Math.pow(_dm.widthPixels/_dm.xdpi,2)+Math.pow(_dm.heightPixels/_dm.ydpi,2));
}
}
