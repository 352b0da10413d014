/*
 * Runs a tap-the-falling-flake game on Android on top of the B4A runtime. The lifecycle methods
 * near the top create the runtime objects and wait for the first measured layout. They then turn
 * lifecycle, menu, key and permission callbacks into named events, which the static underscore
 * methods below handle. A timer with event prefix "t" and a 40 ms interval fires _t_tick, which
 * calls _move: tapping a flake scores through _go_top and _body_add and releases the next flake,
 * while a missed flake or a bomb tap ends the run in _crash. The player's name, best score and
 * music choice live in row ID 1 of the User table in a local SQLite file, and score submission,
 * rank, top list and version checks go out as JSON posts whose replies land in _jobdone. Most
 * state is static or reached through mostCurrent, so handlers depend on an instance being current
 * and on _globals having built its wrappers.
 */
package syvivik.free_Ads;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One instance is treated as live at a time: mostCurrent points at it from onCreate or onResume
 * until onPause, and the static handlers further down reach their views through it.
 */
public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; WaitForLayout, ResumeMessage,
	 * isAnyActivityVisible and most static handlers read it, so code running after onPause finds
	 * null here.
	 */
	public static main mostCurrent;
	/**
	 * Stays false from onCreate until WaitForLayout sees a layout with a nonzero width; once true,
	 * later WaitForLayout runs return at once, so afterFirstLayout runs a single time per flag
	 * reset.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised, after which
	 * afterFirstLayout clears it; it is passed as the firstTime argument.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the module process globals are set up once per process,
     * however many activity instances are created.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created on the first onCreate in the process and reused by later instances; being static it
	 * outlives each activity, and the lifecycle methods call hooks and raise events through it.
	 */
	public static BA processBA;
    /**
     * Null from onCreate until afterFirstLayout builds it; onResume uses that null to skip posting
     * a resume while creation is still waiting for layout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and read in onCreateOptionsMenu; it stays null, and
     * onCreateOptionsMenu returns false, when no item was ever added.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * fullScreen and includeTitle are fixed settings that onCreate reads before setContentView to
	 * pick the window features.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak so that holding it does not keep a paused activity alive; set in onPause when the
     * activity is not finishing, cleared in onDestroy, and read in onCreate to finish a stale
     * instance.
     */
    public static WeakReference<Activity> previousOne;
    
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in this process builds processBA, loads the handler methods of this
		// class and records the display density for later scaling; later creations skip all of
		// that and instead finish any paused instance still held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "syvivik.free_Ads", "syvivik.free_Ads.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps the activity being created from finishing itself when
			// previousOne still refers to it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout unpauses it, so nothing treats it
        // as running before its views and globals exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features are requested here, before setContentView below, because Android only
		// accepts requestFeature before any content has been added to the window.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Drops the shared weak reference to an earlier instance's activity-level object;
        // afterFirstLayout stores a new one once this instance's object exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The root layout has no size yet during onCreate, so WaitForLayout polls for it; it is
        // posted from here only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the root layout has been measured: builds the activity-level objects, runs process
	 * and per-instance globals, then raises activity_create followed by activity_resume. An
	 * instance that is no longer current returns at the top, so a superseded activity never builds
	 * its views.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "syvivik.free_Ads", "syvivik.free_Ads.main");

        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "syvivik.free_Ads.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before _globals and activity_create because _process_globals creates
        // _mp and _sp, which activity_create loads, and _globals creates the wrappers
        // activity_create then works with.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // _activity_create receives isFirst, which is true only for the first create in this
        // process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent is checked again because it may have changed while activity_create ran; an
		// instance that lost that status stops before activity_resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached by reflection on Honeycomb and later so that the menu
        // is built again and includes items added during activity_create; any failure is only
        // printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Items are kept in call order; the list is created on the first call, so without any call it
	 * stays null and no menu is built.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
    	try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; failures of the reflective calls are printed and otherwise ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
	    		Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	    			getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over menu creation entirely and the collected items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon( bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
                        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul, so the "ExitApp" item added in
			// activity_create raises "exitapp_click", which _exitapp_click handles.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
      return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is routed to activity_actionbarhomeclick; every other id goes to the
    // framework, while the item listeners set in onCreateOptionsMenu handle clicks on the added
    // items.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Returns true whatever the hook does, so the menu is shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Focus changes are forwarded only when an activity_windowfocuschanged handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each menu item gets its own listener holding its lower-cased event name; a click raises that
	 * name plus "_click", passes the item title as the first argument and consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
        public boolean onMenuItemClick(android.view.MenuItem item) {
        	processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
        	return true;
        }
    }
	/**
	 * Returns main.class, which the handlers pass when initializing the drawer and each httpjob.
	 */
	public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook returning true consumes the key first; otherwise whether activity_keypress exists
		// is looked up on the first key and cached in onKeySubExist.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On Jelly Bean MR2 and later, Back is consumed here at once and the keypress event
			// runs later from the handler, so its answer cannot reach Android; finishing on an
			// unhandled Back is then done by HandleKeyDelayed itself.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and Back on older versions, raise the event synchronously so its
				// result decides whether the key is consumed or passed to the framework.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Works like onKeyDown but synchronously for every key: a null or true result from
		// activity_keyup consumes the key, false passes it on.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent means later getIntent calls return it instead of the one the
		// activity was started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // An instance paused before afterFirstLayout built _activity, or one that is no longer
        // current, skips the pause event and the state changes below.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause gets isFinishing as its userClosed argument, which is true when the
        // activity is being finished rather than just covered.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes isAnyActivityVisible return false and makes pending
        // WaitForLayout and ResumeMessage runs return without effect.
        mostCurrent = null;

        // A paused instance that is not finishing is remembered so a later onCreate of a new
        // instance can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so onCreate does not try to finish a destroyed activity.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Posting ResumeMessage instead of raising activity_resume here lets onResume return
        // first; the message checks again that this instance is still current when it runs.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
 	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
    	 processBA.onActivityResult(requestCode, resultCode, data);
         // The hook receives only the request and result codes; the intent data is handed to
         // processBA.onActivityResult.
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
         
	}
    /**
     * Raises the "globals" event, which _globals handles by creating fresh wrappers and zeroing
     * counters for the new instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One activity_permissionresult event is raised per permission, indexing grantResults in
            // step with permissions.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Results are delivered one event per permission in array order; an empty permissions
            // array raises no event at all.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
/**
 * Returns true whenever mostCurrent is set, which onCreate and onResume do and onPause undoes.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}

/**
 * Posted from onCreate: polls every 5 ms until the current instance's root layout has a nonzero
 * width, copies the measured size into its layout params and then calls afterFirstLayout; setting
 * the static flag first makes further runs return immediately.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		// With no current instance, for example after onPause, polling stops and the flag stays
		// false.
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
 * Holds the activity weakly so a queued message does not keep a finished activity alive;
 * activity_resume is raised only if that activity is still mostCurrent, checked before and again
 * after unpausing.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		main mc = mostCurrent;
		if (mc == null || mc != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
		if (mc != mostCurrent)
			return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
	}
}
/**
 * null until the first key event; afterwards caches whether activity_keypress exists for the life
 * of this instance, and onKeyUpSubExist does the same for activity_keyup.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
/**
 * The kc field carries the key code when the object is posted to the handler; onKeyDown also calls
 * runDirectly synchronously without posting.
 */
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		// A null or true result consumes the key; false with Back finishes the activity and still
		// reports the key as consumed; false with any other key returns false so onKeyDown passes
		// the key to the framework.
		Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public syvivik.free_Ads.starter _starter = null;
