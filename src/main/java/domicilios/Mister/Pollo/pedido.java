/*
 * Runs the order screen: Android lifecycle callbacks are turned into BA events, and the static
 * subs below handle them against the views of the instance held in mostCurrent. On each creation
 * the screen empties the local table tmppedido and starts several HTTP jobs for settings, block
 * checks, the customer check, product lines, products and cities. Every reply comes back through
 * _jobdone, which tells them apart by job name. The user picks a line, then a product, sets a
 * quantity and adds it as a tmppedido row; _totalizar sums the rows plus the delivery fee label.
 * Sending posts a header request and then one request per row, read from _cursor_pedido, which
 * _refrescartmppedido must reload after any table change.
 */
package domicilios.Mister.Pollo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Hosts the BA runtime for this screen. The static fields outlive a single instance, because
 * Android may destroy and recreate the activity while processBA and the process-level state stay
 * in place.
 */
public class pedido extends Activity implements B4AActivity{
	/**
	 * Becomes true once WaitForLayout sees a non-zero width and hands off to afterFirstLayout.
	 * onCreate resets it to false, so every new instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing. A later, non-first onCreate
     * finishes that instance so that only one copy of the screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * The instance whose views the static subs touch. It is set in onCreate and onResume and
     * cleared in onPause, so code that runs while the screen is paused sees null here.
     */
    public static pedido mostCurrent;
	/**
	 * Process-wide BA, built only on the first onCreate. Event names such as "activity_create" or
	 * "jobdone" are dispatched through it to the matching static subs of this class.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	BALayout layout;
	/**
	 * Record for one product line from the listar_lineas reply. _jobdone fills Renglon21 with the
	 * line's codigo and Renglon22 with its nombre.
	 */
	public static class _renglones2 {
		public boolean IsInitialized;
public String Renglon21;
public String Renglon22;
public void Initialize() {
IsInitialized = true;
Renglon21 = "";
Renglon22 = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Tag stored with each item of _lsvarticulos. Renglon1 holds codigo, Renglon2 descripcion,
 * Renglon3 the price as text, Renglon4 linea and Renglon5 composicion. _lsvarticulos_itemclick
 * casts the clicked value back to this type and parses Renglon3 as a double, so Renglon3 must hold
 * a number.
 */
public static class _renglones {
		public boolean IsInitialized;
public String Renglon1;
public String Renglon2;
public String Renglon3;
public String Renglon4;
public String Renglon5;
public void Initialize() {
IsInitialized = true;
Renglon1 = "";
Renglon2 = "";
Renglon3 = "";
Renglon4 = "";
Renglon5 = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static connection to the local order database. Only the first _activity_create opens it, and
 * later instances reuse the same open connection.
 */
public static anywheresoftware.b4a.sql.SQL _sqltmppedido = null;
/**
 * Each of these jobs is initialized with its own job name before every download. That name is how
 * _jobdone picks the branch that handles the reply.
 */
public static anywheresoftware.b4a.samples.httputils2.httpjob _par = null;
public static anywheresoftware.b4a.samples.httputils2.httpjob _prod = null;
public static anywheresoftware.b4a.samples.httputils2.httpjob _lin = null;
public static anywheresoftware.b4a.samples.httputils2.httpjob _encabezadopedido = null;
public static anywheresoftware.b4a.samples.httputils2.httpjob _bloq = null;
public static anywheresoftware.b4a.samples.httputils2.httpjob _dbloq = null;
public static anywheresoftware.b4a.samples.httputils2.httpjob _ciudp = null;
public static anywheresoftware.b4a.samples.httputils2.httpjob _actua = null;
public anywheresoftware.b4a.objects.IME _teclado2 = null;
public adr.stringfunctions.stringfunctions _str = null;
public static anywheresoftware.b4a.gps.GPS _gps1 = null;
/**
 * _lat and _lon take the latest GPS fix from _gps_locationchanged. _latitud and _longitud are the
 * values frozen by _subir_pedido and sent with the order.
 */
public static String _lat = "";
public static String _latitud = "";
public static String _lon = "";
public static String _longitud = "";
public static String _cadena = "";
public static String _ci = "";
/**
 * Becomes true only when the user accepts the GPS prompt in _activity_create, or when
 * _gps_userenabled reports GPS as switched on.
 */
public static boolean _gpsactivado = false;
public static String _lista_productos = "";
public static String _precio_productos = "";
public static String _registro_cliente = "";
public static String _listar_parametros = "";
public static String _listar_bloqueado = "";
public static String _listar_dispositivo_bloqueado = "";
public static String _listar_actualizar = "";
public anywheresoftware.b4a.objects.EditTextWrapper _txtcant = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtobservaciones = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdireccionentrega = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvrproductos = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvrdomicilio = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvrtotal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvisualizarpedido = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnenviar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsumar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrestar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnagregar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgeliminar = null;
public anywheresoftware.b4a.objects.collections.List _lsttable = null;
public anywheresoftware.b4a.objects.collections.List _lsttable2 = null;
public anywheresoftware.b4a.objects.collections.List _lstpedido = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lsvarticulos = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lsvlineas = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lsvpedido = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltituloproductos = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitulodomicilio = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitulototal = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblproducto = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllineas = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnombreproducto = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprecioproducto = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvrparcial = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenviar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitulopedido = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldireccion = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlseleccion = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpedido = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gd1 = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _gd2 = null;
/**
 * _cantidad is the quantity of the product being picked and _precioprod its unit price; both are
 * set by the selection panel handlers.
 */
public static double _cantidad = 0;
public static double _precioprod = 0;
public static double _precio = 0;
/**
 * Shared between two meanings. _btnagregar_click briefly stores one line's total here, and
 * _totalizar then overwrites it with the order total. _subir_pedido sends whatever _totalizar left
 * last.
 */
public static double _total = 0;
public static int _col = 0;
public static int _row = 0;
public static int _resp = 0;
/**
 * tmppedido id of the row picked in _lsvpedido_itemclick; _eliminar_articulo deletes the row with
 * this id.
 */
public static int _id = 0;
public static String _codigo = "";
public static String _descripcion = "";
/**
 * City code for the order: the spinner index as text, set in _btnenviar_click and sent by
 * _subir_pedido.
 */
public static String _ciudadp = "";
public static int[] _cols1;
public static int[] _cols2;
/**
 * Cursor over "select * from tmppedido". Columns are read by position: 0 description, 1 quantity,
 * 2 price, 3 line total, 4 code and 5 id. Those positions follow the table's column order.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor_pedido = null;
/**
 * Maps each position in the line list to its line code. _jobdone writes index j for the j-th line,
 * and the array is sized to 30 in _globals, so the lines reply has to fit in that size.
 */
public static String _codlineas[] = null;
public static String _observaciones = "";
public static String _numero = "";
public static String _cedula = "";
public static String _direccion = "";
public static String _coordenadas = "";
public static String _telefono = "";
public static String _fecha = "";
public static String _año = "";
public static String _mes = "";
public static String _dia = "";
public static String _hora = "";
public anywheresoftware.b4a.objects.LabelWrapper _lblprecio = null;
/**
 * One percent of the screen width, set in _activity_create. It is used as the gap around the icon
 * in _lsvpedido items.
 */
public static int _space = 0;
public static int _tamaño = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblciudad = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnciudad = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
public domicilios.Mister.Pollo.main _main = null;
public domicilios.Mister.Pollo.registro _registro = null;
public domicilios.Mister.Pollo.noticias _noticias = null;
public domicilios.Mister.Pollo.dbutils _dbutils = null;
public domicilios.Mister.Pollo.scale _scale = null;
	/**
	 * True until the first afterFirstLayout completes. Its value is what activity_create receives
	 * as firsttime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "domicilios.Mister.Pollo", "domicilios.Mister.Pollo.pedido");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (pedido).");
				p.finish();
			}
		}
		// requestFeature has to run before setContentView below, or Android throws.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // Drops the link to the previous instance's BA until afterFirstLayout installs the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Starts the 5 ms poll that waits for the layout to be measured.
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	/**
	 * Reposts itself every 5 ms while the layout width is still zero. It stops without acting if a
	 * poll has already finished or if no instance is current because the screen was paused.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, which fixes the
			// BALayout at the size it first received.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Ordered startup. It creates the activity BA, then runs the process globals, then _globals,
	 * then activity_create, and only then the resume event. The early return protects against a
	 * poll that fires after another instance has taken over.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "domicilios.Mister.Pollo", "domicilios.Mister.Pollo.pedido");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "domicilios.Mister.Pollo.pedido", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // _globals must run before activity_create, because it creates the view wrappers that
        // LoadLayout then binds to the views of the layout.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (pedido) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can sit in modal dialogs, and the screen may be paused meanwhile. In
		// that case the resume event is left to onResume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (pedido) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection because the method only exists from API
        // 11. This rebuilds the menu so items added during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
         }
        
		
	}
	
	/**
	 * Collects menu items added from the subs; onCreateOptionsMenu turns them into Android menu
	 * entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul so that it matches how sub names are looked
			// up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is routed to activity_actionbarhomeclick; every other item goes to the
    // default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
 @Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
/**
 * Raises "<eventName>_click", with the item's title passed as the sender.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Used as the event target when the httpjob objects are initialized, so their replies reach
     * this class's _jobdone.
     */
    public static Class<?> getObject() {
		return pedido.class;
	}
	/**
	 * Cached results of the sub lookups; null means the lookup has not been done yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result for the
		 * back key finishes the activity. A false result for any other key returns false, so the
		 * default handling runs.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (pedido) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Drops itself if, by the time it runs, the screen is paused or another instance has become
     * current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (pedido) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the "globals" event, which runs _globals on the current instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Runs main's initializeProcessGlobals by reflection, using the class name built from the
     * package name. Any failure is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
		
    try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
		
	}

/**
 * Lays out the screen and starts all the server requests. The buscar_ calls only start downloads;
 * their replies arrive later in _jobdone, after this sub has returned. On the first creation it
 * also opens the database and offers GPS.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Physical screen size as given by _scale._getdevicephysicalsize, truncated to int.
_tamaño = (int) (mostCurrent._scale._getdevicephysicalsize(mostCurrent.activityBA));
_space = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA);
if (_firsttime) { 
// Opened only on the first creation. The static connection stays open for every later instance.
_sqltmppedido.Initialize(mostCurrent._main._dbfiledir,"mrpollo.db",anywheresoftware.b4a.keywords.Common.True);
_resp = anywheresoftware.b4a.keywords.Common.Msgbox2("Para ubicar mejor el sitio de recepción del pedido Ud. puede habilitar el GPS de su dispositivo (Si lo tiene). Desea hacerlo?","Enviar su ubicación GPS?","Sí","","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// GPS is initialized only when the user answers yes; _activity_resume starts the updates
// afterwards.
if (_resp==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_gps1.Initialize("GPS");
_gpsactivado = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// Binds the views of the "pedido" layout to the wrappers made in _globals. Every styling sub below
// needs those views to exist.
mostCurrent._activity.LoadLayout("pedido",mostCurrent.activityBA);
mostCurrent._activity.setTitle("");
// Runs on every creation, first or not, so items added before the activity is recreated are
// removed.
_sqltmppedido.ExecNonQuery("delete from tmppedido");
mostCurrent._direccion = mostCurrent._main._direccion;
// Picks the contact phone: _main._celular when _str._vvv7 gives 7 or more for it, otherwise
// _main._telefono. _subir_pedido sends this value.
if (mostCurrent._str._vvv7(mostCurrent._main._celular)>=7) { 
mostCurrent._main._telcontacto = mostCurrent._main._celular;
 }else {
mostCurrent._main._telcontacto = mostCurrent._main._telefono;
 };
// Loads the cursor before _mostrar_pedido reads its row count further down.
_refrescartmppedido();
_buscar_parametros();
_buscar_cliente_bloqueado();
_buscar_dispositivo_bloqueado();
_buscar_cliente_actualizar();
// These subs only style and arrange views; none of them waits for server data.
_mostrar_lineas();
_mostrar_articulos();
_mostrar_panel_seleccion();
_mostrar_totales();
_mostrar_pedido();
_buscar_lineas();
// Asks for the products of line code "998" before the user has chosen any line.
_buscar_lista_productos("998");
_buscar_ciudades();
// Runs before the settings reply has set the delivery fee label, so this first total comes from
// the label's initial value.
_totalizar();
// Each text field gets action events and filters. The address is capped at 50 characters and the
// observations at 200, both limited to letters, digits, space and dot; the quantity accepts digits
// and a dot.
mostCurrent._teclado2.Initialize("teclado2");
mostCurrent._teclado2.AddHeightChangedEvent(mostCurrent.activityBA);
mostCurrent._teclado2.AddHandleActionEvent(mostCurrent._txtdireccionentrega.getObject(),mostCurrent.activityBA);
mostCurrent._teclado2.SetLengthFilter((android.widget.EditText)(mostCurrent._txtdireccionentrega.getObject()),(int) (50));
mostCurrent._teclado2.SetCustomFilter((android.widget.EditText)(mostCurrent._txtdireccionentrega.getObject()),android.text.InputType.TYPE_CLASS_TEXT,"ABCDEFGHIJKLMNÑOPQRSTUVWXYZabcdefghijklmnñopqrstuvwxyz0123456789 .");
mostCurrent._teclado2.AddHeightChangedEvent(mostCurrent.activityBA);
mostCurrent._teclado2.AddHandleActionEvent(mostCurrent._txtobservaciones.getObject(),mostCurrent.activityBA);
mostCurrent._teclado2.SetLengthFilter((android.widget.EditText)(mostCurrent._txtobservaciones.getObject()),(int) (200));
mostCurrent._teclado2.SetCustomFilter((android.widget.EditText)(mostCurrent._txtobservaciones.getObject()),android.text.InputType.TYPE_CLASS_TEXT,"ABCDEFGHIJKLMNÑOPQRSTUVWXYZabcdefghijklmnñopqrstuvwxyz0123456789 .");
mostCurrent._teclado2.AddHeightChangedEvent(mostCurrent.activityBA);
mostCurrent._teclado2.AddHandleActionEvent(mostCurrent._txtcant.getObject(),mostCurrent.activityBA);
mostCurrent._teclado2.SetCustomFilter((android.widget.EditText)(mostCurrent._txtcant.getObject()),android.text.InputType.TYPE_CLASS_NUMBER,"0123456789.");
mostCurrent._lsvarticulos.BringToFront();
return "";
}
/**
 * Stops location updates while the screen is paused; _activity_resume starts them again.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_gpsactivado) { 
if (_gps1.getGPSEnabled()) { 
_gps1.Stop();};
 };
return "";
}
/**
 * Applies only when the user accepted GPS. If it is switched off, this shows a toast and opens the
 * location settings. Otherwise it starts updates with at least 5000 ms between fixes and no
 * minimum distance.
 */
public static String  _activity_resume() throws Exception{
if (_gpsactivado) { 
if (_gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Por favor habilite el GPS de su dispositivo.",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_gps1.getLocationSettingsIntent()));
 }else {
_gps1.Start(processBA,(long) (5000),0);
 };
 };
return "";
}

/**
 * Clears the current product selection. With _precioprod at 0, the partial value shows "$ 0"
 * whatever the quantity text holds.
 */
public static String  _blanqueartxt() throws Exception{
mostCurrent._codigo = "";
mostCurrent._descripcion = "";
_precioprod = 0;
mostCurrent._txtcant.setText((Object)(0));
_cantidad = 0;
mostCurrent._lblnombreproducto.setText((Object)(""));
mostCurrent._lblprecioproducto.setText((Object)(0));
mostCurrent._lblvrparcial.setText((Object)("$ "+anywheresoftware.b4a.keywords.Common.NumberFormat(_precioprod*mostCurrent._str._vvvvvvv6(mostCurrent._txtcant.getText()),(int) (1),(int) (0))));
return "";
}
/**
 * Adds the selected product as a new tmppedido row when the quantity is positive. For example,
 * quantity "3" at price 4500 stores TOTAL 13500. It then reloads the cursor, recomputes totals and
 * clears the selection.
 */
public static String  _btnagregar_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
if (mostCurrent._str._vvvvvvv6(mostCurrent._txtcant.getText())>0) { 
mostCurrent._teclado2.HideKeyboard(mostCurrent.activityBA);
// _recordexists returns false in every case, so each press inserts a new row, even for a product
// already in the order.
if (!_recordexists()) { 
_lst = new anywheresoftware.b4a.objects.collections.List();
_map = new anywheresoftware.b4a.objects.collections.Map();
_lst.Initialize();
_map.Initialize();
_map.Put((Object)("CODIGO"),(Object)(mostCurrent._codigo));
_map.Put((Object)("DESCRIPCION"),(Object)(mostCurrent._descripcion));
// CANTIDAD is stored as the raw field text, while TOTAL below uses the converted number.
_map.Put((Object)("CANTIDAD"),(Object)(mostCurrent._txtcant.getText()));
_map.Put((Object)("PRECIO"),(Object)(_precioprod));
_cantidad = mostCurrent._str._vvvvvvv6(mostCurrent._txtcant.getText());
// Holds this line's total only until _totalizar a few lines later replaces it with the order
// total.
_total = _cantidad*_precioprod;
_map.Put((Object)("TOTAL"),(Object)(_total));
_lst.Add((Object)(_map.getObject()));
// A list holding one map inserts exactly one row; the map keys name the columns.
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,_sqltmppedido,"TMPPEDIDO",_lst);
_refrescartmppedido();
_totalizar();
_blanqueartxt();
mostCurrent._lsvarticulos.BringToFront();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Producto adicionado a su orden",anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Ud. debe seleccionar el producto y especificar la cantidad",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _btnenviar_click() throws Exception{
// Spinner index 0 counts as "no city chosen", as does -1 while the city list is empty. The chosen
// index itself is sent as the city code.
if (mostCurrent._spnciudad.getSelectedIndex()<=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Por favor seleccione ciudad.","Atención",mostCurrent.activityBA);
 }else {
// The index becomes text, and a "0" is prepended when _str._vvv7 gives 1 for it. In that case
// index 3 travels as "03".
mostCurrent._ciudadp = BA.NumberToString(mostCurrent._spnciudad.getSelectedIndex());
if (mostCurrent._str._vvv7(mostCurrent._ciudadp)==1) { 
mostCurrent._ciudadp = "0"+mostCurrent._ciudadp;
 };
// Reloads the cursor so the row count below reflects the current table.
_refrescartmppedido();
if (mostCurrent._cursor_pedido.getRowCount()>0) { 
// The first press with the order panel hidden only shows the order for review and changes the
// button caption. Only a press while the panel is visible leads to sending.
if (mostCurrent._pnlpedido.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Por favor antes de enviar revise muy bien su orden","Atención",mostCurrent.activityBA);
_mostrar_pedido();
mostCurrent._btnvisualizarpedido.setText((Object)("Adicionar productos"));
 }else {
_resp = anywheresoftware.b4a.keywords.Common.Msgbox2("Esta segur@ de enviar su orden?","Confirmación de orden","Sí","","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_resp==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_resp = anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._txtdireccionentrega.getText(),"Confirma la dirección:","Sí","","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Only a No answer to the address check stops the send; any other answer goes on to _subir_pedido.
if (_resp==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Por favor revise muy bien la dirección de entrega.","Atención",mostCurrent.activityBA);
 }else {
_subir_pedido();
 };
 };
 };
 }else {
mostCurrent._pnlpedido.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnvisualizarpedido.setText((Object)("Visualizar orden"));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("No hay productos adicionados a la orden",anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Lowers the quantity by one while it is above zero. At zero it sends the selection panel to the
 * back instead.
 */
public static String  _btnrestar_click() throws Exception{
_cantidad = mostCurrent._str._vvvvvvv6(mostCurrent._txtcant.getText());
if (_cantidad>0) { 
_cantidad = _cantidad-1;
mostCurrent._txtcant.setText((Object)(_cantidad));
mostCurrent._lblvrparcial.setText((Object)("$ "+anywheresoftware.b4a.keywords.Common.NumberFormat(_precioprod*mostCurrent._str._vvvvvvv6(mostCurrent._txtcant.getText()),(int) (1),(int) (0))));
 }else {
mostCurrent._pnlseleccion.SendToBack();
 };
return "";
}
/**
 * A long press sets the quantity straight to zero and hides the panel behind the other views.
 */
public static String  _btnrestar_longclick() throws Exception{
_cantidad = 0;
mostCurrent._txtcant.setText((Object)(_cantidad));
mostCurrent._lblvrparcial.setText((Object)("$ "+anywheresoftware.b4a.keywords.Common.NumberFormat(_precioprod*mostCurrent._str._vvvvvvv6(mostCurrent._txtcant.getText()),(int) (1),(int) (0))));
mostCurrent._pnlseleccion.SendToBack();
return "";
}
/**
 * Counts up from the static _cantidad rather than re-reading the field, unless the field is empty.
 * For example, with "2" typed, _txtcant_textchanged has already set _cantidad to 2, so the press
 * shows 3.
 */
public static String  _btnsumar_click() throws Exception{
if ((mostCurrent._txtcant.getText()).equals("")) { 
_cantidad = 0;};
_cantidad = _cantidad+1;
mostCurrent._txtcant.setText((Object)(_cantidad));
mostCurrent._lblvrparcial.setText((Object)("$ "+anywheresoftware.b4a.keywords.Common.NumberFormat(_precioprod*_cantidad,(int) (1),(int) (0))));
return "";
}
/**
 * Toggles between the product list and the order panel. Leaving the order panel saves the
 * observations and address text, so they are put back the next time the order is shown.
 */
public static String  _btnvisualizarpedido_click() throws Exception{
if (mostCurrent._pnlpedido.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtobservaciones.setText((Object)(mostCurrent._observaciones));
mostCurrent._txtdireccionentrega.setText((Object)(mostCurrent._direccion));
mostCurrent._pnlseleccion.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Reloads the cursor itself rather than through _refrescartmppedido; the effect is the same.
mostCurrent._cursor_pedido.setObject((android.database.Cursor)(_sqltmppedido.ExecQuery("select * from tmppedido")));
if (mostCurrent._cursor_pedido.getRowCount()>0) { 
_mostrar_pedido();
mostCurrent._btnvisualizarpedido.setText((Object)("Adicionar productos"));
mostCurrent._btnenviar.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._pnlpedido.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnvisualizarpedido.setText((Object)("Visualizar orden"));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("No hay productos adicionados a su orden",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnenviar.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._observaciones = mostCurrent._txtobservaciones.getText();
mostCurrent._direccion = mostCurrent._txtdireccionentrega.getText();
mostCurrent._lsvarticulos.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlpedido.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnvisualizarpedido.setText((Object)("Visualizar orden"));
mostCurrent._btnenviar.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * The jobs below all follow one pattern. Each is initialized with its job name and this class as
 * the target, then fetched with name/value pairs appended to a server script under _main._host.
 */
public static String  _buscar_ciudades() throws Exception{
_ciudp._initialize(processBA,"listar_ciudades",pedido.getObject());
_ciudp._download2(mostCurrent._main._host+"ciudadeswxlr.php",new String[]{"ciudad","999"});
return "";
}
public static String  _buscar_cliente_actualizar() throws Exception{
_actua._initialize(processBA,"listar_actualizar",pedido.getObject());
_actua._download2(mostCurrent._main._host+"verificarclientewxlr.php",new String[]{"id",mostCurrent._main._cedula});
return "";
}
public static String  _buscar_cliente_bloqueado() throws Exception{
_bloq._initialize(processBA,"listar_bloqueado",pedido.getObject());
_bloq._download2(mostCurrent._main._host+"bloqueadowxlr.php",new String[]{"id",mostCurrent._main._cedula});
return "";
}
public static String  _buscar_dispositivo_bloqueado() throws Exception{
_dbloq._initialize(processBA,"listar_dispositivo_bloqueado",pedido.getObject());
// The device id is passed through _str._vvvvvvv4 before it is sent.
_dbloq._download2(mostCurrent._main._host+"dbloqueadowxlr.php",new String[]{"id",mostCurrent._str._vvvvvvv4(mostCurrent._main._id_dispositivo)});
return "";
}
public static String  _buscar_lineas() throws Exception{
// This dialog stays up until a reply of any job reaches _jobdone, which hides it first thing.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Estableciendo comunicación con Domicilios Mister Pollo, por favor espere un momento...");
_lin._initialize(processBA,"listar_lineas",pedido.getObject());
_lin._download2(mostCurrent._main._host+"lineaswxlr.php",new String[]{"linea","999"});
return "";
}
public static String  _buscar_lista_productos(String _linea) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Estableciendo comunicación con Domicilios Mister Pollo, por favor espere un momento...");
// Empties the product list, so the reply for the new line replaces the old items instead of adding
// to them.
mostCurrent._lsvarticulos.Clear();
_prod._initialize(processBA,"listar_productos",pedido.getObject());
_prod._download2(mostCurrent._main._host+"productoswxlr.php",new String[]{"linea",_linea});
return "";
}
public static String  _buscar_parametros() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Verificando servicio Domicilios Mister Pollo, por favor espere un momento...");
_par._initialize(processBA,"listar_parametros",pedido.getObject());
_par._download2(mostCurrent._main._host+"parametroswxlr.php",new String[]{"parametros","999"});
return "";
}
/**
 * Deletes the row whose id _lsvpedido_itemclick stored in _id. It then recomputes the totals,
 * which also reloads the cursor, and clears the selection fields.
 */
public static String  _eliminar_articulo() throws Exception{
_sqltmppedido.ExecNonQuery("delete from tmppedido where id='"+BA.NumberToString(_id)+"'");
_totalizar();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("El producto ha sido eliminado de la orden",anywheresoftware.b4a.keywords.Common.False);
_blanqueartxt();
return "";
}
/**
 * Gives each new instance fresh view wrappers, lists and defaults. It runs before
 * _activity_create, whose LoadLayout binds these wrappers to the real views.
 */
public static String  _globals() throws Exception{
mostCurrent._teclado2 = new anywheresoftware.b4a.objects.IME();
mostCurrent._str = new adr.stringfunctions.stringfunctions();
mostCurrent._str._initialize(processBA);
mostCurrent._lista_productos = "lista_productos";
mostCurrent._precio_productos = "precio_productos";
mostCurrent._registro_cliente = "registro_cliente";
mostCurrent._listar_parametros = "listar_parametros";
mostCurrent._listar_bloqueado = "listar_bloqueado";
mostCurrent._listar_dispositivo_bloqueado = "listar_dispositivo_bloqueado";
mostCurrent._listar_actualizar = "listar_actualizar";
mostCurrent._txtcant = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtobservaciones = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtdireccionentrega = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblvrproductos = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblvrdomicilio = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblvrtotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnvisualizarpedido = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnvisualizarpedido = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnenviar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsumar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnrestar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnagregar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imgeliminar = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lsttable = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lsttable2 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstpedido = new anywheresoftware.b4a.objects.collections.List();
_cantidad = 0;
_precioprod = 0;
_precio = 0;
_total = 0;
_col = 0;
_row = 0;
_resp = 0;
_id = 0;
mostCurrent._codigo = "";
mostCurrent._descripcion = "";
mostCurrent._ciudadp = "";
mostCurrent._lsvarticulos = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lsvlineas = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lsvpedido = new anywheresoftware.b4a.objects.ListViewWrapper();
// Fills the 30 line-code slots with empty strings so that unfilled positions hold "" rather than
// null.
mostCurrent._codlineas = new String[(int) (30)];
Arrays.fill(mostCurrent._codlineas,"");
mostCurrent._lbltituloproductos = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitulodomicilio = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitulototal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblproducto = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllineas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnombreproducto = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblprecioproducto = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblvrparcial = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblenviar = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitulopedido = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldireccion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlseleccion = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpedido = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._gd1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._gd2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_cols1 = new int[(int) (2)];
_cols2 = new int[(int) (2)];
// _gd1 uses the same colour at both ends, which gives a solid fill; _gd2 blends between two
// colours. Both get 5-pixel rounded corners.
_cols1 = new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (213),(int) (103)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (213),(int) (103))};
mostCurrent._gd1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_cols1);
mostCurrent._gd1.setCornerRadius((float) (5));
_cols2 = new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (231),(int) (144),(int) (112)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (180),(int) (48),(int) (48))};
mostCurrent._gd2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_cols2);
mostCurrent._gd2.setCornerRadius((float) (5));
_cantidad = 0;
mostCurrent._cursor_pedido = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._observaciones = "";
mostCurrent._numero = "";
mostCurrent._cedula = "";
mostCurrent._direccion = "";
mostCurrent._coordenadas = "";
mostCurrent._telefono = "";
mostCurrent._fecha = "";
mostCurrent._año = "";
mostCurrent._mes = "";
mostCurrent._dia = "";
mostCurrent._hora = "";
mostCurrent._lblprecio = new anywheresoftware.b4a.objects.LabelWrapper();
_space = 0;
_tamaño = 0;
mostCurrent._lblciudad = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spnciudad = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
/**
 * Keeps the latest fix as text while GPS is enabled. Each new fix replaces the last one, and
 * _subir_pedido copies whatever is here when the order is sent.
 */
public static String  _gps_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
if (_gps1.getGPSEnabled()) { 
_lat = BA.NumberToString(_location1.getLatitude());
_lon = BA.NumberToString(_location1.getLongitude());
 };
return "";
}
/**
 * Follows the user switching GPS on or off. Switching it off also stops _subir_pedido from reading
 * _lat and _lon.
 */
public static String  _gps_userenabled(boolean _enabled) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Su GPS esta "+(_enabled ? "encendido" : "apagado"),anywheresoftware.b4a.keywords.Common.True);
_gpsactivado = _enabled;
return "";
}
/**
 * Single handler for every download started here. Successful replies are parsed as JSON and routed
 * by job name. Failures show a connection message. Names matching no case, such as "itemspedido",
 * pass through untouched. The job is released in every path.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String _response = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _j = 0;
anywheresoftware.b4a.objects.collections.Map _map = null;
domicilios.Mister.Pollo.pedido._renglones _renglones1 = null;
anywheresoftware.b4a.objects.collections.List _lst2 = null;
int _j2 = 0;
anywheresoftware.b4a.objects.collections.Map _map2 = null;
domicilios.Mister.Pollo.pedido._renglones2 _renglones2 = null;
// Runs for every reply, so the progress dialog closes on the first reply of any job, even while
// other jobs are still running.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
_response = _job._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response);
switch (BA.switchObjectToInt(_job._jobname,"listar_productos","listar_lineas","encabezado_pedido","listar_parametros","listar_bloqueado","listar_dispositivo_bloqueado","listar_ciudades","listar_actualizar")) {
case 0: {
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// The reply must be a JSON array of objects; each object becomes one product item.
_lst = _parser.NextArray();
{
final int step57 = 1;
final int limit57 = (int) (_lst.getSize()-1);
for (_j = (int) (0); (step57 > 0 && _j <= limit57) || (step57 < 0 && _j >= limit57); _j = ((int)(0 + _j + step57))) {
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get(_j)));
_renglones1 = new domicilios.Mister.Pollo.pedido._renglones();
_renglones1.Initialize();
_renglones1.Renglon1 = BA.ObjectToString(_map.Get((Object)("codigo")));
_renglones1.Renglon2 = BA.ObjectToString(_map.Get((Object)("descripcion")));
_renglones1.Renglon3 = BA.ObjectToString(_map.Get((Object)("precio")));
_renglones1.Renglon4 = BA.ObjectToString(_map.Get((Object)("linea")));
_renglones1.Renglon5 = BA.ObjectToString(_map.Get((Object)("composicion")));
// First line: the description, a newline and the price text parsed and shown with no decimals; for
// example "4500" shows as "$ 4500". Second line: the composition. The record is stored as the
// item's tag.
mostCurrent._lsvarticulos.AddTwoLines2(_renglones1.Renglon2+"\n $ "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_renglones1.Renglon3),(int) (0),(int) (0)),_renglones1.Renglon5,_renglones1);
 }
};
 break; }
case 1: {
_lst2 = new anywheresoftware.b4a.objects.collections.List();
_lst2.Initialize();
_lst2 = _parser.NextArray();
{
final int step87 = 1;
final int limit87 = (int) (_lst2.getSize()-1);
for (_j2 = (int) (0); (step87 > 0 && _j2 <= limit87) || (step87 < 0 && _j2 >= limit87); _j2 = ((int)(0 + _j2 + step87))) {
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_map2.Initialize();
_map2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst2.Get(_j2)));
_renglones2 = new domicilios.Mister.Pollo.pedido._renglones2();
_renglones2.Initialize();
_renglones2.Renglon21 = BA.ObjectToString(_map2.Get((Object)("codigo")));
_renglones2.Renglon22 = BA.ObjectToString(_map2.Get((Object)("nombre")));
// Records the code at the same position the item takes in the line list, which is how
// _lsvlineas_itemclick maps a tap back to the code.
mostCurrent._codlineas[_j2] = BA.ObjectToString(_map2.Get((Object)("codigo")));
// Shows an asset image named after the line code with ".jpg" when one exists, and a text-only item
// otherwise.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._codlineas[_j2]+".jpg")) { 
mostCurrent._lsvlineas.AddTwoLinesAndBitmap(BA.ObjectToString(_map2.Get((Object)("nombre"))),BA.ObjectToString(_map2.Get((Object)("codigo"))),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._codlineas[_j2]+".jpg").getObject());
 }else {
mostCurrent._lsvlineas.AddTwoLines(BA.ObjectToString(_map2.Get((Object)("nombre")))+"(Imágen no disponible) Pulse aquí para seleccionar",BA.ObjectToString(_map2.Get((Object)("codigo"))));
 };
 }
};
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Pulse una de nuestras líneas de productos en la parte superior",anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
// The header reply counts as success only when its whole text is exactly "1". Any other text,
// extra whitespace included, goes to the failure branch.
if (_response.equals(BA.NumberToString(1))) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Su orden ha sido enviada satisfactoriamente.","Gracias por su preferencia!!",mostCurrent.activityBA);
// After success it empties the table, reloads the cursor and clears the view and totals before
// going back to the main activity.
_sqltmppedido.ExecNonQuery("delete from tmppedido");
_refrescartmppedido();
mostCurrent._lsvpedido.Clear();
_blanqueartxt();
_totalizar();
mostCurrent._pnlpedido.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lsvarticulos.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Por favor revise su conexión a internet. No fue posible transmitir su orden.","Lo sentimos",mostCurrent.activityBA);
mostCurrent._main._enviado = anywheresoftware.b4a.keywords.Common.False;
 };
 break; }
case 3: {
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst = _parser.NextArray();
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
// Reads only the first object of the array and assumes it exists, whereas cases 4, 5 and 7 check
// the size first.
_map.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get((int) (0))));
mostCurrent._main._abierto = BA.ObjectToString(_map.Get((Object)("abierto")));
mostCurrent._main._domicilio = BA.ObjectToNumber(_map.Get((Object)("valor_domicilio")));
mostCurrent._main._menu_del_dia = BA.ObjectToString(_map.Get((Object)("menu_del_dia")));
mostCurrent._main._mensaje_del_dia = BA.ObjectToString(_map.Get((Object)("mensaje_del_dia")));
mostCurrent._main._ultima_version = BA.ObjectToString(_map.Get((Object)("version")));
mostCurrent._main._mensaje_bloqueado = BA.ObjectToString(_map.Get((Object)("mensaje_bloqueado")));
// _totalizar reads the fee from this label, so totals computed before this reply arrives leave the
// fee out until the next add or delete.
mostCurrent._lblvrdomicilio.setText((Object)(mostCurrent._main._domicilio));
// An abierto value of "0" shows a notice and closes the application.
if ((mostCurrent._main._abierto).equals(BA.NumberToString(0))) { 
anywheresoftware.b4a.keywords.Common.Msgbox("En este momento no estamos prestando servicio.","Lo sentimos",mostCurrent.activityBA);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
if (mostCurrent._str._vvv7(mostCurrent._main._menu_del_dia)>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._main._menu_del_dia,"Nuestra especialidad de hoy:",mostCurrent.activityBA);};
if (mostCurrent._str._vvv7(mostCurrent._main._mensaje_del_dia)>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._main._mensaje_del_dia,"Mensaje importante:",mostCurrent.activityBA);};
// Compares main's _esta_version, converted by _str._vvvvvvv6, with the version from the reply.
// Double.parseDouble throws if that value is not numeric.
if (mostCurrent._str._vvvvvvv6(mostCurrent._main._esta_version)<Double.parseDouble(mostCurrent._main._ultima_version)) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Hay una versión más reciente de ésta aplicación, es altamente recomendable actualizarla bajándola de Play Store.","Atención",mostCurrent.activityBA);};
 break; }
case 4: {
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst = _parser.NextArray();
// An empty array means no record was found, and the customer is treated as not blocked. Only a
// bloqueado value of "1" closes the application.
if (_lst.getSize()>0) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get((int) (0))));
mostCurrent._main._cliente_bloqueado = BA.ObjectToString(_map.Get((Object)("bloqueado")));
if (mostCurrent._main._cliente_bloqueado.equals("1")) { 
if (mostCurrent._str._vvv7(mostCurrent._main._mensaje_bloqueado)>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._main._mensaje_bloqueado,"Lo sentimos:",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Ud. está bloqueado para recibir éste servicio. Por favor comuníquese telefónicamente con nosotros al 5 55 01 23","Lo sentimos",mostCurrent.activityBA);
 };
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
 };
 break; }
case 5: {
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst = _parser.NextArray();
// Same check as case 4, applied to the device: an empty array lets it through, and "1" closes the
// application.
if (_lst.getSize()>0) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get((int) (0))));
mostCurrent._main._dispositivo_bloqueado = BA.ObjectToString(_map.Get((Object)("bloqueado")));
if (mostCurrent._main._dispositivo_bloqueado.equals("1")) { 
if (mostCurrent._str._vvv7(mostCurrent._main._mensaje_bloqueado)>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._main._mensaje_bloqueado,"Lo sentimos:",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Su equipo está bloqueado para recibir éste servicio. Por favor comuníquese telefónicamente con nosotros al 5 55 01 23","Lo sentimos",mostCurrent.activityBA);
 };
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
 };
 break; }
case 6: {
_lst2 = new anywheresoftware.b4a.objects.collections.List();
_lst2.Initialize();
_lst2 = _parser.NextArray();
{
final int step217 = 1;
final int limit217 = (int) (_lst2.getSize()-1);
for (_j2 = (int) (0); (step217 > 0 && _j2 <= limit217) || (step217 < 0 && _j2 >= limit217); _j2 = ((int)(0 + _j2 + step217))) {
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_map2.Initialize();
_map2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst2.Get(_j2)));
// Names are appended in reply order, so a spinner index equals a position in the reply.
// _btnenviar_click sends that index as the city code and rejects index 0.
mostCurrent._spnciudad.Add(BA.ObjectToString(_map2.Get((Object)("nombre"))));
 }
};
 break; }
case 7: {
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst = _parser.NextArray();
if (_lst.getSize()>0) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get((int) (0))));
// The customer passes only when a record exists, its ciudad is not empty and _str._vvv7 of it is
// not 0. Every other outcome shows the incomplete-registration notice and closes the application.
_ci = BA.ObjectToString(_map.Get((Object)("ciudad")));
if (_ci.equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Para poder solicitar pedidos por favor revise sus datos en la sección REGISTRO eliminando las tíldes, la 'ñ' y los caractéres diferentes a letras y números. Especifíque su ciudad y pulse el botón REGISTRO. Gracias!!","Registro incompleto",mostCurrent.activityBA);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else if(mostCurrent._str._vvv7(_ci)!=0) { 
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Para poder solicitar pedidos por favor revise sus datos en la sección REGISTRO eliminando las tíldes, la 'ñ' y los caractéres diferentes a letras y números. Especifíque su ciudad y pulse el botón REGISTRO. Gracias!!","Registro incompleto",mostCurrent.activityBA);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Para poder solicitar pedidos por favor revise sus datos en la sección REGISTRO eliminando eliminando las tíldes, la 'ñ' y los caractéres diferentes a letras y números. Especifique su ciudad y pulse en el botón REGISTRO. Gracias!!","Registro incompleto",mostCurrent.activityBA);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Por favor revise su conexión a internet.","Lo sentimos",mostCurrent.activityBA);
 };
_job._release();
return "";
}
/**
 * Opens the selection panel for the tapped product with quantity 1. For example, a Renglon3 of
 * "4500" sets _precioprod to 4500.0, and the partial value shows 4500.
 */
public static String  _lsvarticulos_itemclick(int _itemindex,Object _value) throws Exception{
domicilios.Mister.Pollo.pedido._renglones _renglones1 = null;
_renglones1 = new domicilios.Mister.Pollo.pedido._renglones();
_renglones1 = (domicilios.Mister.Pollo.pedido._renglones)(_value);
mostCurrent._codigo = _renglones1.Renglon1;
mostCurrent._descripcion = _renglones1.Renglon2;
_precioprod = (double)(Double.parseDouble(_renglones1.Renglon3));
_cantidad = 1;
mostCurrent._txtcant.setText((Object)(_cantidad));
mostCurrent._lblnombreproducto.setText((Object)(mostCurrent._descripcion));
mostCurrent._lblprecioproducto.setText((Object)("$ "+BA.NumberToString(_precioprod)));
mostCurrent._lblvrparcial.setText((Object)("$ "+anywheresoftware.b4a.keywords.Common.NumberFormat(_precioprod*mostCurrent._str._vvvvvvv6(mostCurrent._txtcant.getText()),(int) (1),(int) (0))));
mostCurrent._pnlseleccion.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlseleccion.BringToFront();
return "";
}
/**
 * Shrinks the line list to 30% of the height to make room for products, then asks for the products
 * of the code stored at the tapped position.
 */
public static String  _lsvlineas_itemclick(int _itemindex,Object _value) throws Exception{
mostCurrent._lsvarticulos.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lsvlineas.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
_buscar_lista_productos(mostCurrent._codlineas[_itemindex]);
mostCurrent._pnlseleccion.SendToBack();
mostCurrent._lsvarticulos.BringToFront();
return "";
}
/**
 * The tapped position is used as a cursor row, which holds because _mostrar_pedido fills this list
 * in cursor order. Column 4 gives the code and column 5 the row id that _eliminar_articulo
 * deletes.
 */
public static String  _lsvpedido_itemclick(int _itemindex,Object _value) throws Exception{
if (mostCurrent._lsvpedido.getSize()>0) { 
mostCurrent._cursor_pedido.setPosition(_itemindex);
mostCurrent._codigo = mostCurrent._cursor_pedido.GetString2((int) (4));
_id = (int) (Double.parseDouble(mostCurrent._cursor_pedido.GetString2((int) (5))));
_resp = anywheresoftware.b4a.keywords.Common.Msgbox2("Esta segur@ de eliminar éste producto de su orden?","Atención","Sí","","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_resp==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The item is removed from the list before the row is deleted and the cursor reloaded, so list
// positions and cursor rows keep matching.
mostCurrent._lsvpedido.RemoveAt(_itemindex);
_eliminar_articulo();
if (mostCurrent._lsvpedido.getSize()==0) { 
mostCurrent._pnlpedido.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("La orden ha quedado vacía",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lsvarticulos.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
return "";
}
/**
 * Styles the product list. Items are 440 units tall, with the first label in the top 120 and the
 * second label starting 6 below it.
 */
public static String  _mostrar_articulos() throws Exception{
mostCurrent._lsvarticulos.setBackground(mostCurrent._gd1.getObject());
mostCurrent._lsvarticulos.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (180),(int) (48),(int) (48)));
mostCurrent._lsvarticulos.getTwoLinesLayout().Label.setTextSize((float) (18));
mostCurrent._lsvarticulos.getTwoLinesLayout().Label.setBackground(mostCurrent._gd1.getObject());
mostCurrent._lsvarticulos.getTwoLinesLayout().SecondLabel.setBackground(mostCurrent._gd1.getObject());
mostCurrent._lsvarticulos.getTwoLinesLayout().SecondLabel.setTextSize((float) (14));
mostCurrent._lsvarticulos.getTwoLinesLayout().setItemHeight((int) (440));
mostCurrent._lsvarticulos.getTwoLinesLayout().Label.SetLayout((int) (0),(int) (4),mostCurrent._lsvarticulos.getWidth(),(int) (120));
mostCurrent._lsvarticulos.getTwoLinesLayout().SecondLabel.SetLayout((int) (0),(int) (120+6),mostCurrent._lsvarticulos.getWidth(),(int) (320));
mostCurrent._lsvarticulos.getTwoLinesLayout().Label.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lsvarticulos.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lsvarticulos.getTwoLinesLayout().SecondLabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lsvarticulos.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
return "";
}
/**
 * Shows the line list at 83% of the screen height until a line is picked. The image width is set
 * twice, and the later value, 95% of the width, is the one that stays.
 */
public static String  _mostrar_lineas() throws Exception{
mostCurrent._lsvlineas.setBackground(mostCurrent._gd1.getObject());
mostCurrent._lsvlineas.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (213),(int) (103)));
mostCurrent._lsvlineas.getTwoLinesLayout().Label.setTextSize((float) (18));
mostCurrent._lsvlineas.getTwoLinesLayout().SecondLabel.setTextSize((float) (14));
mostCurrent._lsvlineas.getTwoLinesLayout().Label.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lsvlineas.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lsvlineas.getTwoLinesLayout().SecondLabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lsvlineas.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (246),(int) (15),(int) (15)));
mostCurrent._lsvlineas.getTwoLinesLayout().SecondLabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lsvlineas.getTwoLinesAndBitmap().ImageView.setHeight((int) (800));
mostCurrent._lsvlineas.getTwoLinesAndBitmap().ImageView.setWidth((int) (680));
mostCurrent._lsvlineas.getTwoLinesAndBitmap().setItemHeight((int) (250));
mostCurrent._lsvlineas.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA));
mostCurrent._lsvlineas.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (83),mostCurrent.activityBA));
mostCurrent._lsvlineas.BringToFront();
return "";
}

