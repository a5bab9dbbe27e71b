/*
 * Drives a running game through taps and engine frames and checks what the player sees: movement,
 * the umbrella and rain, the president's random walk, the score, levels, and the pause and
 * game-over menus. Every test starts from startGame in GameTestBase and reads or sets the scene's
 * private fields by name, so renaming a field in GameScene breaks these tests at run time, not at
 * compile time. Screen positions are camera coordinates with y growing upwards.
 */
package com.quaralia.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.quaralia.managers.SceneManager;
import com.quaralia.objects.Agent;
import com.quaralia.objects.Obama;
import com.quaralia.objects.Umbrella;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class GameJobsTest extends GameTestBase {

	/**
	 * Keeps the soak-o-meter full, for the jobs that need a long game.
	 */
	private void keepPresidentDry(GameScene game) throws Exception {
		final Rectangle lifeBar = field(game, "presidentLifeBar");
		// Registered on the engine rather than the scene, so it runs every frame for the rest of
		// the test, before the scene's own update, setting the bar back to its full width of 200.
		resources.engine.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				lifeBar.setWidth(200);
			}

			@Override
			public void reset() {
			}
		});
	}

	/**
	 * Walks the agent to the left limit, away from the president, until the game is over.
	 */
	private GameOverScene reachGameOver(GameScene game) {
		// (90, 55) is the left shoe button; holding it keeps the agent walking as frames pass.
		touch(MotionEvent.ACTION_DOWN, 90, 55);
		// Gives up after 300 steps of 0.1 s, 30 s of game time; if no child scene is set by then,
		// the cast below returns null.
		for (int i = 0; i < 300 && !(game.getChildScene() instanceof GameOverScene); i++) {
			advance(0.1);
		}
		touch(MotionEvent.ACTION_UP, 90, 55);
		return (GameOverScene) game.getChildScene();
	}

	@Test
	public void playLoadsTheGameWithMusicAndRain() throws Exception {
		launchToMenu();
		// (400, 300) is the play button; its click sound plays before the loading scene takes
		// over.
		tap(400, 300);
		assertLogged("Sound", "play sounds/click.ogg");
		assertTrue(current() instanceof LoadingScene);
		// The menu's sound region is already gone while the loading scene shows, before the 0.2 s
		// that builds the game.
		assertNull(resources.sound_region);
		advance(0.2);
		assertTrue(current() instanceof GameScene);
		assertNull(field(SceneManager.getInstance(), "menuScene"));
		assertNull(field(SceneManager.getInstance(), "loadingScene"));
		assertTrue(GameScene.pian.isPlaying() && GameScene.pian.isLooping());
		assertTrue(GameScene.ploaie.isPlaying() && GameScene.ploaie.isLooping());
	}

	@Test
	public void shoesWalkTheAgentToTheLimitsAndReleaseStopsHim() throws Exception {
		GameScene game = startGame();
		keepPresidentDry(game);
		Agent agent = field(game, "agent");
		touch(MotionEvent.ACTION_DOWN, 90, 55);
		// Half a second on the left shoe ends near x = -170; the 10-pixel tolerance absorbs frame
		// timing.
		advance(0.5);
		// The finger slides off the shoe before it lifts: the shoe still sees the release.
		touch(MotionEvent.ACTION_MOVE, 200, 200);
		touch(MotionEvent.ACTION_UP, 200, 200);
		float stopped = agent.getX();
		assertEquals(-170, stopped, 10);
		advance(0.5);
		assertEquals(stopped, agent.getX(), 0);

		// Released with the umbrella in the other hand, he stands holding it there.
		tap(580, 70);
		// (275, 55) is the right shoe; 3 s is long enough to reach the right limit, near x = 430,
		// and stay there.
		touch(MotionEvent.ACTION_DOWN, 275, 55);
		advance(3);
		assertEquals(430, agent.getX(), 7);
		touch(MotionEvent.ACTION_UP, 275, 55);
		assertEquals("stanga", agent.getManaCurenta());

		// The left limit is near x = -350, so the earlier stop at -170 came from the release, not
		// from a limit.
		touch(MotionEvent.ACTION_DOWN, 90, 55);
		advance(3);
		assertEquals(-350, agent.getX(), 7);
	}

	@Test
	public void handButtonsMoveTheUmbrellaAndTheRainFollows() throws Exception {
		GameScene game = startGame();
		Agent agent = field(game, "agent");
		Umbrella umbrella = field(game, "umbrella");
		// The rain emitter follows the umbrella's scene x, and leftRain and leftSplashes sit 500
		// to its left.
		RectangleParticleEmitter rain = field(game, "rectParticleEmitter3");
		RectangleParticleEmitter leftRain = field(game, "rectParticleEmitter");
		RectangleParticleEmitter leftSplashes = field(game, "stropiEmitter");
		float before = rain.getCenterX();

		tap(580, 70);
		// 0.05 s gives the engine about three 16 ms frames to move the emitters after the tap.
		advance(0.05);
		assertEquals("stanga", agent.getManaCurenta());
		assertEquals(1, agent.getManaCuUmbrela2().getChildCount());
		assertEquals(0, agent.getManaCuUmbrela().getChildCount());
		// The umbrella is a child of the hand holding it, so its position is converted from that
		// hand's local space to scene space before comparing.
		float x = agent.getManaCuUmbrela2().convertLocalCoordinatesToSceneCoordinates(umbrella.getX(), umbrella.getY())[0];
		assertEquals(x, rain.getCenterX(), 1);
		assertEquals(x - 500, leftRain.getCenterX(), 1);
		assertEquals(x - 500, leftSplashes.getCenterX(), 2);
		// The switch must move the rain by more than 20, so the test cannot pass with the rain
		// left where it started.
		assertTrue(Math.abs(before - x) > 20);

		tap(700, 70);
		advance(0.05);
		assertEquals("dreapta", agent.getManaCurenta());
		assertEquals(1, agent.getManaCuUmbrela().getChildCount());
		x = agent.getManaCuUmbrela().convertLocalCoordinatesToSceneCoordinates(umbrella.getX(), umbrella.getY())[0];
		assertEquals(x, rain.getCenterX(), 1);
		// Back in the right hand, the rain returns to within 5 of where it began, so the game
		// starts with the umbrella in that hand.
		assertEquals(before, x, 5);
	}

	@Test
	public void presidentWandersWithoutRepeatingAndStopsAtTheEdges() throws Exception {
		GameScene game = startGame();
		keepPresidentDry(game);
		// A seeded Random makes the sequence of actions the same on every run.
		setField(game, "randomizer", new Random(7));
		Obama obama = field(game, "obama");
		// For the first 1.7 s the president stays at x = 400.
		advance(1.7);
		assertEquals(400, obama.getX(), 0);

		List<Integer> actions = new ArrayList<Integer>();
		// A new timerHandler object marks a new action, so the list gets one entry per decision.
		Object timer = field(game, "timerHandler");
		float minX = 400, maxX = 400;
		int framesWalkingPastAnEdge = 0;
		// 2000 steps of 16 ms, one engine frame each, cover 32 s of game time.
		for (int frame = 0; frame < 2000; frame++) {
			advance(0.016);
			int action = field(game, "obamaAction");
			minX = Math.min(minX, obama.getX());
			maxX = Math.max(maxX, obama.getX());
			if (field(game, "timerHandler") != timer) {
				timer = field(game, "timerHandler");
				actions.add(action);
			}
			// A walk that has passed its edge is over by the next frame.
			boolean pastEdge = (obama.getX() > 700 && action == 2) || (obama.getX() < 100 && action == 1);
			// Action 2 is checked against the right edge (x > 700) and 1 against the left (x <
			// 100); the counter resets on any frame not past its edge, so a second such frame in a
			// row fails.
			framesWalkingPastAnEdge = pastEdge ? framesWalkingPastAnEdge + 1 : 0;
			assertTrue(framesWalkingPastAnEdge < 2);
		}
		assertTrue(actions.toString(), actions.size() > 15);
		for (int i = 1; i < actions.size(); i++) {
			assertFalse(actions.toString(), actions.get(i).equals(actions.get(i - 1)));
		}
		assertTrue(actions.containsAll(Arrays.asList(0, 1, 2)));
		assertTrue(minX + " " + maxX, minX < 100 && maxX > 700);
	}

	@Test
	public void soakOMeterEmptiesIntoGameOverAndTheScoreIsSaved() throws Exception {
		// Four saved scores; the other six of the ten slots count as 0.
		prefs().edit().putInt("SCOR0", 40).putInt("SCOR1", 20).putInt("SCOR2", 3).putInt("SCOR3", 1).commit();
		GameScene game = startGame();
		Rectangle lifeBar = field(game, "presidentLifeBar");
		// After 1.5 s the text shows 1, so the score is whole seconds played.
		advance(1.5);
		assertEquals("Score: 1", ((Text) field(game, "score")).getText());
		// Walking the agent away from the president for 1.5 s drains the bar below its full width
		// of 200.
		touch(MotionEvent.ACTION_DOWN, 90, 55);
		advance(1.5);
		assertTrue(lifeBar.getWidth() < 200);
		touch(MotionEvent.ACTION_UP, 90, 55);

		GameOverScene gameOver = reachGameOver(game);
		float timeElapsed = field(game, "timeElapsed");
		// The score is the elapsed time truncated, e.g. 12.7 s gives 12.
		int score = (int) timeElapsed;
		assertEquals("Your Score is: " + score, text(gameOver, "Your Score is: ").getText());
		assertFalse(GameScene.pian.isPlaying());
		assertFalse(GameScene.ploaie.isPlaying());
		assertLogged("MA", "Showing the overlay ad");
		// A second after game over the clock has not moved.
		advance(1);
		assertEquals(timeElapsed, (float) field(game, "timeElapsed"), 0);

		// The new score joins the ten saved ones; after an ascending sort, indexes 10 down to 1
		// are expected in SCOR0 to SCOR9, so the lowest of the eleven drops out, e.g. a score of 7
		// gives 40, 20, 7, 3, 1 and five zeros.
		List<Integer> expected = new ArrayList<Integer>(Arrays.asList(40, 20, 3, 1, 0, 0, 0, 0, 0, 0, score));
		expected.sort(null);
		for (int i = 0; i < 10; i++) {
			assertEquals((int) expected.get(10 - i), prefs().getInt("SCOR" + i, -1));
		}
	}

	@Test
	public void lightningStrikesWithThunderAndLevelsRaiseTheSpeeds() throws Exception {
		GameScene game = startGame();
		keepPresidentDry(game);
		// Each row is {timeElapsed, level, president_walk_speed, agentSpeed}; e.g. at 30 s the
		// level is 3, the president walks at 395 and the agent at 361.
		float[][] levels = { { 10, 1, 365, 341 }, { 20, 2, 375, 346 }, { 30, 3, 395, 361 }, { 50, 4, 425, 388 },
				{ 70, 5, 465, 423 }, { 90, 6, 515, 468 } };
		for (float[] level : levels) {
			setField(game, "timeElapsed", level[0]);
			// One 0.02 s step is enough for the scene to recompute the level and speeds from the
			// new time.
			advance(0.02);
			assertEquals((int) level[1], (int) field(game, "currentLevel"));
			assertEquals(level[2], (float) field(game, "president_walk_speed"), 0);
			assertEquals(level[3], (float) field(game, "agentSpeed"), 0);
		}

		// 21 more seconds is taken to be enough for a strike; its thunder is logged by the Sound
		// class and the fulger sprite sits at y 300 or above.
		advance(21);
		assertLogged("Sound", "play sounds/thunder.ogg");
		assertTrue(((Sprite) field(game, "fulger")).getY() >= 300);
	}

	@Test
	public void pauseFreezesTheGameAndItsMenuResumesRestartsOrQuits() throws Exception {
		GameScene game = startGame();
		// (740, 465) is the pause button near the top right corner.
		tap(740, 465);
		assertTrue(game.getChildScene() instanceof PauseScene);
		assertFalse(GameScene.pian.isPlaying());
		float frozen = field(game, "timeElapsed");
		advance(1);
		assertEquals(frozen, (float) field(game, "timeElapsed"), 0);

		// (400, 270) resumes: the child scene is removed and both tracks play again.
		tap(400, 270);
		assertNull(game.getChildScene());
		assertTrue(GameScene.pian.isPlaying() && GameScene.ploaie.isPlaying());
		advance(0.5);
		assertTrue((float) field(game, "timeElapsed") > frozen);

		// Kept to show that a restart reuses the loaded background instead of loading it again.
		Object background = resources.background_region;
		// The back key opens the same pause menu.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(game.getChildScene() instanceof PauseScene);
		// (400, 200) restarts through the loading scene into a new GameScene.
		tap(400, 200);
		assertTrue(current() instanceof LoadingScene);
		advance(0.2);
		GameScene restarted = (GameScene) current();
		assertNotSame(game, restarted);
		assertSame(background, resources.background_region);

		tap(740, 465);
		// Read before quitting, so the release check applies to this game's music.
		Music music = GameScene.pian;
		tap(400, 130);
		assertTrue(current() instanceof LoadingScene);
		assertTrue(music.isReleased());
		advance(0.2);
		assertTrue(current() instanceof MenuScene);
		assertLogged("MA", "Showing the overlay ad");
	}

	@Test
	public void gameOverMenuRestartsOrGoesBackToTheMenu() throws Exception {
		GameScene game = startGame();
		reachGameOver(game);
		// The game-over menu uses the pause menu's positions: (400, 270) restarts and (400, 200)
		// returns to the menu.
		tap(400, 270);
		advance(0.2);
		GameScene restarted = (GameScene) current();
		assertNotSame(game, restarted);
		// The new game starts with no game-over scene left attached.
		assertNull(restarted.getChildScene());

		reachGameOver(restarted);
		tap(400, 200);
		assertTrue(current() instanceof LoadingScene);
		advance(0.2);
		assertTrue(current() instanceof MenuScene);
		assertLogged("MA", "Showing the overlay ad");
	}
}