public syvivik.free_Ads.httputils2service _httputils2service = null;
public syvivik.free_Ads.b4xdrawer _drawer = null;
/**
 * _mp and _sp are static and created once per process in _process_globals, so they outlive each
 * activity instance; activity_create loads the looping music into _mp and a sound asset into _sp.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _sp = null;
/**
 * Points the next catch adds; 1 at the start of a run and raised in tiers by _body_add.
 */
public static int _flakespoints = 0;
/**
 * Catches in the current run; the bomb appears only after more than 20 and an ice-cube carrier
 * only after more than 10.
 */
public static int _flakes = 0;
/**
 * Four times the device scale, used as the base per-tick step in pixels; a scale of 2 gives 8.
 */
public static int _dpi = 0;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font1 = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font2 = null;
/**
 * Loaded from the Jmeno column; empty or "User" makes activity_resume show the nickname panel
 * instead of submitting a score.
 */
public static String _nick = "";
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
/**
 * Panel1's size right after the layout is loaded; _set_layout_properties and _set_panel_layout
 * scale from this reference to the device size.
 */
public static int _basewidth = 0;
public static int _baseheight = 0;
public stringfunctions _sf = null;
/**
 * Set to 12 in activity_create and compared with the number in the version-check reply.
 */
public static int _releaseversion = 0;
public static String _appname = "";
public anywheresoftware.b4a.sql.SQL _s = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
public static String _user = "";
public static long _now = 0L;
public anywheresoftware.b4a.objects.Timer _t = null;
public static int _counter = 0;
public static int _bodyted = 0;
public static int _bodymax = 0;
public static int _hvezdymax = 0;
public static int _hvezdyted = 0;
/**
 * Pixels each active flake moves per tick; set to _dpi when a run starts and to _dpi times the
 * points value in _body_add.
 */
public static int _rychlost = 0;
public anywheresoftware.b4a.objects.LabelWrapper _warm = null;
public anywheresoftware.b4a.objects.LabelWrapper _random = null;
public anywheresoftware.b4a.objects.LabelWrapper _body = null;
public anywheresoftware.b4a.objects.ButtonWrapper _exit_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _campaign = null;
public anywheresoftware.b4a.objects.LabelWrapper _druhel = null;
public anywheresoftware.b4a.objects.LabelWrapper _giveup = null;
public anywheresoftware.b4a.objects.LabelWrapper _hvezdy = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label21 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _casl = null;
public anywheresoftware.b4a.objects.LabelWrapper _bodyl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _runner = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _block = null;
public anywheresoftware.b4a.objects.ButtonWrapper _block1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _block2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _block3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _block4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _block5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _block6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _block7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _block8 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _block9 = null;
/**
 * Template view: its size becomes the size of every game object in _random_click, and its top, set
 * to minus its own height in activity_create, is the parked position just above the screen.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _vzor = null;
public static boolean _nahoru = false;
public anywheresoftware.b4a.objects.LabelWrapper _prikladl = null;
/**
 * Slots 1 to 9 hold the flake buttons, 10 the bomb and 11 the ice cube, assigned in
 * activity_create.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _ob = null;
/**
 * Marks which _ob slots are falling; _move moves only slots whose entry is true.
 */
public static boolean[] _active = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
/**
 * Slot chosen by _start_next as the flake after the one just caught.
 */
public static int _iplus = 0;
public static int _obheight = 0;
public static int _body_t = 0;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _music = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sound = null;
public anywheresoftware.b4a.objects.ButtonWrapper _pause = null;
public anywheresoftware.b4a.objects.ButtonWrapper _musicb = null;
/**
 * 1 starts music on resume and 0 leaves it off; mirrored in the Music column.
 */
public static int _musicplay = 0;
public anywheresoftware.b4a.objects.LabelWrapper _resume = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _newscoreimage = null;
public anywheresoftware.b4a.objects.LabelWrapper _finalscore = null;
public anywheresoftware.b4a.objects.LabelWrapper _new_game = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
/**
 * Best score, loaded from the Score_Max column and raised in _crash.
 */
public static int _scoremax = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _credits_image = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _credits = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _top10tot = null;
public anywheresoftware.b4a.objects.LabelWrapper _label31 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label13 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label14 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label15 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label16 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label17 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label18 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label19 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label20 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label22 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label23 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label24 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label25 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label26 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label27 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label28 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label29 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label30 = null;
public anywheresoftware.b4a.objects.LabelWrapper _top10but = null;
public anywheresoftware.b4a.objects.EditTextWrapper _nickname = null;
public anywheresoftware.b4a.objects.LabelWrapper _nicknamelabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _nomusic = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bomb = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ice_cube = null;
/**
 * Slot of the flake carrying the ice cube, or 11 when none does; 11 is the ice cube's own slot and
 * never a flake.
 */