public static String  _mostrar_panel_seleccion() throws Exception{
mostCurrent._lblnombreproducto.setTextSize((float) (18));
mostCurrent._lblprecioproducto.setTextSize((float) (18));
mostCurrent._lblprecioproducto.setText((Object)("$ "+BA.NumberToString(_precioprod)));
mostCurrent._lblvrparcial.setTextSize((float) (18));
mostCurrent._lblvrparcial.setText((Object)("$ "+anywheresoftware.b4a.keywords.Common.NumberFormat(_precioprod*mostCurrent._str._vvvvvvv6(mostCurrent._txtcant.getText()),(int) (1),(int) (0))));
return "";
}
/**
 * Styles the order panel, then rebuilds _lsvpedido from _cursor_pedido with one item per row and a
 * delete icon. Callers must reload the cursor first, because this sub only reads it.
 */
public static String  _mostrar_pedido() throws Exception{
int _i = 0;
String _aux = "";
String _aux2 = "";
String _aux3 = "";
mostCurrent._lsvarticulos.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlpedido.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlpedido.BringToFront();
mostCurrent._lbltitulopedido.setBackground(mostCurrent._gd1.getObject());
mostCurrent._lbltitulopedido.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltitulopedido.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (180),(int) (48),(int) (48)));
mostCurrent._lbltitulopedido.setText((Object)("Su orden es:"));
mostCurrent._lbltitulopedido.setTextSize((float) (20));
mostCurrent._lbltitulopedido.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lsvpedido.setBackground(mostCurrent._gd1.getObject());
mostCurrent._lsvpedido.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lsvpedido.getTwoLinesAndBitmap().Label.setTextSize((float) (18));
mostCurrent._lsvpedido.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (14));
mostCurrent._lsvpedido.getTwoLinesAndBitmap().Label.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lsvpedido.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lsvpedido.getTwoLinesAndBitmap().SecondLabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lsvpedido.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lsvpedido.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lsvpedido.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._lsvpedido.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lsvpedido.getTwoLinesAndBitmap().ImageView.setLeft(_space);
mostCurrent._lsvpedido.getTwoLinesAndBitmap().Label.setLeft(mostCurrent._lsvpedido.getTwoLinesAndBitmap().ImageView.getWidth()+_space*2);
mostCurrent._lsvpedido.getTwoLinesAndBitmap().SecondLabel.setLeft(mostCurrent._lsvpedido.getTwoLinesAndBitmap().ImageView.getWidth()+_space*2);
mostCurrent._txtobservaciones.setBackground(mostCurrent._gd1.getObject());
mostCurrent._txtobservaciones.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._txtobservaciones.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._txtobservaciones.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtobservaciones.setHint("Escriba aquí las observaciones de su orden (Ejemplo: poner salsa de tomate)");
mostCurrent._txtobservaciones.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._txtobservaciones.setTextSize((float) (18));
mostCurrent._lbldireccion.setBackground(mostCurrent._gd1.getObject());
mostCurrent._lbldireccion.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbldireccion.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (180),(int) (48),(int) (48)));
mostCurrent._lbldireccion.setText((Object)("Dirección de entrega del pedido"));
mostCurrent._lbldireccion.setTextSize((float) (18));
mostCurrent._lbldireccion.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._txtdireccionentrega.setBackground(mostCurrent._gd1.getObject());
mostCurrent._txtdireccionentrega.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (180),(int) (48),(int) (48)));
mostCurrent._txtdireccionentrega.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._txtdireccionentrega.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._txtdireccionentrega.setHint("Escriba aquí la dirección de entrega del pedido");
mostCurrent._txtdireccionentrega.setText((Object)(mostCurrent._direccion));
mostCurrent._txtdireccionentrega.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._txtdireccionentrega.setTextSize((float) (18));
mostCurrent._lblciudad.setBackground(mostCurrent._gd1.getObject());
mostCurrent._lblciudad.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._lblciudad.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (180),(int) (48),(int) (48)));
mostCurrent._lblciudad.setText((Object)("Ciudad:"));
mostCurrent._lblciudad.setTextSize((float) (18));
mostCurrent._lblciudad.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spnciudad.setBackground(mostCurrent._gd1.getObject());
mostCurrent._spnciudad.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (180),(int) (48),(int) (48)));
mostCurrent._spnciudad.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spnciudad.setTextSize((float) (18));
mostCurrent._lsvpedido.Clear();
// With no rows, the panel shown at the start of this sub is hidden again and the button goes back
// to "Visualizar orden".
if (mostCurrent._cursor_pedido.getRowCount()>0) { 
mostCurrent._pnlpedido.setVisible(anywheresoftware.b4a.keywords.Common.True);
{
final int step116 = 1;
final int limit116 = (int) (mostCurrent._cursor_pedido.getRowCount()-1);
for (_i = (int) (0); (step116 > 0 && _i <= limit116) || (step116 < 0 && _i >= limit116); _i = ((int)(0 + _i + step116))) {
mostCurrent._cursor_pedido.setPosition(_i);
// left-pad quantity, price and total to fixed widths
_aux = mostCurrent._str._v5((int) (4-mostCurrent._str._vvv7(mostCurrent._cursor_pedido.GetString2((int) (1)))))+mostCurrent._cursor_pedido.GetString2((int) (1));
_aux2 = mostCurrent._str._v5((int) (6-mostCurrent._str._vvv7(mostCurrent._cursor_pedido.GetString2((int) (2)))))+mostCurrent._cursor_pedido.GetString2((int) (2));
_aux3 = mostCurrent._str._v5((int) (8-mostCurrent._str._vvv7(mostCurrent._cursor_pedido.GetString2((int) (3)))))+mostCurrent._cursor_pedido.GetString2((int) (3));
mostCurrent._lsvpedido.AddTwoLinesAndBitmap(mostCurrent._cursor_pedido.GetString2((int) (0)),"Cant: "+_aux+"  Precio: $ "+_aux2+" Total: $  "+_aux3,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"borrar.png").getObject());
 }
};
mostCurrent._btnvisualizarpedido.setText((Object)("Adicionar productos"));
 }else {
mostCurrent._pnlpedido.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnvisualizarpedido.setText((Object)("Visualizar orden"));
 };
