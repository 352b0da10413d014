// Stand-in for the toolkit runtime's ServiceHelper: starting the app's starter service.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** The starter has no service to wait for here, so the activity goes on at once (true). */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isService) {
			return true;
		}
	}
}