public static int _icecube = 0;
public static int _active_flakes = 0;
/**
 * Builds the screen on each instance creation: wraps the activity in a drawer whose centre panel
 * gets the Main_mob5 layout, rescales all views, prepares the database, maps the object buttons
 * and sets up the timer and audio. The firstTime argument is not consulted, so the setup repeats
 * for every new instance.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
String _folder = "";
_releaseversion = (int) (12);
_appname = "SYVIVIK";
// The drawer wraps the whole activity with a 300 dip side panel, whose left panel is then removed
// so the centre panel fills the screen.
mostCurrent._drawer._initialize(mostCurrent.activityBA,main.getObject(),"Drawer",(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._activity.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)));
mostCurrent._drawer._getcenterpanel().LoadLayout("Main_mob5",mostCurrent.activityBA);
mostCurrent._drawer._getleftpanel().RemoveViewFromParent();
// Panel1 must be measured right after LoadLayout and before _set_layout_properties changes the
// view sizes, since those sizes are the reference the scaling divides by.
_basewidth = mostCurrent._panel1.getWidth();
_baseheight = mostCurrent._panel1.getHeight();
mostCurrent._font1.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Pacifico.ttf")));
mostCurrent._font2.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Acme-Regular.ttf")));
_set_layout_properties();
// The three font1 assignments come after _set_layout_properties, which gives every text view font2
// and would otherwise overwrite them.
mostCurrent._label31.setTypeface((android.graphics.Typeface)(mostCurrent._font1.getObject()));
mostCurrent._new_game.setTypeface((android.graphics.Typeface)(mostCurrent._font1.getObject()));
mostCurrent._button2.setTypeface((android.graphics.Typeface)(mostCurrent._font1.getObject()));
// The menu item's event name "ExitApp" becomes "exitapp_click" in onCreateOptionsMenu, which
// _exitapp_click handles.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Exit"),"ExitApp");
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Both branches end with the database folder in internal storage; the first one adds a move of a
// copy left on external storage, copying before deleting so that an exception in the copy leaves
// the external file in place.
if (anywheresoftware.b4a.keywords.Common.File.getExternalReadable()==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.True) { 
_folder = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 // move a database left on external storage into internal storage
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"CatchIt.db")) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"CatchIt.db",_folder,"CatchIt.db");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"CatchIt.db");
 };
 }else {
_folder = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 };
// A missing database file is created by copying the bundled Catch_it.db asset under the name
// CatchIt.db, so earlier player data is never overwritten by the asset.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_folder,"CatchIt.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Catch_it.db",_folder,"CatchIt.db");
 };
// Opens the database file in that folder, with the third argument asking for it to be created when
// absent.
mostCurrent._s.Initialize(_folder,"CatchIt.db",anywheresoftware.b4a.keywords.Common.True);
_body_t = (int) (0);
_flakes = (int) (0);
_active_flakes = (int) (0);
_flakespoints = (int) (1);
_icecube = (int) (11);
// Parks the template one full height above the screen, for example top -150 for a 150 pixel high
// view; _go_top, _reset and _random_click send objects to this top.
mostCurrent._vzor.setTop((int) (0-mostCurrent._vzor.getHeight()));
mostCurrent._bodyl.setText(BA.ObjectToCharSequence(_body_t));
// _move, _crash, _pause_down, _resume_click and _random_click all loop over these fixed slot
// numbers.
mostCurrent._ob[(int) (1)] = mostCurrent._block1;
mostCurrent._ob[(int) (2)] = mostCurrent._block2;
mostCurrent._ob[(int) (3)] = mostCurrent._block3;
mostCurrent._ob[(int) (4)] = mostCurrent._block4;
mostCurrent._ob[(int) (5)] = mostCurrent._block5;
mostCurrent._ob[(int) (6)] = mostCurrent._block6;
mostCurrent._ob[(int) (7)] = mostCurrent._block7;
mostCurrent._ob[(int) (8)] = mostCurrent._block8;
mostCurrent._ob[(int) (9)] = mostCurrent._block9;
mostCurrent._ob[(int) (10)] = mostCurrent._bomb;
mostCurrent._ob[(int) (11)] = mostCurrent._ice_cube;
// A 40 ms interval allows up to 25 ticks a second, each calling _move through _t_tick;
// _random_click and _resume_click enable it, _crash and _pause_down disable it.
mostCurrent._t.Initialize(processBA,"t",(long) (40));
_mp.Initialize();
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Krayzius & Brainstorm - Virtual Boy.mp3");
// Music plays at a tenth of full volume on both channels and loops until paused.
_mp.SetVolume((float) (0.1),(float) (0.1));
_mp.setLooping(anywheresoftware.b4a.keywords.Common.True);
_sp.Initialize();
_sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"snowflake_hit2.wav");
// With a device scale of 3 this gives 12 pixels per tick, about 300 pixels a second at 25 ticks,
// before any catch raises the speed.
_dpi = (int) (4*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_flakes = (int) (0);
_active_flakes = (int) (0);
_flakespoints = (int) (1);
_icecube = (int) (11);
return "";
}
/**
 * Leaving the activity pauses the music and the game, so play never continues in the background,
 * and takes the banner down, as activity_resume puts up a new one.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_mp.Pause();
_pause_down();
mostCurrent._adview1.RemoveView();
return "";
}
/**
 * Runs on each resume: reloads the stored player, either asks for a nickname or submits the best
 * score, requests the version and top list, restores music and puts a fresh banner at the bottom
 * of panel2.
 */
public static String  _activity_resume() throws Exception{
int _adviewheight = 0;
_refresh_from_db();
// An empty nickname or the value "User" shows panel5 for entry and hides panel2; _button2_click or
// _nickname_enterpressed swap them back and submit once a name is saved.
if ((_nick).equals("") || (_nick).equals("User")) { 
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel5.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nickname.setText(BA.ObjectToCharSequence(""));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please change your nickname above"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_add_score();
 };
// _add_score, _check_version and _check_score each ping first through _connected, so one resume
// can run three pings and, offline, shows one toast per request.
_check_version();
_check_score();
// Music is started only when the stored flag is 1; with 0 the buttons keep their current
// visibility.
if (_musicplay==1) { 
_mp.Play();
mostCurrent._music.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._music.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nomusic.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nomusic.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// A new banner object is set up on each resume, because _activity_pause removed the previous one
// from panel2.
mostCurrent._adview1.Initialize2(mostCurrent.activityBA,"bottom_banner","ca-app-pub-0000000000000000/0000000000",mostCurrent._adview1.SIZE_SMART_BANNER);
 // banner height depends on screen size and orientation
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
// Below 6 on the approximate screen size, a screen wider than tall gets a 32 dip banner and a
// taller one 50 dip; larger screens get 90 dip. A portrait phone thus gets 50 dip placed at 100%y
// minus 50 dip.
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_adviewheight = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
 }else {
_adviewheight = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 };
 }else {
_adviewheight = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
 };
mostCurrent._adview1.LoadAd();
// The banner spans the full width at the bottom inside panel2, so it is hidden along with panel2
// while a run is being played.
mostCurrent._panel2.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_adviewheight),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_adviewheight);
return "";
}
/**
 * The ad event handlers only write a log line; no reload is attempted here.
 */
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("42686977","screen dismissed",0);
return "";
}
public static String  _ad_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("42555905","failed: "+_error,0);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("42621441","received",0);
return "";
}
/**
 * Submits the score of one finished run that did not beat the best, as a JSON array with one
 * object: P1 nickname, P2 score, P3 app name. The job name job_TK_add_new_score routes the reply
 * to case 2 of _jobdone.
 */
