/*
 * Launcher screen of the app: a three-button menu that opens the registration, news and order
 * screens, and the holder of the process-wide state those screens read. Android callbacks drive a
 * BA event runtime. onCreate builds the process BA on the first creation and installs a BALayout,
 * and WaitForLayout polls every 5 ms until that layout has a width. afterFirstLayout then runs the
 * process globals and the per-instance globals, and raises activity_create and activity_resume,
 * which reach the static underscore methods below. The static fields mostCurrent, processBA, the
 * database handle and the customer fields are shared with the other modules, and _process_globals
 * must have run before _activity_create, because it creates the SQL object that _activity_create
 * opens.
 */
package domicilios.Mister.Pollo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground: set in onCreate and onResume, and cleared in onPause, so it
	 * is null between a pause and the next resume; the static handlers reach views and activityBA
	 * through it.
	 */
	public static main mostCurrent;
	/**
	 * Reset in each onCreate and set once the polling has seen a measured layout; Lanzador polls
	 * it to know when create has run.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it chooses whether
	 * onCreate builds processBA and is passed on as the firsttime flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the globals of the four modules run only once per
     * process, whichever screen reaches it first.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; a later non-first onCreate
     * finishes it, so at most one such instance is kept.
     */
    public static WeakReference<Activity> previousOne;
/**
 * Opened in the first activity_create on mrpollo.db; the order tests read the tmppedido table
 * through it.
 */
public static anywheresoftware.b4a.sql.SQL _sqlmain = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor_parametros = null;
public static String _dbfiledir = "";
public static String _host = "";
public static String _id_dispositivo = "";
public static String _esta_version = "";
/**
 * The customer fields stay "" until _activity_create finds a row in parametros.
 */
public static String _cedula = "";
public static String _nombre = "";
public static String _direccion = "";
public static String _telefono = "";
public static String _celular = "";
public static String _email = "";
public static String _cumpleaños = "";
public static String _telcontacto = "";
public static String _abierto = "";
public static double _domicilio = 0;
public static String _menu_del_dia = "";
public static String _mensaje_del_dia = "";
public static String _ultima_version = "";
public static String _mensaje_bloqueado = "";
public static String _cliente_bloqueado = "";
public static String _dispositivo_bloqueado = "";
public static boolean _enviado = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnregistro = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnoticias = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpedido = null;

@Override
 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
          // Only the first creation in the process builds processBA and sets the density scale;
          // later creations reuse them.
          if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "domicilios.Mister.Pollo", "domicilios.Mister.Pollo.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		// requestFeature has to come before setContentView, or Android rejects it.
		if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Drops the previous instance's activity BA until afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Create is deferred until the layout has a real size, because layouts are loaded against
        // the measured width and height.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means there has been no layout pass yet, so the check is posted again 5
			// ms later; if it stays 0 for three checks, create runs after about 15 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size so later layout changes keep that
			// size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the polling ran; the stale one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "domicilios.Mister.Pollo", "domicilios.Mister.Pollo.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The order matters: the process globals create _sqlmain and the cursor, and _globals
        // creates the view wrappers, both before activity_create opens the database and loads the
        // layout.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create handler led to this instance being paused or replaced, the resume event is
		// not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the pause comes before the first layout finished; no create was
        // raised, so no pause is raised either.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the userclosed flag: true when the screen is closing rather
        // than being covered.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any pending WaitForLayout or ResumeMessage stop without
        // acting.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Resume is posted rather than raised here; ResumeMessage raises it only if this same
        // instance is still current when it runs.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Dropped if the activity was paused again or replaced before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Runs the process globals of every module once per process. The other modules reach it by name.
 */
public static void initializeProcessGlobals() {
    // The flag is set before the calls, so a failure in one module's globals is not retried on a
    // later creation.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
registro._process_globals();
pedido._process_globals();
noticias._process_globals();
		
        } catch (Exception e) {
			// Checked exceptions are rethrown unchecked because the callers do not declare them.
			throw new RuntimeException(e);
		}
    }
}

/**
 * On the first run it creates the local tables when they are missing and loads the saved customer,
 * so that the order screen knows the customer without the registration screen being opened first.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Opening the database and reading the customer happen only on the first creation, while the
// layout is loaded on every creation.
if (_firsttime) { 
_sqlmain.Initialize(_dbfiledir,"mrpollo.db",anywheresoftware.b4a.keywords.Common.True);
_sqlmain.ExecNonQuery("CREATE TABLE IF NOT EXISTS parametros (cedula TEXT, nombre TEXT, direccion TEXT, telefono TEXT, celular TEXT, email TEXT, cumpleaños TEXT, version TEXT)");
// pedido reads the columns by position: 0 descripcion, 1 cantidad, 2 precio, 3 total, 4 codigo, 5 id.
_sqlmain.ExecNonQuery("CREATE TABLE IF NOT EXISTS tmppedido (descripcion TEXT, cantidad NUMERIC, precio NUMERIC, total NUMERIC, codigo TEXT, id INTEGER PRIMARY KEY AUTOINCREMENT)");
_cursor_parametros.setObject(_sqlmain.ExecQuery("select * from parametros"));
// Only the first row is read; with an empty table the customer fields keep the "" set by
// _process_globals.
if (_cursor_parametros.getRowCount()>0) { 
_cursor_parametros.setPosition((int)(0));
_cedula = _cursor_parametros.GetString("cedula");
_nombre = _cursor_parametros.GetString("nombre");
_direccion = _cursor_parametros.GetString("direccion");
_telefono = _cursor_parametros.GetString("telefono");
_celular = _cursor_parametros.GetString("celular");
_email = _cursor_parametros.GetString("email");
_cumpleaños = _cursor_parametros.GetString("cumpleaños");
 };
 };
// Loading the main layout fills the view wrapper fields with its image view and three buttons.
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnnoticias_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(noticias.getObject()));
return "";
}
public static String  _btnpedido_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(pedido.getObject()));
return "";
}
public static String  _btnregistro_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(registro.getObject()));
return "";
}
/**
 * Fresh wrappers for each instance, so a recreated screen does not keep the views of an earlier
 * one.
 */
public static String  _globals() throws Exception{
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnregistro = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnnoticias = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnpedido = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_sqlmain = new anywheresoftware.b4a.sql.SQL();
_cursor_parametros = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_dbfiledir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
// The server's base URL, ending in "/", is the one line of the setting file in the assets.
_host = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"host.txt").trim();
// ANDROID_ID can be null, and the null is replaced with "" so later string use does not fail.
_id_dispositivo = android.provider.Settings.Secure.getString(BA.applicationContext.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
if (_id_dispositivo == null) { 
_id_dispositivo = "";};
// versionName of the installed package.
_esta_version = BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(),0).versionName;
// Every customer and service field is reset to its empty or zero value.
_cedula = "";
_nombre = "";
_direccion = "";
_telefono = "";
_celular = "";
_email = "";
_cumpleaños = "";
_telcontacto = "";
_abierto = "";
_domicilio = 0;
_menu_del_dia = "";
_mensaje_del_dia = "";
_ultima_version = "";
_mensaje_bloqueado = "";
_cliente_bloqueado = "";
_dispositivo_bloqueado = "";
_enviado = false;
return "";
}
}