// Puts the saved observations back into the field; _btnvisualizarpedido_click stores them when
// leaving the panel.
mostCurrent._txtobservaciones.setText((Object)(mostCurrent._observaciones));
return "";
}

/**
 * Styles the totals area. It sets the delivery label to 0, and the settings reply in _jobdone
 * later replaces that value. The gravity of both value labels is set twice, and RIGHT is the value
 * that stays.
 */
public static String  _mostrar_totales() throws Exception{
mostCurrent._lbltituloproductos.setBackground(mostCurrent._gd1.getObject());
mostCurrent._lbltituloproductos.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltituloproductos.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (213),(int) (103)));
mostCurrent._lbltituloproductos.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (246),(int) (15),(int) (15)));
mostCurrent._lbltituloproductos.setText((Object)("Valor productos"));
mostCurrent._lbltituloproductos.setTextSize((float) (14));
mostCurrent._lbltituloproductos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltitulodomicilio.setBackground(mostCurrent._gd1.getObject());
mostCurrent._lbltitulodomicilio.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltitulodomicilio.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (213),(int) (103)));
mostCurrent._lbltitulodomicilio.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (246),(int) (15),(int) (15)));
mostCurrent._lbltitulodomicilio.setText((Object)("Transporte"));
mostCurrent._lbltitulodomicilio.setTextSize((float) (14));
mostCurrent._lbltitulodomicilio.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltitulototal.setBackground(mostCurrent._gd1.getObject());
mostCurrent._lbltitulototal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltitulototal.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (213),(int) (103)));
mostCurrent._lbltitulototal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (246),(int) (15),(int) (15)));
mostCurrent._lbltitulototal.setText((Object)("Valor Total"));
mostCurrent._lbltitulototal.setTextSize((float) (14));
mostCurrent._lbltitulototal.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblvrproductos.setBackground(mostCurrent._gd1.getObject());
mostCurrent._lblvrproductos.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._lblvrproductos.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblvrproductos.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (213),(int) (103)));
mostCurrent._lblvrproductos.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (246),(int) (15),(int) (15)));
mostCurrent._lblvrproductos.setTextSize((float) (14));
mostCurrent._lblvrproductos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblvrdomicilio.setBackground(mostCurrent._gd1.getObject());
mostCurrent._lblvrdomicilio.setText((Object)(0));
mostCurrent._lblvrdomicilio.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblvrdomicilio.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (213),(int) (103)));
mostCurrent._lblvrdomicilio.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (246),(int) (15),(int) (15)));
mostCurrent._lblvrdomicilio.setTextSize((float) (14));
mostCurrent._lblvrdomicilio.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblvrtotal.setBackground(mostCurrent._gd1.getObject());
mostCurrent._lblvrtotal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._lblvrtotal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblvrtotal.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (213),(int) (103)));
mostCurrent._lblvrtotal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (246),(int) (15),(int) (15)));
mostCurrent._lblvrtotal.setTextSize((float) (14));
mostCurrent._lblvrtotal.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnvisualizarpedido.setTextSize((float) (16));
mostCurrent._btnvisualizarpedido.setText((Object)("Visualizar orden"));
mostCurrent._btnenviar.setTextSize((float) (16));
mostCurrent._btnenviar.setText((Object)("Enviar orden"));
return "";
}
/**
 * Creates the HTTP jobs and the GPS object once per process and resets the location strings.
 */
