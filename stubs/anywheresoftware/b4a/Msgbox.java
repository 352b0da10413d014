// Stand-in for the toolkit runtime's Msgbox: the message box shown over the activity.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	static Dialog visibleDialog;

	public static void show(Dialog dialog) {
		dismiss(false);
		visibleDialog = dialog;
		dialog.show();
	}

	public static void dismiss(boolean includeAsync) {
		if (visibleDialog != null) {
			isDismissing = true;
			visibleDialog.dismiss();
			visibleDialog = null;
		}
	}
}
