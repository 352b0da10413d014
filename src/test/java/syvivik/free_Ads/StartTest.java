/*
 * Covers the first launch of a fresh install: the nickname panel, the database file with its
 * default name, and the two ways to confirm a nickname. Each test starts with a server announcing
 * release 12 and main launched with its process state cleared.
 */
package syvivik.free_Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static syvivik.free_Ads.Player.shown;

import android.view.inputmethod.EditorInfo;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private ActivityController<main> controller;
	private main m;

	@Before
	public void freshInstall() throws Exception {
		Start.host("12");
		controller = Start.launch();
		m = main.mostCurrent;
	}

	@Test
	public void aFreshInstallStartsOnTheNicknamePanelWithItsDatabase() throws Exception {
		assertTrue(shown(m._panel5));
		assertFalse(shown(m._panel2));
		assertTrue(ShadowToast.showedToast("Please change your nickname above"));
		assertTrue(new File(m.getFilesDir(), "CatchIt.db").exists());
		// The User row starts with the name User in Jmeno.
		assertEquals("User", Player.user("Jmeno"));
	}

	@Test
	public void okSavesTheNicknameAndRefusesAnEmptyOne() throws Exception {
		// An empty nickname is refused with a toast and the panel stays up.
		Player.nickname("");
		assertEquals("You have to enter your nickname", ShadowToast.getTextOfLatestToast());
		assertTrue(shown(m._panel5));
		Player.nickname("Ann");
		assertFalse(shown(m._panel5));
		assertTrue(shown(m._panel2));
		assertEquals("Ann", m._nicknamelabel.getText());
		assertEquals("Ann", Player.user("Jmeno"));
	}

	@Test
	public void doneOnTheKeyboardSavesTheNicknameAndARestartOpensOnTheStartPanel() throws Exception {
		m._nickname.getObject().setText("Bob");
		// The keyboard's Done action is handled the same way as OK.
		m._nickname.getObject().onEditorAction(EditorInfo.IME_ACTION_DONE);
		Start.settle();
		assertTrue(shown(m._panel2));
		assertEquals("Bob", Player.user("Jmeno"));
		// After a full destroy and a cleared process, the name and the start panel must come back
		// from the database.
		controller.pause().stop().destroy();
		Start.launch();
		assertTrue(shown(main.mostCurrent._panel2));
		assertFalse(shown(main.mostCurrent._panel5));
		assertEquals("Bob", main.mostCurrent._nicknamelabel.getText());
	}
}