public static String  _add_new_score(int _score) throws Exception{
anywheresoftware.b4a.objects.collections.List _jsarr = null;
anywheresoftware.b4a.objects.collections.Map _jsobj = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jg = null;
syvivik.free_Ads.httpjob _request = null;
// Without a connection nothing is queued and only a toast appears; the score is not kept for a
// later retry.
if (_connected()) { 
_jsarr = new anywheresoftware.b4a.objects.collections.List();
_jsobj = new anywheresoftware.b4a.objects.collections.Map();
_jsarr.Initialize();
_jsobj.Initialize();
_jsobj.Put((Object)("P1"),(Object)(_nick));
_jsobj.Put((Object)("P2"),(Object)(_score));
_jsobj.Put((Object)("P3"),(Object)(_appname));
_jsarr.Add((Object)(_jsobj.getObject()));
_jg = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jg.Initialize2(_jsarr);
_request = new syvivik.free_Ads.httpjob();
_request._initialize(processBA,"job_TK_add_new_score",main.getObject());
_request._poststring("http://scores.example/APP/APP_add_score.php",_jg.ToString());
}else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("no internet connection"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Same request as _add_new_score, but P2 carries the stored best score and the job name
 * job_TK_add_score sends the reply to case 1 of _jobdone, which shows the rank.
 */
public static String  _add_score() throws Exception{
anywheresoftware.b4a.objects.collections.List _jsarr = null;
anywheresoftware.b4a.objects.collections.Map _jsobj = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jg = null;
syvivik.free_Ads.httpjob _request = null;
if (_connected()) { 
_jsarr = new anywheresoftware.b4a.objects.collections.List();
_jsobj = new anywheresoftware.b4a.objects.collections.Map();
_jsarr.Initialize();
_jsobj.Initialize();
_jsobj.Put((Object)("P1"),(Object)(_nick));
_jsobj.Put((Object)("P2"),(Object)(_scoremax));
_jsobj.Put((Object)("P3"),(Object)(_appname));
_jsarr.Add((Object)(_jsobj.getObject()));
_jg = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jg.Initialize2(_jsarr);
_request = new syvivik.free_Ads.httpjob();
_request._initialize(processBA,"job_TK_add_score",main.getObject());
_request._poststring("http://scores.example/APP/APP_add_score.php",_jg.ToString());
}else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("no internet connection"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Each flake button, on touch down, scores and parks itself through _go_top and then releases the
 * next flake in the ring; the nine handlers differ only in the slot number passed.
 */
public static String  _block1_down() throws Exception{
_go_top((int) (1));
_start_next((int) (1));
return "";
}
public static String  _block2_down() throws Exception{
_go_top((int) (2));
_start_next((int) (2));
return "";
}
public static String  _block3_down() throws Exception{
_go_top((int) (3));
_start_next((int) (3));
return "";
}
public static String  _block4_down() throws Exception{
_go_top((int) (4));
_start_next((int) (4));
return "";
}
public static String  _block5_down() throws Exception{
_go_top((int) (5));
_start_next((int) (5));
return "";
}
public static String  _block6_down() throws Exception{
_go_top((int) (6));
_start_next((int) (6));
return "";
}
public static String  _block7_down() throws Exception{
_go_top((int) (7));
_start_next((int) (7));
return "";
}
public static String  _block8_down() throws Exception{
_go_top((int) (8));
_start_next((int) (8));
return "";
}
public static String  _block9_down() throws Exception{
_go_top((int) (9));
_start_next((int) (9));
return "";
}
/**
 * Scores one caught object: counts it, adds the current points, shows the new total, sets the
 * speed and then chooses the points for the next catch. With _dpi 8: the first catch adds 1, total
 * 1, speed 8, count 1 gives 2 points. The fifth catch adds 2 and raises the count to 5, so the
 * sixth adds 3 and the speed becomes 24.
 */
public static String  _body_add() throws Exception{
_flakes = (int) (_flakes+1);
_body_t = (int) (_body_t+_flakespoints);
mostCurrent._bodyl.setText(BA.ObjectToCharSequence(_body_t));
// The speed is derived before the tier update below, so it uses the points value just added and
// lags one catch behind the new tier.
_rychlost = (int) (_dpi*_flakespoints);
 // points per flake grow with the number of flakes caught
if (_flakes<5) { 
_flakespoints = (int) (2);
 }else {
// The bands are tested in order: 5 to 14 catches give 3, 15 to 29 give 4, 30 to 49 give 5, 50 to
// 69 give 6, 70 to 99 give 7, 100 to 149 give 8, 150 to 199 give 9, 200 to 259 give 10 and 260 to
// 319 give 11.
if (_flakes>=5 && _flakes<15) { 
_flakespoints = (int) (3);
 }else {
if (_flakes>=15 && _flakes<30) { 
_flakespoints = (int) (4);
 }else {
if (_flakes>=30 && _flakes<50) { 
_flakespoints = (int) (5);
 }else {
if (_flakes>=50 && _flakes<70) { 
_flakespoints = (int) (6);
 }else {
if (_flakes>=70 && _flakes<100) { 
_flakespoints = (int) (7);
 }else {
if (_flakes>=100 && _flakes<150) { 
_flakespoints = (int) (8);
 }else {
if (_flakes>=150 && _flakes<200) { 
_flakespoints = (int) (9);
 }else {
if (_flakes>=200 && _flakes<260) { 
_flakespoints = (int) (10);
 }else {
if (_flakes>=260 && _flakes<320) { 
_flakespoints = (int) (11);
 }else {
if (_flakes>=260 && _flakes<320) { 
_flakespoints = (int) (12);
 }else {
if (_flakes>=260 && _flakes<320) { 
_flakespoints = (int) (13);
 }else {
if (_flakes>=260 && _flakes<320) { 
_flakespoints = (int) (14);
 }else {
if (_flakes>=260 && _flakes<320) { 
_flakespoints = (int) (15);
 }else {
if (_flakes>=260 && _flakes<320) { 
_flakespoints = (int) (16);
 }else {
if (_flakes>=260 && _flakes<320) { 
_flakespoints = (int) (17);
 }else {
if (_flakes>=260 && _flakes<320) { 
_flakespoints = (int) (18);
 }else {
_flakespoints = (int) (19);
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
 };
return "";
}
/**
 * Touching the bomb ends the run immediately, with no points added.
 */
public static String  _bomb_down() throws Exception{
_crash();
return "";
}
public static String  _button1_down() throws Exception{
return "";
}
/**
 * Saves a non-empty nickname into User row 1 with a bound parameter, reloads the stored values,
 * swaps panel5 for panel2 and submits the best score under the new name; an empty field only shows
 * a toast.
 */
public static String  _button2_click() throws Exception{
if ((mostCurrent._nickname.getText()).equals("") == false) { 
mostCurrent._s.ExecNonQuery2("UPDATE User SET Jmeno = ?  WHERE ID = 1",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._nickname.getText()}));
_refresh_from_db();
mostCurrent._panel5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_add_score();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("You have to enter your nickname"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Requests the top list: P1 and P2 are fixed "1" strings and P3 is the app name. The reply fills
 * the twenty top-list labels in case 3 of _jobdone.
 */
public static String  _check_score() throws Exception{
anywheresoftware.b4a.objects.collections.List _jsarr = null;
anywheresoftware.b4a.objects.collections.Map _jsobj = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jg = null;
syvivik.free_Ads.httpjob _request = null;
if (_connected()) { 
_jsarr = new anywheresoftware.b4a.objects.collections.List();
_jsobj = new anywheresoftware.b4a.objects.collections.Map();
_jsarr.Initialize();
_jsobj.Initialize();
_jsobj.Put((Object)("P1"),(Object)("1"));
_jsobj.Put((Object)("P2"),(Object)("1"));
_jsobj.Put((Object)("P3"),(Object)(_appname));
_jsarr.Add((Object)(_jsobj.getObject()));
_jg = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jg.Initialize2(_jsarr);
_request = new syvivik.free_Ads.httpjob();
_request._initialize(processBA,"job_TK_check_score",main.getObject());
_request._poststring("http://scores.example/APP/APP_check_scores.php",_jg.ToString());
}else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("no internet connection"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Sends the app name as P1 with fixed P2 and P3; case 0 of _jobdone compares the reply with
 * _releaseversion.
 */
public static String  _check_version() throws Exception{
anywheresoftware.b4a.objects.collections.List _jsarr = null;
anywheresoftware.b4a.objects.collections.Map _jsobj = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jg = null;
syvivik.free_Ads.httpjob _request = null;
if (_connected()) { 
_jsarr = new anywheresoftware.b4a.objects.collections.List();
_jsobj = new anywheresoftware.b4a.objects.collections.Map();
_jsarr.Initialize();
_jsobj.Initialize();
_jsobj.Put((Object)("P1"),(Object)(_appname));
_jsobj.Put((Object)("P2"),(Object)("1"));
_jsobj.Put((Object)("P3"),(Object)("1"));
_jsarr.Add((Object)(_jsobj.getObject()));
_jg = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jg.Initialize2(_jsarr);
_request = new syvivik.free_Ads.httpjob();
_request._initialize(processBA,"job_TK_version_check",main.getObject());
_request._poststring("http://scores.example/APP/APP_check_version.php",_jg.ToString());
}else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("no internet connection"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Decides connectivity by running one shell ping to the host named by the ping.host system
 * property, or the built-in default when it is unset, and returns true when nothing was written to
 * the error output. Both outputs are logged on each call, and every request helper calls this
 * before building its request.
 */
public static boolean  _connected() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _outstd = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _outerr = null;
_outstd = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_outerr = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_outstd.Initialize();
_outerr.Initialize();
 // online when a single ping produces no error output
new anywheresoftware.b4a.phone.Phone().Shell("ping -c 1 "+System.getProperty("ping.host","8.8.8.8"),(String[])(anywheresoftware.b4a.keywords.Common.Null),_outstd.getObject(),_outerr.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("45111820","======= Response ========",0);
anywheresoftware.b4a.keywords.Common.LogImpl("45111821",BA.ObjectToString(_outstd),0);
anywheresoftware.b4a.keywords.Common.LogImpl("45111822","======= Error ===========",0);
anywheresoftware.b4a.keywords.Common.LogImpl("45111823",BA.ObjectToString(_outerr),0);
anywheresoftware.b4a.keywords.Common.LogImpl("45111824","======================",0);
return (_outerr.ToString()).equals("");
}
/**
 * Ends the run: stops the timer, disables pause and the objects in slots 1 to 10, and shows panel3
 * with the final score. A new best is stored in User row 1 and sent through _add_score, whose
 * reply shows the rank; any other score goes out through _add_new_score. The top list is requested
 * in both cases.
 */
public static String  _crash() throws Exception{
int _i = 0;
mostCurrent._pause.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._new_game.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._t.setEnabled(anywheresoftware.b4a.keywords.Common.False);
{
final int step6 = 1;
final int limit6 = (int) (10);
for (_i = (int) (1) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
mostCurrent._ob[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }
};
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._finalscore.setText(BA.ObjectToCharSequence(_body_t));
// Only a strictly higher score is a new best, so a run that equals it takes the else branch and
// hides the new-score image.
if (_body_t>_scoremax) { 
mostCurrent._newscoreimage.setVisible(anywheresoftware.b4a.keywords.Common.True);
_scoremax = _body_t;
mostCurrent._s.ExecNonQuery2("UPDATE User SET Score_Max = ?  WHERE ID = 1",anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{_scoremax}));
_refresh_from_db();
_add_score();
 }else {
_add_new_score(_body_t);
mostCurrent._newscoreimage.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_check_score();
return "";
}
/**
 * Opens the credits panel and enables the image so that tapping it closes the panel again in
 * _credits_image_click.
 */
public static String  _credits_click() throws Exception{
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._credits_image.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _credits_image_click() throws Exception{
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._credits_image.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _exit_btn_click() throws Exception{
return "";
}
/**
 * Reached from the Exit menu item; it finishes this activity.
 */
public static String  _exitapp_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Raised for each new activity instance before activity_create: replaces the view wrappers with
 * new empty ones and zeroes the counters, so no wrapper still points at an earlier instance's
 * views. Static settings such as _scoremax and _musicplay are zeroed too and restored by
 * _refresh_from_db in activity_resume.
 */
public static String  _globals() throws Exception{
mostCurrent._drawer = new syvivik.free_Ads.b4xdrawer();
_flakespoints = 0;
_flakes = 0;
_dpi = 0;
mostCurrent._font1 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._font2 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._nick = "";
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_basewidth = 0;
_baseheight = 0;
mostCurrent._sf = new stringfunctions();
_releaseversion = 0;
mostCurrent._appname = "";
mostCurrent._s = new anywheresoftware.b4a.sql.SQL();
mostCurrent._c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._user = "";
_now = 0L;
mostCurrent._t = new anywheresoftware.b4a.objects.Timer();
_counter = 0;
_bodyted = 0;
_bodymax = 0;
_hvezdymax = 0;
_hvezdyted = 0;
_rychlost = 0;
mostCurrent._warm = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._random = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._body = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._exit_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._campaign = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._druhel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._giveup = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._hvezdy = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label21 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._casl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bodyl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._runner = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._block = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._block1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._block2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._block3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._block4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._block5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._block6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._block7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._block8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._block9 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vzor = new anywheresoftware.b4a.objects.ImageViewWrapper();
_nahoru = false;
mostCurrent._prikladl = new anywheresoftware.b4a.objects.LabelWrapper();
// 22 slots are allocated and each filled with an empty wrapper so none is null; activity_create
// then points slots 1 to 11 at the real buttons.
mostCurrent._ob = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (22)];
{
int d0 = mostCurrent._ob.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._ob[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
// Java initializes every entry to false, so no object falls until _random_click or _start_next
// activates one.
_active = new boolean[(int) (22)];
;
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_iplus = 0;
_obheight = 0;
_body_t = 0;
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._music = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sound = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pause = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._musicb = new anywheresoftware.b4a.objects.ButtonWrapper();
_musicplay = 0;
mostCurrent._resume = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._newscoreimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._finalscore = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._new_game = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
_scoremax = 0;
mostCurrent._credits_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._credits = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._top10tot = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label31 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label13 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label14 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label15 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label16 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label17 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label18 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label19 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label20 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label22 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label23 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label24 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label25 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label26 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label27 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label28 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label29 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label30 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._top10but = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._nickname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._nicknamelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel5 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._nomusic = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bomb = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ice_cube = new anywheresoftware.b4a.objects.ButtonWrapper();
_icecube = 0;
_active_flakes = 0;
return "";
}
/**
 * Used for each tap on a flake or the ice cube and when the bomb passes the bottom: scores through
 * _body_add, marks the slot inactive and parks it at the template's top above the screen.
 */
public static String  _go_top(int _i) throws Exception{
_body_add();
_active[_i] = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._ob[_i].setTop(mostCurrent._vzor.getTop());
return "";
}
/**
 * Tapping the ice cube scores like a flake, parks slot 11 and resets _icecube to 11, so its
 * carrier falls at full speed again and _start_next may choose a new carrier.
 */
public static String  _ice_cube_down() throws Exception{
_go_top((int) (11));
_icecube = (int) (11);
return "";
}
/**
 * Handles the replies of all HTTP jobs started here, chosen by job name in switch order: 0 version
 * check, 1 best-score submit, 2 single-score submit, 3 top list. A failed job shows a toast, logs
 * the error and hides any progress dialog; either way the job is released at the end.
 */
public static String  _jobdone(syvivik.free_Ads.httpjob _job) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _act = null;
_act = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
// _sf is initialized on each reply before its helpers process the response text below.
mostCurrent._sf._initialize(processBA);
if (_job._success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("44784132",_job._getstring(),0);
switch (BA.switchObjectToInt(_job._jobname,"job_TK_version_check","job_TK_add_score","job_TK_add_new_score","job_TK_check_score")) {
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("44784135","version check"+mostCurrent._sf._vvvvvvv4(_job._getstring()),0);
// The update prompt appears only when the processed reply is not "nothing", is numeric and exceeds
// _releaseversion; a reply of 13 against 12 shows the message box and then opens the store page in
// a browser, while 12 does nothing.
if ((mostCurrent._sf._vvvvvvv4(_job._getstring())).equals("nothing") == false && anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._sf._vvvvvvv4(_job._getstring())) && _releaseversion<(double)(Double.parseDouble(mostCurrent._sf._vvvvvvv4(_job._getstring())))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("There is updated version available"),BA.ObjectToCharSequence("UPDATE"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_act.OpenBrowser("https://play.google.com/store/apps/details?id=syvivik.free_Ads")));
 };
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.LogImpl("44784159","score check"+mostCurrent._sf._vvvvvvv4(_job._getstring()),0);
if ((mostCurrent._sf._vvvvvvv4(_job._getstring())).equals("nothing") == false && anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._sf._vvvvvvv4(_job._getstring()))) { 
// The rank is appended to the best score: with a best of 150 and a processed reply of 7 the label
// shows "150 (TOP 7)", replacing the plain score set by _refresh_from_db.
mostCurrent._body.setText(BA.ObjectToCharSequence(BA.NumberToString(_scoremax)+(" (TOP ")+mostCurrent._sf._vvvvvvv4(_job._getstring())+(")")));
 };
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.LogImpl("44784182","score check"+mostCurrent._sf._vvvvvvv4(_job._getstring()),0);
// The reply is checked but nothing is shown for a single-score submit.
if ((mostCurrent._sf._vvvvvvv4(_job._getstring())).equals("nothing") == false && anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._sf._vvvvvvv4(_job._getstring()))) { 
 };
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.LogImpl("44784203","top scores check"+mostCurrent._sf._vvvvvvv4(_job._getstring()),0);
 // response holds name/score pairs separated by "--xx--xx--"
if ((mostCurrent._sf._vvvvvvv4(_job._getstring())).equals("nothing") == false && mostCurrent._sf._vvv7(mostCurrent._sf._vvvvvvv4(_job._getstring()))>1) { 
mostCurrent._label11.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (1))));
mostCurrent._label21.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (2))));
mostCurrent._label12.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (3))));
mostCurrent._label22.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (4))));
mostCurrent._label13.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (5))));
mostCurrent._label23.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (6))));
mostCurrent._label14.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (7))));
mostCurrent._label24.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (8))));
mostCurrent._label15.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (9))));
mostCurrent._label25.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (10))));
mostCurrent._label16.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (11))));
mostCurrent._label26.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (12))));
mostCurrent._label17.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (13))));
mostCurrent._label27.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (14))));
mostCurrent._label18.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (15))));
mostCurrent._label28.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (16))));
mostCurrent._label19.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (17))));
mostCurrent._label29.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (18))));
mostCurrent._label20.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (19))));
mostCurrent._label30.setText(BA.ObjectToCharSequence(mostCurrent._sf._vvvvvv6(mostCurrent._sf._vvvvvvv4(_job._getstring()),"--xx--xx--",(int) (20))));
 };
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error sending request."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("44784241",_job._errormessage,0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
// Releasing the job happens after both the success and the failure branch.
_job._release();
return "";
}
/**
 * Tapping this label or the top10tot panel itself hides the top list.
 */
