/*
 * Gives main a host under Robolectric and runs it until it is quiet: host starts the local score
 * server for one release and routes the app's traffic to it, launch clears main's process state
 * and opens it, and settle runs the main looper until every HTTP job has come back. The other
 * tests share these steps and the static server; start prints the visible screen built by screen
 * and describe.
 */
package syvivik.free_Ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import scores.ScoreServer;

/**
 * The app's start on this machine, with Robolectric as the Android host:
 * mvn -q test -Dtest=Start [-Drelease=N]
 * It starts the score server stand-in, points the app at it, launches main, waits for the
 * start-up and the server's replies, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	public static ScoreServer server;

	@Test
	public void start() throws Exception {
		// The release comes from a system property, 12 when it is not set.
		host(System.getProperty("release", "12"));
		launch();
		System.out.print(screen());
	}

	/**
	 * The host's part: the score server stand-in announcing that release, the two settings (requests
	 * go to it through the proxy setting, the ping to this machine) and the placeholder sounds.
	 */
	public static void host(String release) throws Exception {
		// The previous server is stopped, so only one listens and no scores carry over.
		if (server != null)
			server.stop();
		server = new ScoreServer(0, release);
		// HttpURLConnection sends plain HTTP requests through the host and port in http.proxyHost
		// and http.proxyPort, so the app's requests reach the local server whatever their URL.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		System.setProperty("ping.host", "127.0.0.1");
		// Every media source reports 60 s and no preparation delay, so main's music player can
		// prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	/** Launches main as in a new process: its process state is cleared first. */
	public static ActivityController<main> launch() throws Exception {
		// Without these resets main would reuse the previous launch's process state.
		main.processBA = null;
		main.isFirst = true;
		main.previousOne = null;
		ReflectionHelpers.setStaticField(main.class, "processGlobalsRun", false);
		return open();
	}

	/**
	 * Opens main in the running process: onCreate, then the posted WaitForLayout, activity_create
	 * and activity_resume, and the replies to the requests made there.
	 */
	public static ActivityController<main> open() throws Exception {
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		// Moving the clock 100 ms lets the delayed steps posted during creation run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		settle();
		return controller;
	}

	/** Runs the main looper, without moving its clock, until no request is out. */
	public static void settle() throws Exception {
		// A 10 s wall-clock limit, since replies come from real threads and sockets.
		long end = System.currentTimeMillis() + 10000;
		shadowOf(Looper.getMainLooper()).idle();
		// Each reply is posted to the main looper and only running it removes the job, so the
		// looper is idled again after every short sleep until the map is empty; a null map means
		// no job was ever set up.
		while (httputils2service._taskidtojob != null && !httputils2service._taskidtojob.isEmpty()) {
			if (System.currentTimeMillis() > end)
				throw new IllegalStateException("no reply from the server");
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Each visible view by name, with its text; the message box and the toasts shown. */
	public static String screen() {
		StringBuilder sb = new StringBuilder();
		describe(main.mostCurrent.layout, sb);
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		if (box != null && box.isShowing())
			sb.append("box ").append(shadowOf(box).getTitle()).append(": ").append(shadowOf(box).getMessage()).append('\n');
		// Toast text is read from each toast's shadow by reflection.
		for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
			sb.append("toast: ").append((String) ReflectionHelpers.getField(Shadow.extract(t), "text")).append('\n');
		return sb.toString();
	}

	private static void describe(View v, StringBuilder sb) {
		// An invisible view hides its whole subtree from the output.
		if (v.getVisibility() != View.VISIBLE)
			return;
		// A view without an id prints no line of its own, but its children are still visited.
		if (v.getId() != View.NO_ID) {
			sb.append(v.getResources().getResourceEntryName(v.getId()));
			if (v instanceof TextView)
				sb.append(": ").append(((TextView) v).getText());
			sb.append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				describe(((ViewGroup) v).getChildAt(i), sb);
		}
	}
}
