/*
 * Checks the app's exchanges with the local score server: the update check at launch, the ranks
 * and top ten sent back, and what happens offline or when the server cannot be reached. Each test
 * sets the server's release and scores through Start, launches, and reads views, dialogs, toasts
 * and started intents; reply feeds made-up answers straight to main's JobDone.
 */
package syvivik.free_Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static syvivik.free_Ads.Player.dropFlake1;
import static syvivik.free_Ads.Player.tap;

import android.app.AlertDialog;
import android.content.Intent;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
	private static Intent nextStarted() {
		// Takes the next intent the app started off the queue, or null if none is left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void aNewerReleaseShowsTheUpdateBoxAndOpensTheStorePage() throws Exception {
		// 13 is above the release the app counts as its own here, 12, so the update box appears.
		Start.host("13");
		Start.launch();
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(box.isShowing());
		assertEquals("UPDATE", shadowOf(box).getTitle().toString());
		assertEquals("There is updated version available", shadowOf(box).getMessage().toString());
		// No button is pressed before this intent is found.
		Intent store = nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=syvivik.free_Ads", store.getDataString());
	}

	@Test
	public void noUpdateForThisReleaseAnOlderOneNothingOrNoNumber() throws Exception {
		// Equal and older releases give no box, and a reply that is not a plain number, even one
		// with a prefix, is ignored too.
		for (String release : new String[] {"12", "11", "nothing", "v13"}) {
			Start.host(release);
			Start.launch();
			assertNull(release, ShadowAlertDialog.getLatestAlertDialog());
			assertNull(release, nextStarted());
		}
	}

	@Test
	public void theBestScoreGoesOutAtStartNicknameAndGameAndBodyShowsItsRank() throws Exception {
		Start.host("12");
		// One rival score before launch puts the player's 0 second.
		Start.server.addScore("SYVIVIK", "Bob", 50);
		Start.launch();
		main m = main.mostCurrent;
		Player.nickname("Ann");
		assertEquals("0 (TOP 2)", m._body.getText());
		tap(m._random);
		// Set directly, then sent when the game ends.
		main._body_t = 60;
		dropFlake1();
		assertEquals("60 (TOP 1)", m._body.getText());
		tap(m._new_game);
		tap(m._random);
		// The next game scores 0 yet the list keeps 60, and the end of a game makes exactly two
		// requests.
		int sent = httputils2service._taskcounter;
		dropFlake1();
		assertEquals(sent + 2, httputils2service._taskcounter);
		// The top ten arrives as name and score pairs, all joined by --xx--xx--.
		assertEquals("Ann--xx--xx--60--xx--xx--Bob--xx--xx--50", Start.server.topTen("SYVIVIK"));
		assertEquals("Ann", m._label11.getText());
		assertEquals("60", m._label21.getText());
		Start.server.addScore("SYVIVIK", "Cid", 70);
		Start.launch();
		// A better score from someone else moves 60 to second at the next launch.
		assertEquals("60 (TOP 2)", main.mostCurrent._body.getText());
	}

	@Test
	public void theTopTenShowsNamesAndScoresBestFirstAndNothingLeavesThem() throws Exception {
		Start.host("12");
		Start.launch();
		main m = main.mostCurrent;
		assertEquals("", m._label11.getText());
		// Twelve scores, 10 to 120: the list shows the best ten, so row ten holds P3 with 30 and
		// P1 and P2 are left out.
		for (int i = 1; i <= 12; i++)
			Start.server.addScore("SYVIVIK", "P" + i, i * 10);
		tap(m._top10but);
		// label11 and label21 are row one's name and score; label20 and label30 are row ten's.
		assertEquals("P12", m._label11.getText());
		assertEquals("120", m._label21.getText());
		assertEquals("P3", m._label20.getText());
		assertEquals("30", m._label30.getText());
	}

	@Test
	public void offlineNothingIsSentAndAnUnreachableServerIsAnError() throws Exception {
		Start.host("12");
		// An unresolvable ping host makes the app see no connection: a toast, and the counter
		// stays 0 from the fresh launch.
		System.setProperty("ping.host", "nohost.invalid");
		Start.launch();
		Player.nickname("Ann");
		assertTrue(ShadowToast.showedToast("no internet connection"));
		assertEquals(0, httputils2service._taskcounter);
		System.setProperty("ping.host", "127.0.0.1");
		// The socket is closed when the block ends, so the proxy port has no listener and the
		// connection is refused.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		tap(main.mostCurrent._top10but);
		assertEquals("Error sending request.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRankThatIsNothingOrNoNumberLeavesBodyAndNothingLeavesTheTopTen() throws Exception {
		Start.host("12");
		Start.launch();
		main m = main.mostCurrent;
		Player.nickname("Ann");
		// Neither the word nothing nor another word changes the rank shown.
		reply("job_TK_add_score", "nothing");
		reply("job_TK_add_score", "first");
		assertEquals("0 (TOP 1)", m._body.getText());
		// Spaces and a line break around the number are accepted.
		reply("job_TK_add_score", " 7\n");
		assertEquals("0 (TOP 7)", m._body.getText());
		reply("job_TK_check_score", "Bob--xx--xx--50");
		// A top-ten reply of nothing leaves the rows the previous reply set.
		reply("job_TK_check_score", "nothing");
		assertEquals("Bob", m._label11.getText());
		assertEquals("", m._label12.getText());
	}

	private static void reply(String jobName, String text) throws Exception {
		// Built by hand and marked successful, the job goes straight to _jobdone on the calling
		// thread, so no request is made and the task map and counter stay untouched.
		httpjob job = new httpjob();
		job._initialize(main.processBA, jobName, main.getObject());
		job._success = true;
		job._response = text;
		main._jobdone(job);
	}
}