public static String  _process_globals() throws Exception{
_sqltmppedido = new anywheresoftware.b4a.sql.SQL();
_par = new anywheresoftware.b4a.samples.httputils2.httpjob();
_prod = new anywheresoftware.b4a.samples.httputils2.httpjob();
_lin = new anywheresoftware.b4a.samples.httputils2.httpjob();
_encabezadopedido = new anywheresoftware.b4a.samples.httputils2.httpjob();
_bloq = new anywheresoftware.b4a.samples.httputils2.httpjob();
_dbloq = new anywheresoftware.b4a.samples.httputils2.httpjob();
_ciudp = new anywheresoftware.b4a.samples.httputils2.httpjob();
_actua = new anywheresoftware.b4a.samples.httputils2.httpjob();
_gps1 = new anywheresoftware.b4a.gps.GPS();
_lat = "";
_latitud = "";
_lon = "";
_longitud = "";
_cadena = "";
_ci = "";
_gpsactivado = false;
_gpsactivado = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Returns false in every case.
 */
public static boolean  _recordexists() throws Exception{
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Reruns the full query. Any code that reads _cursor_pedido after the table has changed must call
 * this first, or it sees stale rows.
 */
public static String  _refrescartmppedido() throws Exception{
mostCurrent._cursor_pedido.setObject((android.database.Cursor)(_sqltmppedido.ExecQuery("select * from tmppedido")));
return "";
}
/**
 * Sends the order when the cursor has rows. It freezes the GPS position, or "0" when GPS is off or
 * was never accepted, and builds an order number from the date, the time and the customer id. It
 * then starts the header request and one request per row, one after another, without waiting for
 * any reply.
 */
public static String  _subir_pedido() throws Exception{
int _i = 0;
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
if (mostCurrent._cursor_pedido.getRowCount()>0) { 
_encabezadopedido._initialize(processBA,"encabezado_pedido",pedido.getObject());
if (_gpsactivado) { 
if (_gps1.getGPSEnabled()) { 
// Stops location updates, so the position sent is the last fix received before this point.
_gps1.Stop();
_latitud = _lat;
_longitud = _lon;
 }else {
_latitud = BA.NumberToString(0);
_longitud = BA.NumberToString(0);
 };
 }else {
_latitud = BA.NumberToString(0);
_longitud = BA.NumberToString(0);
 };
// Fixes the date format so that the _str calls below get day, month and year in a known order.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._fecha = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._hora = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._año = mostCurrent._str._vvvvvvvv2(mostCurrent._fecha);
mostCurrent._mes = BA.NumberToString(mostCurrent._str._vvvv0(mostCurrent._fecha));
mostCurrent._dia = BA.NumberToString(mostCurrent._str._vv1(mostCurrent._fecha));
// Removes the colons from the time, so "14:05:09" becomes "140509".
mostCurrent._hora = mostCurrent._hora.replace(":","");
// zero-pad the date and time parts
mostCurrent._año = mostCurrent._str._vvvvv6("0",(int) (4-mostCurrent._str._vvv7(mostCurrent._año)))+mostCurrent._año;
mostCurrent._mes = mostCurrent._str._vvvvv6("0",(int) (2-mostCurrent._str._vvv7(mostCurrent._mes)))+mostCurrent._mes;
mostCurrent._dia = mostCurrent._str._vvvvv6("0",(int) (2-mostCurrent._str._vvv7(mostCurrent._dia)))+mostCurrent._dia;
mostCurrent._hora = mostCurrent._str._vvvvv6("0",(int) (2-mostCurrent._str._vvv7(mostCurrent._hora)))+mostCurrent._hora;
// The order number joins the padded year, month, day and time with the customer id. Every item
// request sends it so its row attaches to this header.
mostCurrent._numero = mostCurrent._año+mostCurrent._mes+mostCurrent._dia+mostCurrent._hora+mostCurrent._main._cedula;
// The date is sent as year/month/day, rebuilt from the padded parts.
mostCurrent._fecha = mostCurrent._año+"/"+mostCurrent._mes+"/"+mostCurrent._dia;
mostCurrent._cadena = mostCurrent._main._host+"encabezadopedidowxlr2.php?action=encabezado&numero="+mostCurrent._numero+"&fecha="+mostCurrent._fecha+"&valor="+BA.NumberToString(_total)+"&cedula="+mostCurrent._main._cedula+"&hora="+mostCurrent._hora+"&direccion="+mostCurrent._txtdireccionentrega.getText()+"&telefono="+mostCurrent._main._telcontacto+"&observaciones="+mostCurrent._txtobservaciones.getText()+"&latitud="+mostCurrent._latitud+"&longitud="+mostCurrent._longitud+"&ciudad="+mostCurrent._ciudadp;
// Turns every space in the URL into an underscore, including spaces in the address and the
// observations.
mostCurrent._cadena = mostCurrent._cadena.replace(" ","_");
_encabezadopedido._download(mostCurrent._cadena);
{
final int step75 = (int) (0+1);
final int limit75 = (int) (mostCurrent._cursor_pedido.getRowCount()-1);
for (_i = (int) (0); (step75 > 0 && _i <= limit75) || (step75 < 0 && _i >= limit75); _i = ((int)(_i + step75))) {
mostCurrent._cursor_pedido.setPosition(_i);
mostCurrent._codigo = mostCurrent._cursor_pedido.GetString2((int) (4));
mostCurrent._descripcion = mostCurrent._cursor_pedido.GetString2((int) (0));
_cantidad = (double)(Double.parseDouble(mostCurrent._cursor_pedido.GetString2((int) (1))));
_precio = (double)(Double.parseDouble(mostCurrent._cursor_pedido.GetString2((int) (2))));
// The description is URL-encoded once its spaces and quotes are underscores, as in the rest of the
// request, so that "&" or "#" in it stays part of the description.
mostCurrent._cadena = mostCurrent._main._host+"itemspedidowxlr.php?action=items&pedido="+mostCurrent._numero+"&codigo="+mostCurrent._codigo+"&cantidad="+BA.NumberToString(_cantidad)+"&precio="+BA.NumberToString(_precio)+"&descripcion="+java.net.URLEncoder.encode(mostCurrent._descripcion.replace(" ","_").replace("'","_"),"UTF-8");
mostCurrent._cadena = mostCurrent._cadena.replace(" ","_");
mostCurrent._cadena = mostCurrent._cadena.replace("'","_");
// A new job for each row, all named "itemspedido". _jobdone has no case for that name, so its
// replies are only released.
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(processBA,"itemspedido",pedido.getObject());
_job._download(mostCurrent._cadena);
 }
};
 };
return "";
}
/**
 * Reloads the cursor, then sums the TOTAL column and adds the fee label. For example, rows of 9000
 * and 4500 with a fee of "3000" show 13500 for products and 16500 overall. With no rows, both
 * labels show 0 and _total becomes 0.
 */
public static String  _totalizar() throws Exception{
_refrescartmppedido();
if (mostCurrent._cursor_pedido.getRowCount()>0) { 
// The sum comes back as text and is parsed, so this runs only when at least one row exists.
_total = (double)(Double.parseDouble(_sqltmppedido.ExecQuerySingleResult("Select sum(total) from tmppedido")));
mostCurrent._lblvrproductos.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat(_total,(int) (1),(int) (0))));
_total = _total+mostCurrent._str._vvvvvvv6(mostCurrent._lblvrdomicilio.getText());
mostCurrent._lblvrtotal.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat(_total,(int) (1),(int) (0))));
 }else {
_total = 0;
mostCurrent._lblvrproductos.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat(_total,(int) (1),(int) (0))));
mostCurrent._lblvrtotal.setText((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat(_total,(int) (1),(int) (0))));
mostCurrent._btnvisualizarpedido.setText((Object)("Visualizar orden"));
 };
