/*
 * Shows and submits a customer registration form on Android through the B4A runtime. On the first
 * creation in the process it builds a process-wide BA, waits for the root layout to get a size,
 * and then raises the activity events by name through processBA to the static underscore methods
 * of this class. _activity_create opens the local SQLite file, fills the day and month spinners,
 * loads any saved row of table parametros and requests the city list. _registrar validates the
 * form, sends it as an HTTP GET and writes the same data to parametros. _jobdone handles the
 * replies of both HTTP jobs, keyed by job name.
 */
package domicilios.Mister.Pollo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class registro extends Activity implements B4AActivity{
	/**
	 * The visible instance. onCreate and onResume set it, and onPause clears it. The static event
	 * methods reach every view through it, so they rely on it being non-null.
	 */
	public static registro mostCurrent;
	/**
	 * Makes WaitForLayout run the create sequence only once after each onCreate, which resets it
	 * to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised. It decides
	 * whether onCreate builds processBA and whether _activity_create opens the database.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, created once and kept across activity instances. Every event
	 * of this activity is raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context bound to the layout. It is null until afterFirstLayout runs, and
	 * onResume uses that to tell a fresh create from a real resume.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so only one registro stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of looking up activity_keypress. It stays null until the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Shared across instances and created by _process_globals. _sqlclientes is opened only on the
 * first create, and the two jobs are reinitialized for each request.
 */
public static SQL _sqlclientes = null;
public static httpjob _nuevo = null;
public static httpjob _ciud = null;
/**
 * _resp holds the confirm dialog result. _cedu, _nomb, _dire and _tele hold the field lengths that
 * _registrar checks.
 */
public static int _resp = 0;
public static int _cedu = 0;
public static int _nomb = 0;
public static int _dire = 0;
public static int _tele = 0;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor_parametros = null;
/**
 * Static scratch strings shared by _cargar_datos_personales and _registrar. Each method overwrites
 * _dia and _mes, so their values only hold within one call.
 */
public static String _cumple = "";
public static String _dia = "";
public static String _mes = "";
public static String _año = "";
public static String _ciudad = "";
public static String _fecharegistro = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Per-instance views and helpers, recreated by _globals before each activity_create loads the
 * layout.
 */
public anywheresoftware.b4a.objects.IME _teclado = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcedula = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnombre = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdireccion = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttelefono = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcelular = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtemail = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblemail = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcumpleaños = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lsvlineas = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spndia = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnmes = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnciudad = null;
public adr.stringfunctions.stringfunctions _str = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public noticias _noticias = null;
public pedido _pedido = null;
public dbutils _dbutils = null;
public scale _scale = null;

@Override
 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
          // Only the first creation builds processBA. Later creations reuse it and instead finish
          // a paused earlier instance.
          if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "domicilios.Mister.Pollo", "domicilios.Mister.Pollo.registro");
			processBA.loadHtSubs(this.getClass());
	        // Device density is handed to BALayout so layout sizes scale to the screen.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (registro).");
				p.finish();
			}
		}
		// Android requires window features to be requested before setContentView, so these steps
		// come before the layout is set.
		if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Drops the link to the old activity context until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout has no size yet during onCreate, so the rest of creation waits for
        // WaitForLayout.
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then pins the current width
	 * and height into the layout params and runs afterFirstLayout once. It stops quietly if the
	 * activity paused meanwhile or if creation already finished.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds activityBA, initializes the globals and raises activity_create with isFirst. It then
	 * raises activity_resume itself, because onResume skipped that step while activityBA was null.
	 * It returns early if a newer instance has become current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "domicilios.Mister.Pollo", "domicilios.Mister.Pollo.registro");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the creation events go to the shell, and the activity wrapper is
        // reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "domicilios.Mister.Pollo.registro", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are initialized by reflection through main before this activity's own
        // globals. A reflection failure becomes a RuntimeException.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (registro) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Set false right after the first activity_create, so reopening the form does not open the
		// database again.
		isFirst = false;
		// If the create handler led to another instance becoming current, resume is not raised for
		// this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (registro) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so that items added during activity_create appear. The call
        // goes through reflection, and any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
        @Override
	 public void addMenuItem(B4AMenuItem item) {
		// Items are only collected here. onCreateOptionsMenu turns them into real menu entries.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick handler exists. onOptionsItemSelected then routes
            // android.R.id.home to that handler.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);

            }
        } catch (Exception e) {
            e.printStackTrace();
		}
        // Returning false when there are no items keeps the menu from showing.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul, so an item whose event name is Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises the item's event with the item title as sender, and always consumes the click.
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
     * Passed as the target when the HTTP jobs are initialized.
     */
    public static Class<?> getObject() {
		return registro.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        // On API 18 and above the back key is consumed at once and handled on a posted runnable.
        // Other keys go to the handler directly and fall through to the default behaviour when it
        // returns false.
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
		android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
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
	/**
	 * runDirectly treats a null or true result from activity_keypress as consumed. A false result
	 * finishes the activity on the back key and lets the system handle any other key.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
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
        // A null or true result from activity_keyup consumes the key.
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
		// Stores the new intent so that later getIntent calls return it.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has no _activity, so no pause event is
        // raised.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (registro) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing tells activity_pause whether the user closed the form.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Only an instance that paused without finishing is remembered, so the next onCreate can
        // finish it.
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
     * Raises activity_resume on a later turn of the handler loop, but only if the instance it was
     * made for is still current. The instance is held weakly.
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
            BA.LogInfo("** Activity (registro) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// The globals event is handled by _globals, which recreates the per-instance views.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * On the first creation this opens mrpollo.db in main's _dbfiledir with the create flag set. On
 * every creation it loads the registro layout, sets the title and image, and fills the form. The
 * city list arrives later through _jobdone, and no city is preselected from the saved record.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime) { 
_sqlclientes.Initialize(mostCurrent._main._dbfiledir,"mrpollo.db",anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._activity.LoadLayout("registro",mostCurrent.activityBA);
mostCurrent._activity.setTitle((Object)("Restaurante Ejemplo"));
mostCurrent._imageview1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"contact_center.png").getObject());
// The order matters: the saved record sets spinner positions, so the spinners must be filled
// first.
_llenar_spinners();
_cargar_datos_personales();
_buscar_ciudades();
// Each text field gets the keyboard action event, used by the _enterpressed handlers below. Each
// also gets a length cap and a character whitelist: 15 characters for cedula and both phones, and
// 50 for name, address and email.
mostCurrent._teclado.Initialize("teclado");
mostCurrent._teclado.AddHeightChangedEvent(mostCurrent.activityBA);
mostCurrent._teclado.AddHandleActionEvent((android.widget.EditText)(mostCurrent._txtcedula.getObject()),mostCurrent.activityBA);
mostCurrent._teclado.SetLengthFilter((android.widget.EditText)(mostCurrent._txtcedula.getObject()),(int)(15));
mostCurrent._teclado.SetCustomFilter((android.widget.EditText)(mostCurrent._txtcedula.getObject()),android.text.InputType.TYPE_CLASS_NUMBER,"0123456789");
mostCurrent._teclado.AddHandleActionEvent((android.widget.EditText)(mostCurrent._txtnombre.getObject()),mostCurrent.activityBA);
mostCurrent._teclado.SetLengthFilter((android.widget.EditText)(mostCurrent._txtnombre.getObject()),(int)(50));
// The name accepts only letters, including Ñ and ñ, and spaces. The address whitelist adds digits.
mostCurrent._teclado.SetCustomFilter((android.widget.EditText)(mostCurrent._txtnombre.getObject()),android.text.InputType.TYPE_CLASS_TEXT,"ABCDEFGHIJKLMNÑOPQRSTUVWXYZabcdefghijklmnñopqrstuvwxyz ");
mostCurrent._teclado.AddHandleActionEvent((android.widget.EditText)(mostCurrent._txtdireccion.getObject()),mostCurrent.activityBA);
mostCurrent._teclado.SetLengthFilter((android.widget.EditText)(mostCurrent._txtdireccion.getObject()),(int)(50));
mostCurrent._teclado.SetCustomFilter((android.widget.EditText)(mostCurrent._txtdireccion.getObject()),android.text.InputType.TYPE_CLASS_TEXT,"ABCDEFGHIJKLMNÑOPQRSTUVWXYZabcdefghijklmnñopqrstuvwxyz0123456789 ");
mostCurrent._teclado.AddHandleActionEvent((android.widget.EditText)(mostCurrent._txttelefono.getObject()),mostCurrent.activityBA);
mostCurrent._teclado.SetLengthFilter((android.widget.EditText)(mostCurrent._txttelefono.getObject()),(int)(15));
mostCurrent._teclado.SetCustomFilter((android.widget.EditText)(mostCurrent._txttelefono.getObject()),android.text.InputType.TYPE_CLASS_PHONE,"0123456789");
mostCurrent._teclado.AddHandleActionEvent((android.widget.EditText)(mostCurrent._txtcelular.getObject()),mostCurrent.activityBA);
mostCurrent._teclado.SetLengthFilter((android.widget.EditText)(mostCurrent._txtcelular.getObject()),(int)(15));
mostCurrent._teclado.SetCustomFilter((android.widget.EditText)(mostCurrent._txtcelular.getObject()),android.text.InputType.TYPE_CLASS_PHONE,"0123456789");
mostCurrent._teclado.AddHandleActionEvent((android.widget.EditText)(mostCurrent._txtemail.getObject()),mostCurrent.activityBA);
mostCurrent._teclado.SetLengthFilter((android.widget.EditText)(mostCurrent._txtemail.getObject()),(int)(50));
// The email whitelist allows letters, digits, space, dot, underscore and the at sign.
mostCurrent._teclado.SetCustomFilter((android.widget.EditText)(mostCurrent._txtemail.getObject()),android.text.InputType.TYPE_CLASS_TEXT,"ABCDEFGHIJKLMNÑOPQRSTUVWXYZabcdefghijklmnñopqrstuvwxyz0123456789 ._@");
return "";
}
/**
 * No work is needed on pause or resume, because the form is rebuilt on each create.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Clears the six text fields. The spinners keep their selection.
 */
public static String  _blanqueartextos() throws Exception{
mostCurrent._txtcedula.setText((Object)(""));
mostCurrent._txtnombre.setText((Object)(""));
mostCurrent._txtdireccion.setText((Object)(""));
mostCurrent._txttelefono.setText((Object)(""));
mostCurrent._txtcelular.setText((Object)(""));
mostCurrent._txtemail.setText((Object)(""));
return "";
}
/**
 * Starts the asynchronous listar_ciudades job against main's host, with the parameter pair ciudad
 * and 999. _jobdone fills _spnciudad from the reply.
 */
public static String  _buscar_ciudades() throws Exception{
_ciud._initialize(processBA,"listar_ciudades",registro.getObject());
_ciud._download2(mostCurrent._main._host+"ciudadeswxlr.php",new String[]{"ciudad","999"});
return "";
}
/**
 * Reads the first row of parametros into the form and into main's customer fields. It then
 * disables the cedula field, so the key that the UPDATE in _registrar matches on cannot be edited.
 * With no rows nothing changes. It always returns false.
 */
public static boolean  _cargar_datos_personales() throws Exception{
_cursor_parametros.setObject(_sqlclientes.ExecQuery("select * from parametros"));
if (_cursor_parametros.getRowCount()>0) { 
_cursor_parametros.setPosition((int)(0));
mostCurrent._txtcedula.setText((Object)(_cursor_parametros.GetString("cedula")));
mostCurrent._txtnombre.setText((Object)(_cursor_parametros.GetString("nombre")));
mostCurrent._txtdireccion.setText((Object)(_cursor_parametros.GetString("direccion")));
mostCurrent._txttelefono.setText((Object)(_cursor_parametros.GetString("telefono")));
mostCurrent._txtcelular.setText((Object)(_cursor_parametros.GetString("celular")));
mostCurrent._txtemail.setText((Object)(_cursor_parametros.GetString("email")));
 // birthday is stored as DDMM
if (mostCurrent._str._vvv7(_cursor_parametros.GetString("cumpleaños"))==4) { 
mostCurrent._cumple = _cursor_parametros.GetString("cumpleaños");
// Day and month are taken as the pieces at (1,2) and (3,2) of the stored value. Each selects the
// spinner index equal to its number minus 1, so a day read as 15 selects index 14, whose entry is
// "15".
mostCurrent._dia = mostCurrent._str._vvvv5(mostCurrent._cumple,(int) (1),(int) (2));
mostCurrent._mes = mostCurrent._str._vvvv5(mostCurrent._cumple,(int) (3),(int) (2));
mostCurrent._spndia.setSelectedIndex((int) (mostCurrent._str._vvvvvvv6(mostCurrent._dia)-1));
mostCurrent._spnmes.setSelectedIndex((int) (mostCurrent._str._vvvvvvv6(mostCurrent._mes)-1));
 }else {
// Any other stored value resets both spinners to their first entries, day 1 of Enero.
mostCurrent._spndia.setSelectedIndex((int) (0));
mostCurrent._spnmes.setSelectedIndex((int) (0));
 };
// Main's customer fields are overwritten only when a saved row exists.
mostCurrent._main._cedula = _cursor_parametros.GetString("cedula");
mostCurrent._main._nombre = _cursor_parametros.GetString("nombre");
mostCurrent._main._direccion = _cursor_parametros.GetString("direccion");
mostCurrent._main._telefono = _cursor_parametros.GetString("telefono");
mostCurrent._main._celular = _cursor_parametros.GetString("celular");
mostCurrent._main._email = _cursor_parametros.GetString("email");
mostCurrent._main._cumpleaños = _cursor_parametros.GetString("cumpleaños");
mostCurrent._txtcedula.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return false;
}
public static String  _globals() throws Exception{
mostCurrent._teclado = new anywheresoftware.b4a.objects.IME();
mostCurrent._txtcedula = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtnombre = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtdireccion = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txttelefono = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtcelular = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtemail = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._cumple = "";
mostCurrent._dia = "";
mostCurrent._mes = "";
mostCurrent._año = "";
mostCurrent._ciudad = "";
mostCurrent._fecharegistro = "";
mostCurrent._lblemail = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcumpleaños = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lsvlineas = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._spndia = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spnmes = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spnciudad = new anywheresoftware.b4a.objects.SpinnerWrapper();
// _str is initialized with processBA here, before any form method uses it.
mostCurrent._str = new adr.stringfunctions.stringfunctions();
mostCurrent._str._initialize(processBA);
return "";
}
/**
 * Tapping either the image or the registro label submits the form.
 */
public static String  _imageview1_click() throws Exception{
_registrar();
return "";
}
/**
 * Hides the progress dialog that _registrar showed, then dispatches on the job name. A failed job
 * of either kind shows two dialogs in turn, the job's text and then a generic error. The job is
 * released in every case.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String _res = "";
anywheresoftware.b4a.objects.collections.List _ciudades = null;
anywheresoftware.b4a.objects.collections.Map _ciudad = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success) { 
_res = _job._getstring();
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_res);
switch (BA.switchObjectToInt(_job._jobname,(Object)("nuevo_cliente"),(Object)("listar_ciudades"))) {
case 0: {
// A body equal to the text of the number 1 means a new customer. Any other successful body is
// reported as an update. Both cases return to main.
if ((_res).equals(BA.NumberToString(1))) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Ud. ha quedado registrado en nuestra base de datos","Gracias por su preferencia!!",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Se actualizaron sus datos excepto la cédula.","Datos actualizados",mostCurrent.activityBA);
 };
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
 break; }
case 1: {
_ciudades = new anywheresoftware.b4a.objects.collections.List();
_ciudades.Initialize();
{
// The body must be a JSON array of objects, and each object's nombre is appended to the city
// spinner in server order. A city's array position therefore becomes its spinner index, which
// _registrar sends as the city code.
_ciudades = _jp.NextArray();
final int _total = _ciudades.getSize()
;int _indice = 0;
;
for (; _indice < _total;_indice++){
_ciudad = new anywheresoftware.b4a.objects.collections.Map();
_ciudad.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_ciudades.Get(_indice)));
mostCurrent._spnciudad.Add(BA.ObjectToString(_ciudad.Get((Object)("nombre"))));
 }
};
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("res "+_job._getstring(),"Atención",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Msgbox("Hubo un problema de comunicación. Por favor intente más tarde.","Lo sentimos",mostCurrent.activityBA);
 };
_job._release();
return "";
}
public static String  _lblregistro_click() throws Exception{
_registrar();
return "";
}
/**
 * The day loop runs i from 0 to 30 inclusive and adds i+1, giving 31 entries from 1 to 31. The
 * months are twelve names. In both spinners the index plus 1 is the day or month number.
 */
public static String  _llenar_spinners() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (30);
_i = (int) (0) ;
for (;((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) ;_i = ((int)(0 + _i + step2))  ) {
mostCurrent._spndia.Add(BA.NumberToString(_i+1));
 }
};
mostCurrent._spnmes.Add("Enero");
mostCurrent._spnmes.Add("Febrero");
mostCurrent._spnmes.Add("Marzo");
mostCurrent._spnmes.Add("Abril");
mostCurrent._spnmes.Add("Mayo");
mostCurrent._spnmes.Add("Junio");
mostCurrent._spnmes.Add("Julio");
mostCurrent._spnmes.Add("Agosto");
mostCurrent._spnmes.Add("Septiembre");
mostCurrent._spnmes.Add("Octubre");
mostCurrent._spnmes.Add("Noviembre");
mostCurrent._spnmes.Add("Diciembre");
return "";
}
public static String  _process_globals() throws Exception{
// Creates the shared SQL handle, both HTTP jobs and the cursor. _activity_create opens the
// database later.
_sqlclientes = new anywheresoftware.b4a.sql.SQL();
_nuevo = new anywheresoftware.b4a.samples.httputils2.httpjob();
_ciud = new anywheresoftware.b4a.samples.httputils2.httpjob();
_resp = 0;
_cedu = 0;
_nomb = 0;
_dire = 0;
_tele = 0;
_cursor_parametros = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
/**
 * True when parametros has any row at all, whatever cedula it holds.
 */
public static boolean  _recordexiste() throws Exception{
_cursor_parametros.setObject(_sqlclientes.ExecQuery("select * from parametros"));
return _cursor_parametros.getRowCount()>0;
}
public static String  _registrar() throws Exception{
// Index 0 of the city spinner counts as "no city chosen", so the entry the server lists first can
// never be sent. An empty spinner, before the city list arrives or after it failed, selects -1.
if (mostCurrent._spnciudad.getSelectedIndex()<=0) { 
// Each failed check shows a dialog and ends the submit without sending anything.
anywheresoftware.b4a.keywords.Common.Msgbox("Por favor seleccione ciudad.","Atención",mostCurrent.activityBA);
 }else {
 // city code is the spinner index, padded to two digits
_ciudad = BA.NumberToString(mostCurrent._spnciudad.getSelectedIndex());
if (mostCurrent._str._vvv7(_ciudad)==1) { 
_ciudad = "0"+_ciudad;};
 // registration date as yyyy/MM/dd
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_fecharegistro = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_año = mostCurrent._str._vvvvvvvv2(_fecharegistro);
_mes = BA.NumberToString(mostCurrent._str._vvvv0(_fecharegistro));
_dia = BA.NumberToString(mostCurrent._str._vv1(_fecharegistro));
// Year, month and day are left-padded with "0" repeated 4 or 2 minus the part's _vvv7 value.
_año = mostCurrent._str._vvvvv6("0",(int) (4-mostCurrent._str._vvv7(_año)))+_año;
_mes = mostCurrent._str._vvvvv6("0",(int) (2-mostCurrent._str._vvv7(_mes)))+_mes;
_dia = mostCurrent._str._vvvvv6("0",(int) (2-mostCurrent._str._vvv7(_dia)))+_dia;
_fecharegistro = _año+"/"+_mes+"/"+_dia;
 // birthday as DDMM
_dia = BA.NumberToString(mostCurrent._spndia.getSelectedIndex()+1);
_mes = BA.NumberToString(mostCurrent._spnmes.getSelectedIndex()+1);
if (mostCurrent._str._vvv7(_dia)==1) { 
_dia = "0"+_dia;};
if (mostCurrent._str._vvv7(_mes)==1) { 
_mes = "0"+_mes;};
_cumple = _dia+_mes;
 // months with 30 days
if (mostCurrent._str._vvvvvvv6(_mes)==4 || mostCurrent._str._vvvvvvv6(_mes)==6 || mostCurrent._str._vvvvvvv6(_mes)==9 || mostCurrent._str._vvvvvvv6(_mes)==11) { 
// Day 31 is rejected in months 4, 6, 9 and 11. Days 30 and 31 are rejected in month 2, while 29
// February passes in any year.
if (Double.parseDouble(_dia)>30) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Por favor verifique la fecha. Día inválido","Atención",mostCurrent.activityBA);
if (true) return "";};
 };
 // February
if (mostCurrent._str._vvvvvvv6(_mes)==2) { 
if (Double.parseDouble(_dia)>29) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Por favor verifique la fecha. Día inválido","Atención",mostCurrent.activityBA);
if (true) return "";};
 };
// The lengths are read before the phone fallback, and _tele is re-read if the fallback applies.
_cedu = mostCurrent._txtcedula.getText().length();
_nomb = mostCurrent._txtnombre.getText().length();
_dire = mostCurrent._txtdireccion.getText().length();
_tele = mostCurrent._txttelefono.getText().length();
 // without a landline, the mobile number is used as phone
if (mostCurrent._txttelefono.getText().length()<7 && mostCurrent._txtcelular.getText().length()>=10) { 
// Example: an empty landline and a 10-character mobile copy the mobile into the landline field.
// _tele becomes 10 and passes the minimum of 7.
mostCurrent._txttelefono.setText((Object)(mostCurrent._txtcelular.getText()));
_tele = mostCurrent._txttelefono.getText().length();};
// Cedula, name and address must be non-empty and the phone at least 7 characters. Mobile and email
// are optional.
if (_cedu!=0 && _nomb!=0 && _dire!=0 && _tele>=7) { 
_resp = anywheresoftware.b4a.keywords.Common.Msgbox2("Confirma los datos ?","A T E N C I O N","Si","","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Only the Si answer continues. No leaves the form untouched.
if (_resp==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_dia = BA.NumberToString(mostCurrent._spndia.getSelectedIndex()+1);
_mes = BA.NumberToString(mostCurrent._spnmes.getSelectedIndex()+1);
if (mostCurrent._str._vvv7(_dia)==1) { 
_dia = "0"+_dia;};
if (mostCurrent._str._vvv7(_mes)==1) { 
_mes = "0"+_mes;};
_cumple = _dia+_mes;
// The dialog stays up until _jobdone hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Estableciendo comunicación con Restaurante Ejemplo");
_nuevo._initialize(processBA,"nuevo_cliente",registro.getObject());
// Fields go into the query string as typed. All spaces in the whole URL become underscores, so the
// name Ana Perez is sent as Ana_Perez. The city parameter is the static _ciudad built above.
String _url = (mostCurrent._main._host+"nuevoclientewxlr2.php?action=nuevo&cedula="+mostCurrent._txtcedula.getText()+"&nombre="+mostCurrent._txtnombre.getText()+"&direccion="+mostCurrent._txtdireccion.getText()+"&telefono="+mostCurrent._txttelefono.getText()+"&celular="+mostCurrent._txtcelular.getText()+"&email="+mostCurrent._txtemail.getText()+"&cumpleanos="+mostCurrent._cumple+"&dispositivo="+mostCurrent._main._id_dispositivo+"&ciudad="+mostCurrent._ciudad+"&fecha="+_fecharegistro).replace(" ","_");
// The request runs asynchronously, so the local write below happens before, and regardless of, the
// server's answer.
_nuevo._download(_url);
// UPDATE matches on cedula. INSERT stores the name in upper case, while UPDATE keeps it as typed.
// Both store main's _esta_version.
if (_recordexiste()) { 
_sqlclientes.ExecNonQuery2("UPDATE parametros SET nombre= ?,direccion= ? ,telefono= ?,celular= ?,email= ?,cumpleaños= ?,version= ? WHERE cedula=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._txtnombre.getText(),mostCurrent._txtdireccion.getText(),mostCurrent._txttelefono.getText(),mostCurrent._txtcelular.getText(),mostCurrent._txtemail.getText(),mostCurrent._cumple,mostCurrent._main._esta_version,mostCurrent._txtcedula.getText()}));
 }else {
_sqlclientes.ExecNonQuery2("insert into parametros (cedula,nombre,direccion,telefono,celular,email,cumpleaños,version) values (?,?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._txtcedula.getText(),mostCurrent._txtnombre.getText().toUpperCase(),mostCurrent._txtdireccion.getText(),mostCurrent._txttelefono.getText(),mostCurrent._txtcelular.getText(),mostCurrent._txtemail.getText(),mostCurrent._cumple,mostCurrent._main._esta_version}));
 };
// Clearing and then reloading shows what was saved and locks cedula for later edits.
_blanqueartextos();
_cargar_datos_personales();
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Debe especificar necesariamente al menos cédula, nombre , dirección,teléfono.","Atención",mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Spinner clicks need no handling, because the selection is read at submit time.
 */
public static String  _spndia_itemclick(int _position,Object _value) throws Exception{
return "";
}
public static String  _spnmes_itemclick(int _position,Object _value) throws Exception{
return "";
}
/**
 * Enter in any text field only hides the soft keyboard.
 */
public static String  _txtcedula_enterpressed() throws Exception{
mostCurrent._teclado.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _txtcelular_enterpressed() throws Exception{
mostCurrent._teclado.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _txtdireccion_enterpressed() throws Exception{
mostCurrent._teclado.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _txtemail_enterpressed() throws Exception{
mostCurrent._teclado.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _txtnombre_enterpressed() throws Exception{
mostCurrent._teclado.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _txttelefono_enterpressed() throws Exception{
mostCurrent._teclado.HideKeyboard(mostCurrent.activityBA);
return "";
}
}
