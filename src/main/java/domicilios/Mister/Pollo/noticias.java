/*
 * News screen, the simplest of the module activities: it only loads the noticias layout, which
 * holds a title, an image and a hint to press Back. It has the same life cycle as main: onCreate
 * installs a BALayout and polls every 5 ms until it has a width, then afterFirstLayout raises
 * activity_create and activity_resume, and onPause and onResume keep mostCurrent and previousOne
 * up to date. Its process globals are not run here; initializeProcessGlobals calls main's method
 * by reflection, so the four modules get their globals once, whichever screen opens first.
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

public class noticias extends Activity implements B4AActivity{
	/**
	 * The foreground instance of this screen only; it is separate from main.mostCurrent.
	 */
	public static noticias mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Separate from main's flag, so it is true on the first opening of this screen even after main
	 * has run.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * This screen's own process BA, created on its first onCreate and kept for the process.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set when an instance is paused without finishing, and used to finish it when a new instance
     * is created.
     */
    public static WeakReference<Activity> previousOne;
public anywheresoftware.b4a.keywords.Common __c = null;

@Override
 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
          // Only the first creation of this screen builds processBA and sets the device scale.
          if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "domicilios.Mister.Pollo", "domicilios.Mister.Pollo.noticias");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Finishes the older instance so only the newest one stays alive.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (noticias).");
				p.finish();
			}
		}
		if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Drops the old activity BA until afterFirstLayout builds this instance's one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Create is deferred until the layout has been measured.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// No layout pass yet, so check again in 5 ms.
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
	private void afterFirstLayout() {
        // A newer instance became current while polling, so this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "domicilios.Mister.Pollo", "domicilios.Mister.Pollo.noticias");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Runs the process globals of all modules, through main, before this screen's create
        // event.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (noticias) Create, isFirst = " + isFirst + " **");
        // isFirst is passed as the firsttime flag and then cleared.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is skipped if the create handler led to this instance being paused or replaced.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (noticias) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return noticias.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Paused before create ran, so there is no pause event to raise.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (noticias) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Kept only when not finishing, so the next creation can finish it.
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
        // activityBA is null while the first layout is pending, and afterFirstLayout raises resume
        // itself in that case.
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
			// Dropped if another instance is current or this one is paused.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (noticias) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
             try {
                // The class is found from the package name, and the static method is invoked with
                // no target and no arguments.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout is loaded on every creation, since the screen has no state to restore.
mostCurrent._activity.LoadLayout("noticias",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * No fields or process state of its own.
 */
public static String  _globals() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
