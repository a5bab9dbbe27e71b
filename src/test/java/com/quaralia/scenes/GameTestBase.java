/*
 * Gives the job tests a fresh game launch, shortcuts to the menu or into a game, touches given in
 * camera coordinates, control of Robolectric's clock, and access to log lines and private fields.
 * The main looper only runs when advance or touch idles it, so nothing in the game moves between
 * those calls. Tests call launch, launchToMenu or startGame first, since they set activity and
 * resources.
 */
package com.quaralia.scenes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.quaralia.AirPushAds;
import com.quaralia.MainActivity;
import com.quaralia.SoundOption;
import com.quaralia.baseScene.BaseScene;
import com.quaralia.managers.ResourceManager;
import com.quaralia.managers.SceneManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the game as a user does: MainActivity under Robolectric, taps on the screen in camera
 * coordinates (800 x 480, y up), and the engine's frames on Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	/**
	 * Set by launch; null until a test calls it directly or through launchToMenu or startGame.
	 */
	protected MainActivity activity;
	protected ResourceManager resources;

	/**
	 * The tests write and read the game's saved settings and scores here.
	 */
	protected static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/**
	 * A new process: the game's singletons are cleared before the activity starts.
	 */
	protected void launch() throws Exception {
		// Each listed class keeps its instance in a static field named singleton; nulling it means
		// nothing from an earlier test in the same JVM is reused. A class without that field makes
		// getDeclaredField throw and fails the test.
		for (Class<?> type : new Class<?>[] { ResourceManager.class, SceneManager.class, SoundOption.class,
				SavedInformation.class, AirPushAds.class }) {
			Field singleton = type.getDeclaredField("singleton");
			singleton.setAccessible(true);
			singleton.set(null, null);
		}
		// setup() takes the activity through create, start, post-create, resume and visible.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Read after setup, by which point MainActivity.onCreateResources has prepared it.
		resources = ResourceManager.getInstance();
	}

	/**
	 * The menu, with both bars slid in.
	 */
	protected MenuScene launchToMenu() throws Exception {
		launch();
		// 3.5 s covers the 2 s splash plus the time the menu's bars take to slide in.
		advance(3.5);
		return (MenuScene) current();
	}

	protected GameScene startGame() throws Exception {
		launchToMenu();
		// (400, 300) is the play button; 0.2 s lets the loading scene hand over to the game.
		tap(400, 300);
		advance(0.2);
		return (GameScene) current();
	}

	protected static BaseScene current() {
		return SceneManager.getInstance().getCurrentScene();
	}

	protected static void advance(double seconds) {
		// Rounded to whole milliseconds; idleFor runs every task due in that span, including the
		// engine's 16 ms ticks, so 0.1 s gives about six frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	protected void touch(int action, float x, float y) {
		// The first child of the content view is taken to be the game's surface.
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		int[] origin = new int[2];
		view.getLocationInWindow(origin);
		long now = SystemClock.uptimeMillis();
		// Camera x maps straight across the view, but camera y grows upwards while view y grows
		// downwards, so y is flipped: on a 480-high view, camera (400, 300) lands at view (400,
		// 180).
		MotionEvent event = MotionEvent.obtain(now, now, action, origin[0] + x * view.getWidth() / 800f,
				origin[1] + (480 - y) * view.getHeight() / 480f, 0);
		// Dispatched from the decor view so it goes through normal view hit testing; the looper is
		// then idled to run whatever the touch posted.
		activity.getWindow().getDecorView().dispatchTouchEvent(event);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A press and a release at one point, with no time passing between them.
	 */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Walks from the runtime class up through its superclasses, so fields declared in BaseScene or
	 * higher are found, and the first class declaring the name wins. NoSuchFieldException is
	 * rethrown only after Object has been searched too. The cast to T is unchecked: a wrong type
	 * fails at the caller's assignment.
	 */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) throws Exception {
		for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				if (type.getSuperclass() == null) {
					throw e;
				}
			}
		}
	}

	/**
	 * Unlike field, only the runtime class is searched, so a field declared in a superclass throws
	 * NoSuchFieldException.
	 */
	protected static void setField(Object owner, String name, Object value) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(owner, value);
	}

	/**
	 * Returns the first direct child of the given type; grandchildren are not searched.
	 */
	@SuppressWarnings("unchecked")
	protected static <T extends Entity> T child(Entity parent, Class<T> type) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (type.isInstance(parent.getChildByIndex(i))) {
				return (T) parent.getChildByIndex(i);
			}
		}
		throw new AssertionError("No " + type.getSimpleName() + " in " + parent);
	}

	/**
	 * Matches by prefix because texts such as the score carry a number after a fixed label.
	 */
	protected static Text text(Entity parent, String prefix) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			Entity child = parent.getChildByIndex(i);
			if (child instanceof Text && ((Text) child).getText().toString().startsWith(prefix)) {
				return (Text) child;
			}
		}
		throw new AssertionError("No text starting " + prefix);
	}

	protected static void assertLogged(String tag, String text) {
		// Checks the string of the whole list, so text may be any part of a logged message.
		assertTrue(tag + " logs " + logs(tag) + " lack " + text, logs(tag).toString().contains(text));
	}
}
