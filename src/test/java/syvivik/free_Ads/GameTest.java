/*
 * Plays the game through main's real views under Robolectric. Each test begins with a fresh
 * launch, a server announcing release 12 and a nickname already given, so the start panel is up;
 * it then plays with Player's taps, touches and timer ticks and checks positions, scores, panels
 * and saved values. Some tests set main's statics directly to reach states, such as a catch count,
 * that play would take long to reach.
 */
package syvivik.free_Ads;

import static android.view.MotionEvent.ACTION_DOWN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static syvivik.free_Ads.Player.dropFlake1;
import static syvivik.free_Ads.Player.shown;
import static syvivik.free_Ads.Player.tap;
import static syvivik.free_Ads.Player.ticks;
import static syvivik.free_Ads.Player.touch;
import static syvivik.free_Ads.Player.user;

import android.graphics.Rect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private ActivityController<main> controller;
	private main m;
	private int height;

	@Before
	public void startWithANickname() throws Exception {
		// Release 12 brings no update box over the start panel.
		Start.host("12");
		controller = Start.launch();
		m = main.mostCurrent;
		height = m.getResources().getDisplayMetrics().heightPixels;
		// Giving a nickname moves past the nickname panel a fresh install opens on.
		Player.nickname("Ann");
	}

	private static boolean playing() {
		// Reads main's media player; Start.host lets it prepare so it can play.
		return main._mp.getObject().isPlaying();
	}

	@Test
	public void playStartsTheTimerAndFlakeOneFallsFromAboveTheScreenByTheSpeed() throws Exception {
		tap(m._random);
		assertFalse(shown(m._panel2));
		assertEquals("0", m._bodyl.getText());
		// _vzor marks the start position; its top is negative, so a flake begins above the screen.
		int top = m._vzor.getTop();
		assertTrue(top < 0);
		assertEquals(top, m._block1.getTop());
		ticks(3);
		// Each 40 ms tick moves the flake by the speed, which starts at _dpi, so three ticks move
		// it 3 * _dpi.
		assertEquals(top + 3 * main._dpi, m._block1.getTop());
	}

	@Test
	public void aFlakeReleasesTheNextOnlyOnceBelowItsOwnHeightAndNineIsFollowedByOne() throws Exception {
		tap(m._random);
		int h = m._block1.getHeight();
		for (int i = 0; i < 1000; i++) {
			// After the move the top lands exactly on the flake's own height, which is not yet
			// enough to release flake 2.
			m._block1.setTop(h - main._rychlost);
			main._move();
		}
		assertFalse(main._active[2]);
		for (int i = 0; i < 1000 && !main._active[2]; i++) {
			// One pixel further the top passes its height after the move; the loop allows up to
			// 1000 moves for the release.
			m._block1.setTop(h - main._rychlost + 1);
			main._move();
		}
		assertTrue(main._active[2]);
		int left = m._block2.getLeft();
		assertTrue(left >= 0 && left + m._block2.getWidth() <= m._panel1.getWidth());
		// Flake 9 is followed by flake 1.
		main._start_next(9);
		assertTrue(main._active[1]);
	}

	@Test
	public void aTouchDownOnAFallingFlakeScoresSendsItUpAndReleasesTheNext() throws Exception {
		tap(m._random);
		ticks(5);
		touch(m._block1, ACTION_DOWN);
		assertEquals("1", m._bodyl.getText());
		assertEquals(m._vzor.getTop(), m._block1.getTop());
		assertFalse(main._active[1]);
		assertTrue(main._active[2]);
		touch(m._block2, ACTION_DOWN);
		// The second catch is worth 2 by the table in the next test, so the score reaches 3.
		assertEquals("3", m._bodyl.getText());
	}

	@Test
	public void eachCatchScoresByTheTableAndTheSpeedFollowsThePoints() throws Exception {
		// The catches where the points change and the one before each change; points[j] is what
		// catch catches[j] adds, e.g. catches 2 to 5 add 2 each, catch 6 adds 3 and catch 321 adds
		// 19.
		int[] catches = {1, 2, 5, 6, 15, 16, 30, 31, 50, 51, 70, 71, 100, 101, 150, 151, 200, 201, 260, 261, 320, 321};
		int[] points = {1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 11, 11, 19};
		for (int k = 1, j = 0; k <= 321; k++) {
			// Read before the call: the speed a catch sets is _dpi times _flakespoints as it stood
			// before that catch.
			int score = main._body_t, value = main._flakespoints;
			main._body_add();
			assertEquals(main._dpi * value, main._rychlost);
			// j moves on only at a listed catch, so both arrays must stay in step and in rising
			// order.
			if (k == catches[j])
				assertEquals("catch " + k, points[j++], main._body_t - score);
		}
	}

	@Test
	public void pastTenCatchesAReleasedFlakeMayCarryTheIceCubeThatFallsAtHalfSpeedAndScores() throws Exception {
		tap(m._random);
		// With _flakes at 10, 500 releases never attach the cube, so _icecube keeps 11.
		main._flakes = 10;
		for (int i = 0; i < 500; i++) {
			// Clearing _active[3] lets flake 3 be released again each round.
			main._active[3] = false;
			main._start_next(2);
		}
		assertEquals(11, main._icecube);
		main._flakes = 11;
		// At 11 catches the cube attaches to the released flake, 3, within 500 tries.
		for (int i = 0; i < 500 && main._icecube == 11; i++) {
			main._active[3] = false;
			main._start_next(2);
		}
		assertEquals(3, main._icecube);
		int top = m._block3.getTop();
		main._move();
		// The carrying flake falls at half the speed and the cube view follows its position.
		assertEquals(top + main._rychlost / 2, m._block3.getTop());
		assertEquals(m._block3.getTop(), m._ice_cube.getTop());
		assertEquals(m._block3.getLeft(), m._ice_cube.getLeft());
		// A touch down on the cube frees it, _icecube is back to 11, and it scores as a catch.
		touch(m._ice_cube, ACTION_DOWN);
		assertEquals(11, main._icecube);
		assertEquals("1", m._bodyl.getText());
	}

	@Test
	public void pastTwentyCatchesTheBombMayFallAndATouchOnItEndsTheGame() throws Exception {
		tap(m._random);
		// With flake 1 inactive no flake falls, so only the bomb, flagged by _active[10], can
		// appear.
		main._active[1] = false;
		main._flakes = 20;
		for (int i = 0; i < 1000; i++)
			main._move();
		assertFalse(main._active[10]);
		main._flakes = 21;
		for (int i = 0; i < 1000 && !main._active[10]; i++)
			main._move();
		assertTrue(main._active[10]);
		int top = m._bomb.getTop();
		main._move();
		// The bomb falls at the full speed.
		assertEquals(top + main._rychlost, m._bomb.getTop());
		touch(m._bomb, ACTION_DOWN);
		assertTrue(shown(m._panel3));
	}

	@Test
	public void aFlakePastTheFootEndsTheGameAndOnlyANewBestIsSaved() throws Exception {
		tap(m._random);
		touch(m._block1, ACTION_DOWN);
		// Flake 2, released by the catch, is put two pixels past the foot, so one tick ends the
		// game.
		m._block2.setTop(height + 2);
		ticks(1);
		assertTrue(shown(m._panel3));
		assertEquals("1", m._finalscore.getText());
		assertTrue(shown(m._newscoreimage));
		// The first game's 1 beats no earlier best, so it is saved to the User row.
		assertEquals("1", user("Score_Max"));
		int top = m._block2.getTop();
		ticks(3);
		// The timer has stopped: later ticks leave the flake where it was.
		assertEquals(top, m._block2.getTop());
		tap(m._new_game);
		tap(m._random);
		dropFlake1();
		// A 0 is not above the saved 1, so there is no new-best image and Score_Max stays 1.
		assertEquals("0", m._finalscore.getText());
		assertFalse(shown(m._newscoreimage));
		assertEquals("1", user("Score_Max"));
	}

	@Test
	public void newGameReturnsToTheStartPanelWithPlayAndPauseUsable() throws Exception {
		tap(m._random);
		dropFlake1();
		tap(m._new_game);
		assertTrue(shown(m._panel2));
		assertFalse(shown(m._panel3));
		assertTrue(m._random.getObject().isEnabled());
		assertTrue(m._pause.getObject().isEnabled());
	}

	@Test
	public void pauseStopsTheGameAndResumeGivesItBack() throws Exception {
		tap(m._random);
		// Pause reacts to touch down, not to a full tap.
		touch(m._pause, ACTION_DOWN);
		int top = m._block1.getTop();
		ticks(3);
		assertEquals(top, m._block1.getTop());
		// A paused flake neither moves nor takes touches.
		assertFalse(m._block1.getObject().isEnabled());
		assertTrue(shown(m._panel2));
		assertTrue(shown(m._resume));
		tap(m._resume);
		assertTrue(m._block1.getObject().isEnabled());
		assertFalse(shown(m._panel2));
		ticks(1);
		assertEquals(top + main._rychlost, m._block1.getTop());
	}

	@Test
	public void leavingTheAppPausesTheGameAndTheMusicAndComingBackKeepsOneBanner() throws Exception {
		tap(m._random);
		assertTrue(playing());
		// Leaving the app stops the music and pauses the game as the pause button does.
		controller.pause();
		assertFalse(playing());
		assertTrue(shown(m._resume));
		int top = m._block1.getTop();
		ticks(3);
		assertEquals(top, m._block1.getTop());
		controller.resume();
		Start.settle();
		// A second pause and resume checks that coming back does not add another banner.
		controller.pause().resume();
		Start.settle();
		int banners = 0;
		// Only children of exactly class View are counted; subclasses such as text views are not.
		for (int i = 0; i < m._panel2.getObject().getChildCount(); i++)
			if (m._panel2.getObject().getChildAt(i).getClass() == android.view.View.class)
				banners++;
		assertEquals(1, banners);
	}

	@Test
	public void musicAndNomusicSwitchTheMusicAndTheNextStartKeepsTheChoice() throws Exception {
		assertTrue(playing());
		assertTrue(shown(m._music));
		assertFalse(shown(m._nomusic));
		touch(m._music, ACTION_DOWN);
		assertFalse(playing());
		assertTrue(shown(m._nomusic));
		assertFalse(shown(m._music));
		assertEquals("0", user("Music"));
		// Destroying and relaunching clears process state, so the choice has to come back from the
		// database.
		controller.pause().stop().destroy();
		Start.launch();
		m = main.mostCurrent;
		assertFalse(playing());
		assertTrue(shown(m._nomusic));
		touch(m._nomusic, ACTION_DOWN);
		assertTrue(playing());
		assertTrue(shown(m._music));
		assertEquals("1", user("Music"));
	}

	@Test
	public void creditsAndTheTopListOpenAndClose() throws Exception {
		tap(m._credits);
		assertTrue(shown(m._panel4));
		tap(m._credits_image);
		assertFalse(shown(m._panel4));
		tap(m._top10but);
		assertTrue(shown(m._top10tot));
		// The top list closes both from label31 and from a tap on its own panel.
		tap(m._label31);
		assertFalse(shown(m._top10tot));
		tap(m._top10but);
		tap(m._top10tot);
		assertFalse(shown(m._top10tot));
	}

	@Test
	public void theExitItemOfTheOptionsMenuFinishesTheActivity() throws Exception {
		RoboMenu menu = new RoboMenu(m);
		m.onCreateOptionsMenu(menu);
		assertEquals("Exit", menu.getItem(0).getTitle().toString());
		((RoboMenuItem) menu.getItem(0)).click();
		// Settling runs whatever the click posted to the main looper before finishing is checked.
		Start.settle();
		assertTrue(m.isFinishing());
	}

	@Test
	public void theLayoutTakesTheScreenKeepingPlacesAndSquares() throws Exception {
		int width = m.getResources().getDisplayMetrics().widthPixels;
		ticks(3);
		Rect seen = new Rect();
		assertTrue(m._panel1.getObject().getGlobalVisibleRect(seen));
		// panel1's visible part starts at the top-left corner and spans the full width.
		assertEquals(new Rect(0, 0, width, seen.bottom), seen);
		assertEquals(width, m._panel1.getWidth());
		assertEquals(height, m._panel1.getHeight());
		assertEquals(m._block1.getWidth(), m._block1.getHeight());
		assertEquals(m._newscoreimage.getWidth(), m._newscoreimage.getHeight());
		// Positions scale from 320 by 480 units to the screen, within 2 px: on a screen 640 wide,
		// label31's left is expected near 220.
		assertEquals(110.0 * width / 320, m._label31.getLeft(), 2);
		assertEquals(420.0 * height / 480, m._label31.getTop(), 2);
		assertEquals(100.0 * width / 320, m._label31.getWidth(), 2);
	}
}