public static String  _label31_click() throws Exception{
mostCurrent._top10tot.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._top10tot.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Advances the game one tick: each active flake in slots 1 to 9 falls by _rychlost pixels, may
 * release the next flake and ends the run if it passes the bottom; then the bomb moves or may
 * appear, and the ice cube is placed on its carrier.
 */
public static String  _move() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (9);
for (_i = (int) (1) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
if (_active[_i]==anywheresoftware.b4a.keywords.Common.True) { 
 // the flake carrying the ice cube falls at half speed
if (_icecube==_i) { 
// The half step is computed as a double and truncated after adding, so at speed 15 the carrier
// moves 7 pixels per tick.
mostCurrent._ob[_i].setTop((int) (mostCurrent._ob[_i].getTop()+_rychlost*1/2.0));
 }else {
mostCurrent._ob[_i].setTop((int) (mostCurrent._ob[_i].getTop()+_rychlost*1));
 };
// Once a flake's top lies deeper than its own height, each tick may release the next flake: Rnd(0,
// 500) must come out below twice the speed, so at speed 8 the values 0 to 15 succeed, 16 of 500.
if (mostCurrent._ob[_i].getTop()>mostCurrent._ob[_i].getHeight()) { 
if (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (500))<_rychlost*2) { 
_start_next(_i);
 };
 };
// A flake whose top is more than 5 pixels past the screen height was missed and the run ends;
// _crash is called inside the loop, so the remaining flakes are still processed this tick.
if (mostCurrent._ob[_i].getTop()-5>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
_crash();
 };
 };
 }
};
// The bomb falls at full speed, and when it passes the bottom it is parked through _go_top, which
// also runs _body_add.
if (_active[(int) (10)]==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._ob[(int) (10)].setTop((int) (mostCurrent._ob[(int) (10)].getTop()+_rychlost*1));
if (mostCurrent._ob[(int) (10)].getTop()-5>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
_go_top((int) (10));
 };
 }else {
// An inactive bomb may appear only after more than 20 catches and when Rnd(0, 100) gives 0 or 1;
// it keeps its parked top and gets a random left edge.
if (_flakes>20 && anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (100))<2 && _active[(int) (10)]==anywheresoftware.b4a.keywords.Common.False) { 
// Rnd(width, screen width) minus the width keeps the object on screen: a 100 pixel wide bomb on a
// 1080 pixel screen gets a left of 0 to 979.
mostCurrent._ob[(int) (10)].setLeft((int) (anywheresoftware.b4a.keywords.Common.Rnd(mostCurrent._ob[(int) (10)].getWidth(),anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width)-mostCurrent._ob[(int) (10)].getWidth()));
_active[(int) (10)] = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 // icecube 11 means no flake carries the ice cube
if (_icecube!=11) { 
// Copying the carrier's position on each tick makes the ice cube ride on that flake.
mostCurrent._ob[(int) (11)].setTop(mostCurrent._ob[_icecube].getTop());
mostCurrent._ob[(int) (11)].setLeft(mostCurrent._ob[_icecube].getLeft());
mostCurrent._ob[(int) (11)].setLeft(mostCurrent._ob[_icecube].getLeft());
 };
return "";
}
/**
 * Stops the music, stores 0 in the Music column and swaps to the nomusic button; _nomusic_down
 * does the reverse and stores 1.
 */
