/*
 * Drives main the way a finger and the clock would, settling the main looper and any outstanding
 * requests after each action, and reads back views and the saved User row.
 */
package syvivik.free_Ads;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import anywheresoftware.b4a.objects.ViewWrapper;

/** What a player does to main's views, and what the tests read back. */
class Player {
	/** A finger put on the view, then lifted. */
	static void tap(ViewWrapper<?> w) throws Exception {
		touch(w, MotionEvent.ACTION_DOWN);
		touch(w, MotionEvent.ACTION_UP);
	}

	/** A finger put on the view. */
	static void touch(ViewWrapper<?> w, int action) throws Exception {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are the same; the event lands at (1, 1) inside the view, with
		// no meta state.
		w.getObject().dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
		Start.settle();
	}

	/** The main looper run on by n timer ticks of 40 ms. */
	static void ticks(int n) throws Exception {
		// idleFor moves the looper's clock, so the game's timer fires once per 40 ms passed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40L * n));
		Start.settle();
	}

	/** Lets flake 1, falling, pass the screen's foot. */
	static void dropFlake1() throws Exception {
		// Two pixels below the screen height, so the next move finds the flake past the foot.
		main.mostCurrent._block1.setTop(main.mostCurrent.getResources().getDisplayMetrics().heightPixels + 2);
		ticks(1);
	}

	static boolean shown(ViewWrapper<?> w) {
		return w.getObject().getVisibility() == View.VISIBLE;
	}

	static String user(String column) {
		// Reads the one row with ID 1; the column name goes into the SQL text as given, so it must
		// be a column of User.
		try (Cursor c = main.mostCurrent._s.getObject().rawQuery("SELECT " + column + " FROM User WHERE ID = 1", null)) {
			c.moveToFirst();
			return c.getString(0);
		}
	}

	/** A nickname typed and confirmed with OK. */
	static void nickname(String name) throws Exception {
		main.mostCurrent._nickname.getObject().setText(name);
		tap(main.mostCurrent._button2);
	}
}