return "";
}
/**
 * Hides the keyboard and recomputes the partial value from the quantity text.
 */
public static String  _txtcant_enterpressed() throws Exception{
mostCurrent._teclado2.HideKeyboard(mostCurrent.activityBA);
mostCurrent._lblvrparcial.setText((Object)("$ "+anywheresoftware.b4a.keywords.Common.NumberFormat(_precioprod*mostCurrent._str._vvvvvvv6(mostCurrent._txtcant.getText()),(int) (1),(int) (0))));
return "";
}
/**
 * Updates _cantidad only when the text converts to more than 0. Otherwise the partial shows "$ 0"
 * and _cantidad keeps its previous value.
 */
public static String  _txtcant_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._str._vvvvvvv6(mostCurrent._txtcant.getText())>0) { 
_cantidad = Double.parseDouble(mostCurrent._txtcant.getText());
mostCurrent._lblvrparcial.setText((Object)("$ "+anywheresoftware.b4a.keywords.Common.NumberFormat(_precioprod*_cantidad,(int) (1),(int) (0))));
 }else {
mostCurrent._lblvrparcial.setText((Object)("$ 0"));
 };
return "";
}
public static String  _txtdireccionentrega_enterpressed() throws Exception{
mostCurrent._teclado2.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Rebuilds the text from its allowed characters and moves the cursor to the end. Setting the text
 * fires this handler again; the old/new guard ends the repeats once a pass leaves the text
 * unchanged.
 */
public static String  _txtdireccionentrega_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
if ((_old).equals(_new) == false) {
// keep only the allowed characters
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
{
final int step317 = 1;
final int limit317 = (int) (_new.length()-1);
for (_i = (int) (0); (step317 > 0 && _i <= limit317) || (step317 < 0 && _i >= limit317); _i = ((int)(_i + step317))) {
if ("ABCDEFGHIJKLMNÑOPQRSTUVWXYZabcdefghijklmnñopqrstuvwxyz0123456789 .".indexOf(BA.ObjectToString(_new.charAt(_i)))>-1) {
_sb.Append(BA.ObjectToString(_new.charAt(_i)));};
 }
};
mostCurrent._txtdireccionentrega.setText((Object)(_sb.ToString()));
mostCurrent._txtdireccionentrega.setSelectionStart(mostCurrent._txtdireccionentrega.getText().length());
 };
return "";
}
public static String  _txtobservaciones_enterpressed() throws Exception{
mostCurrent._teclado2.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Same filtering as for the address, except that this allowed set also contains "/", which the
 * input filter set in _activity_create does not include.
 */
public static String  _txtobservaciones_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
if ((_old).equals(_new) == false) {
// keep only the allowed characters
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
{
final int step327 = 1;
final int limit327 = (int) (_new.length()-1);
for (_i = (int) (0); (step327 > 0 && _i <= limit327) || (step327 < 0 && _i >= limit327); _i = ((int)(_i + step327))) {
if ("ABCDEFGHIJKLMNÑOPQRSTUVWXYZabcdefghijklmnñopqrstuvwxyz0123456789 ./".indexOf(BA.ObjectToString(_new.charAt(_i)))>-1) {
_sb.Append(BA.ObjectToString(_new.charAt(_i)));};
 }
};
mostCurrent._txtobservaciones.setText((Object)(_sb.ToString()));
mostCurrent._txtobservaciones.setSelectionStart(mostCurrent._txtobservaciones.getText().length());
 };
return "";
}
}