public static String  _music_down() throws Exception{
_mp.Pause();
_musicplay = (int) (0);
mostCurrent._s.ExecNonQuery2("UPDATE User SET Music = ?  WHERE ID = 1",anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{_musicplay}));
mostCurrent._music.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._music.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nomusic.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nomusic.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Leads from the game-over panel back to panel2 with the start label enabled; the run itself
 * starts only in _random_click.
 */
public static String  _new_game_click() throws Exception{
mostCurrent._new_game.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._random.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pause.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same steps as _button2_click, triggered by Enter in the nickname field.
 */
public static String  _nickname_enterpressed() throws Exception{
if ((mostCurrent._nickname.getText()).equals("") == false) { 
mostCurrent._s.ExecNonQuery2("UPDATE User SET Jmeno = ?  WHERE ID = 1",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._nickname.getText()}));
_refresh_from_db();
mostCurrent._panel5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_add_score();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("You have to enter your nickname"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _nomusic_down() throws Exception{
_mp.Play();
_musicplay = (int) (1);
mostCurrent._s.ExecNonQuery2("UPDATE User SET Music = ?  WHERE ID = 1",anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{_musicplay}));
mostCurrent._music.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._music.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nomusic.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nomusic.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Stops the timer and disables objects 1 to 10 where they are, so positions are kept; panel2 shows
 * resume and also the start label, which begins a fresh run instead. _activity_pause also calls
 * this, so leaving the app pauses a run.
 */
public static String  _pause_down() throws Exception{
int _i = 0;
mostCurrent._random.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._t.setEnabled(anywheresoftware.b4a.keywords.Common.False);
{
final int step2 = 1;
final int limit2 = (int) (10);
for (_i = (int) (1) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
mostCurrent._ob[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }
};
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._resume.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._resume.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs each module's process-level setup in a fixed order, this class second; the flag is set
 * before the calls, so after an exception the setup is not retried on later calls and the
 * exception is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
	    processGlobalsRun = true;
		try {
		        dateutils._process_globals();
		        _process_globals();
		        starter._process_globals();
		        httputils2service._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Creates the two static players, once per process through initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_sp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
/**
 * Starts a new run: hides panel2, resets score, count, points and the ice-cube carrier, sets the
 * speed to _dpi, sizes objects 1 to 11 like the template and parks them at its top, makes flake 1
 * the one active object and starts the timer. Flake 1 keeps whatever left edge it had before.
 */
public static String  _random_click() throws Exception{
int _i = 0;
mostCurrent._random.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_body_t = (int) (0);
_flakes = (int) (0);
_active_flakes = (int) (0);
_flakespoints = (int) (1);
_icecube = (int) (11);
mostCurrent._bodyl.setText(BA.ObjectToCharSequence(_body_t));
_rychlost = _dpi;
mostCurrent._pause.setEnabled(anywheresoftware.b4a.keywords.Common.True);
{
final int step4 = 1;
final int limit4 = (int) (11);
for (_i = (int) (1) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_active[_i] = anywheresoftware.b4a.keywords.Common.False;
 }
};
_active[(int) (1)] = anywheresoftware.b4a.keywords.Common.True;
_active_flakes = (int) (1);
{
final int step12 = 1;
final int limit12 = (int) (11);
for (_i = (int) (1) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12))) {
mostCurrent._ob[_i].setWidth(mostCurrent._vzor.getWidth());
mostCurrent._ob[_i].setHeight(mostCurrent._vzor.getHeight());
mostCurrent._ob[_i].setTop(mostCurrent._vzor.getTop());
mostCurrent._ob[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._t.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Reads the User table and uses its first row: best score, nickname and music flag go into statics
 * and labels. With no rows nothing changes; the cursor is closed in both cases.
 */
public static String  _refresh_from_db() throws Exception{
mostCurrent._c.setObject((android.database.Cursor)(mostCurrent._s.ExecQuery("SELECT ID, Jmeno, Live, Slow, Body_dnes, Posledni_prihlaseni, Dnu_v_rade, Score_Max, Music, Sound FROM User")));
if (mostCurrent._c.getRowCount()>0) { 
mostCurrent._c.setPosition((int) (0));
_scoremax = mostCurrent._c.GetInt("Score_Max");
mostCurrent._nick = mostCurrent._c.GetString("Jmeno");
mostCurrent._nicknamelabel.setText(BA.ObjectToCharSequence(mostCurrent._nick));
mostCurrent._body.setText(BA.ObjectToCharSequence(_scoremax));
_musicplay = mostCurrent._c.GetInt("Music");
 };
mostCurrent._c.Close();
return "";
}
/**
 * Parks objects 1 to 11 at the template's top, leaves flake 1 as the only active one and shows
 * block1; unlike _random_click it leaves score, speed and timer alone.
 */
public static String  _reset() throws Exception{
int _i = 0;
_nahoru = anywheresoftware.b4a.keywords.Common.False;
{
final int step3 = 1;
final int limit3 = (int) (11);
for (_i = (int) (1) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
mostCurrent._ob[_i].setTop(mostCurrent._vzor.getTop());
_active[_i] = anywheresoftware.b4a.keywords.Common.False;
 }
};
_active[(int) (1)] = anywheresoftware.b4a.keywords.Common.True;
_active_flakes = (int) (1);
mostCurrent._block1.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Reverses _pause_down: re-enables objects 1 to 10 and the timer, disables the start label and
 * hides panel2 and resume.
 */
public static String  _resume_click() throws Exception{
int _i = 0;
mostCurrent._random.setEnabled(anywheresoftware.b4a.keywords.Common.False);
{
final int step2 = 1;
final int limit2 = (int) (10);
for (_i = (int) (1) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
mostCurrent._ob[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._t.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._resume.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._resume.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The three font helpers give a view font2; _set_layout_properties and _set_panel_layout call them
 * while walking the views.
 */
public static String  _set_button_font(anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception{
_btn.setTypeface((android.graphics.Typeface)(mostCurrent._font2.getObject()));
return "";
}
public static String  _set_label_font(anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._font2.getObject()));
return "";
}
/**
 * Scales each direct child of the activity from the reference size to the device size: top and
 * height by the height ratio, left and width by the width ratio. With a reference width of 360 and
 * a device width of 1080 the ratio is 3, so a view at left 20 that is 100 wide moves to 60 and
 * becomes 300 wide.
 */
public static String  _set_layout_properties() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
 // scales every view from the designer size (Panel1) to the device size
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._activity.getNumberOfViews()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_cv = mostCurrent._activity.GetView(_i);
_cv.setTop((int) (_cv.getTop()*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)_baseheight));
_cv.setLeft((int) (_cv.getLeft()*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width/(double)_basewidth));
 // square views stay square
if (_cv.getHeight()==_cv.getWidth()) { 
_cv.setHeight((int) (_cv.getWidth()*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width/(double)_basewidth));
 }else {
_cv.setHeight((int) (_cv.getHeight()*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)_baseheight));
 };
_cv.setWidth((int) (_cv.getWidth()*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width/(double)_basewidth));
// Button and EditText are subclasses of TextView, so they get font2 through this branch as well as
// through their own.
if (_cv.getObjectOrNull() instanceof android.widget.TextView) {
_set_label_font((anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_cv.getObject())));};
if (_cv.getObjectOrNull() instanceof android.widget.EditText) {
_set_textbox_font((anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_cv.getObject())));};
if (_cv.getObjectOrNull() instanceof android.widget.Button) {
_set_button_font((anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_cv.getObject())));};
// A panel is moved to the origin of its parent after scaling, and its children are scaled
// recursively with the device-to-reference ratios rather than ratios of the panel.
if (mostCurrent._activity.GetView(_i).getObjectOrNull() instanceof android.view.ViewGroup) {
_cv.setLeft((int) (0));
_cv.setTop((int) (0));
_set_panel_layout((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.GetView(_i).getObject())));
 };
 }
};
return "";
}
/**
 * Applies the same scaling to the children of one panel and recurses into nested panels; a panel
 * with no children gives a loop limit of -1, so the body never runs.
 */
public static String  _set_panel_layout(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
{
final int step2 = 1;
final int limit2 = (int) (_pnl.getNumberOfViews()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_cv = _pnl.GetView(_i);
_cv.setTop((int) (_cv.getTop()*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)_baseheight));
_cv.setLeft((int) (_cv.getLeft()*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width/(double)_basewidth));
if (_cv.getHeight()==_cv.getWidth()) { 
_cv.setHeight((int) (_cv.getWidth()*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width/(double)_basewidth));
 }else {
_cv.setHeight((int) (_cv.getHeight()*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)_baseheight));
 };
_cv.setWidth((int) (_cv.getWidth()*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width/(double)_basewidth));
if (_cv.getObjectOrNull() instanceof android.widget.TextView) {
_set_label_font((anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_cv.getObject())));};
if (_cv.getObjectOrNull() instanceof android.widget.Button) {
_set_button_font((anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_cv.getObject())));};
if (_cv.getObjectOrNull() instanceof android.widget.EditText) {
_set_textbox_font((anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_cv.getObject())));};
if (_pnl.GetView(_i).getObjectOrNull() instanceof android.view.ViewGroup) {
_cv.setLeft((int) (0));
_cv.setTop((int) (0));
_set_panel_layout((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pnl.GetView(_i).getObject())));
 };
 }
};
return "";
}
public static String  _set_textbox_font(anywheresoftware.b4a.objects.EditTextWrapper _txt) throws Exception{
_txt.setTypeface((android.graphics.Typeface)(mostCurrent._font2.getObject()));
return "";
}
/**
 * Releases the flake after _i if it is not already falling, for example 4 gives 5 and 9 gives 1:
 * it gets a random left that keeps it on screen and becomes active at its parked top. After more
 * than 10 catches, with Rnd(0, 100) below 10 and no carrier yet, it also becomes the ice-cube
 * carrier.
 */
public static String  _start_next(int _i) throws Exception{
 // flakes 1..9 are used in a ring
if (_i==9) { 
_iplus = (int) (1);
 }else {
_iplus = (int) (_i+1);
 };
// A next flake that is already falling is left alone, so a catch never restarts a flake in flight.
if (_active[_iplus]==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._ob[_iplus].setLeft((int) (anywheresoftware.b4a.keywords.Common.Rnd(mostCurrent._ob[_iplus].getWidth(),anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width)-mostCurrent._ob[_iplus].getWidth()));
if (_flakes>10 && anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (100))<10 && _icecube==11 && _iplus<10) { 
_icecube = _iplus;
 };
_active[_iplus] = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Each timer tick performs one _move step.
 */
public static String  _t_tick() throws Exception{
_move();
return "";
}
/**
 * Requests a fresh top list and shows the top10tot panel at once; the labels change only when
 * _jobdone handles the reply, so earlier values show until then.
 */
public static String  _top10but_click() throws Exception{
_check_score();
mostCurrent._top10tot.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._top10tot.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _top10tot_click() throws Exception{
mostCurrent._top10tot.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._top10tot.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
