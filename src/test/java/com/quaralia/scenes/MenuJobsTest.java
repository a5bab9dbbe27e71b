/*
 * Checks the splash and the menu through the screen: the splash giving way to a loaded menu, the
 * speaker button and its saved setting, the how-to dialog, the rate link, the other-games ad, the
 * high-score panel and the exit dialog. Each launch starts a fresh process through GameTestBase,
 * so within a test only shared preferences carry over from one launch to the next.
 */
package com.quaralia.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.quaralia.AirPushAds;
import com.quaralia.baseScene.BaseScene;

import java.util.Arrays;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuJobsTest extends GameTestBase {

	@Test
	public void startShowsTheSplashThenTheMenu() throws Exception {
		launch();
		BaseScene splash = current();
		assertTrue(splash instanceof SplashScene);
		assertEquals(1, splash.getChildCount());
		// The back key does nothing while the splash shows.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// No exit dialog appears, which is how the test sees that the back key was ignored.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// 2.1 s passes the 2 s splash timer with a few frames to spare.
		advance(2.1);
		assertTrue(current() instanceof MenuScene);
		// Disposing the old splash has detached its sprite.
		assertEquals(0, splash.getChildCount());
		assertNull(resources.splash_region);
		assertNotNull(resources.sound_region);
		assertNotNull(resources.font1);
		assertNotNull(resources.click);
		assertNotNull(AirPushAds.getInstance(activity).getMA());
	}

	@Test
	public void speakerTogglesTheSoundAndKeepsIt() throws Exception {
		MenuScene menu = launchToMenu();
		// The first AnimatedSprite child is taken to be the speaker; tile 0 means sound on and
		// tile 1 off.
		AnimatedSprite speaker = child(menu, AnimatedSprite.class);
		assertEquals(0, speaker.getCurrentTileIndex());
		// (70, 70) is the speaker button.
		tap(70, 70);
		assertEquals(1, speaker.getCurrentTileIndex());
		assertFalse(prefs().getBoolean("SOUND", true));

		tap(400, 300);
		advance(0.2);
		assertTrue(current() instanceof GameScene);
		assertFalse(logs("Sound").toString().contains("click"));
		assertFalse(GameScene.pian.isPlaying());
		assertFalse(GameScene.ploaie.isPlaying());

		// A second launch in the same test keeps the preferences, so the speaker starts muted.
		menu = launchToMenu();
		speaker = child(menu, AnimatedSprite.class);
		assertEquals(1, speaker.getCurrentTileIndex());
		tap(70, 70);
		assertEquals(0, speaker.getCurrentTileIndex());
		assertTrue(prefs().getBoolean("SOUND", false));
	}

	@Test
	public void howToOpensTheInstructionsAndOkClosesThem() throws Exception {
		launchToMenu();
		// (160, 70) is the how-to button.
		tap(160, 70);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("Obama needs to stay dry."));
		// The button's click dismisses the dialog through a posted message, so the looper is idled
		// before checking.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		advance(0.1);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void rateOpensTheStorePage() throws Exception {
		launchToMenu();
		// (105, 155) is the rate button; it must start exactly one activity, so the second
		// getNextStartedActivity is null.
		tap(105, 155);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.rainapp&hl=en",
				intent.getData().toString());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void otherGamesShowsTheAppWall() throws Exception {
		launchToMenu();
		// (640, 50) is the other-games button; the MA log must hold the app wall line and nothing
		// else.
		tap(640, 50);
		assertEquals(Arrays.asList("Showing the appwall ad"), logs("MA"));
	}

	@Test
	public void highScoresDropInRankedAndBackMakesTheBarsWorkAgain() throws Exception {
		// Scores in four of the ten slots; the panel should list SCOR0 to SCOR9 in slot order,
		// with 0 for the empty ones, as saved shows.
		prefs().edit().putInt("SCOR4", 12).putInt("SCOR0", 57).putInt("SCOR9", 3).putInt("SCOR2", 31).commit();
		int[] saved = { 57, 0, 31, 0, 12, 0, 0, 0, 0, 3 };
		MenuScene menu = launchToMenu();
		// Two rounds show that the panel opens and closes more than once.
		for (int round = 0; round < 2; round++) {
			// (500, 160) opens the high-score panel; 1.6 s lets it drop to y = 240, the camera's
			// middle.
			tap(500, 160);
			advance(1.6);
			assertEquals(240, menu.containerScores.getY(), 0.01);
			for (int i = 0; i < 10; i++) {
				// The container's first two children come before the rows; each row holds a rank
				// text and a score text.
				Entity row = menu.containerScores.getChildByIndex(2 + i);
				assertEquals((i + 1) + ".", ((Text) row.getChildByIndex(0)).getText());
				assertEquals("" + saved[i], ((Text) row.getChildByIndex(1)).getText());
			}
			// The bars under the panel ignore taps.
			tap(400, 300);
			tap(500, 160);
			assertTrue(current() instanceof MenuScene);

			// A finger that moves a little while it taps "Back".
			touch(MotionEvent.ACTION_DOWN, 400, 30);
			// The 1-pixel move must not cancel the press, so Back still closes the panel.
			touch(MotionEvent.ACTION_MOVE, 401, 30);
			touch(MotionEvent.ACTION_UP, 401, 30);
			// 0.8 s takes the panel back to y = -240, below the camera's 0 to 480 range.
			advance(0.8);
			assertEquals(-240, menu.containerScores.getY(), 0.01);
		}
		// With the panel gone, play works again and opens the loading scene.
		tap(400, 300);
		assertTrue(current() instanceof LoadingScene);
	}

	@Test
	public void backKeyAsksBeforeExitingAndNoKeepsTheMenu() throws Exception {
		launchToMenu();
		// On the menu the back key asks before exiting; the negative button closes the dialog and
		// the menu stays current.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to exit this app?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		advance(0.1);
		assertFalse(dialog.isShowing());
		assertTrue(current() instanceof MenuScene);
	}
}
