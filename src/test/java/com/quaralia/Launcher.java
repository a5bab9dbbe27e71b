/*
 * Builds MainActivity under Robolectric, then steps the paused main looper in 10 ms slices and
 * prints the time and class name whenever SceneManager's current scene becomes a different object.
 */
package com.quaralia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quaralia.managers.SceneManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game: launches MainActivity under Robolectric, lets the engine run its frames for
 * -Dseconds (5 by default) and prints each scene as it becomes current.
 * mvn -q test -Dtest=Launcher -Dseconds=5
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void run() {
		Robolectric.buildActivity(MainActivity.class).setup();
		Object shown = null;
		// The bound is inclusive, so with 5 seconds the loop checks 501 times, at 0, 10, ..., 5000
		// ms.
		for (long millis = 0; millis <= Long.getLong("seconds", 5) * 1000; millis += 10) {
			Object current = SceneManager.getInstance().getCurrentScene();
			// Compared by identity, so a new scene of the same class, such as a restarted game,
			// still prints; while no scene is current both are null and nothing prints.
			if (current != shown) {
				System.out.printf("%6.2f s  %s%n", millis / 1000f, current.getClass().getSimpleName());
				shown = current;
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}
}
