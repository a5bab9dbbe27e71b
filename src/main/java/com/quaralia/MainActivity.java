/*
 * Configures an 800 x 480 landscape camera with music and sound turned on and hands the engine,
 * this activity, the camera and the vertex buffer manager to ResourceManager. It opens on the
 * splash scene and, two seconds of engine time later, replaces it with the menu. The back key
 * never gets the activity's default handling; it goes to whatever scene SceneManager reports as
 * current.
 */
package com.quaralia;

import android.view.KeyEvent;

import com.quaralia.managers.ResourceManager;
import com.quaralia.managers.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The game's activity. The engine calls the methods below in order: options, resources, scene,
 * populate.
 */
public class MainActivity extends BaseGameActivity {

	/**
	 * Created in onCreateEngineOptions and passed on in onCreateResources, so it is null until the
	 * engine has asked for its options.
	 */
	private Camera camera;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, 800, 480);
		// The fill policy stretches the camera over the whole view, so the device's aspect ratio
		// is not kept.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new FillResolutionPolicy(), camera);
		// Both flags must be set here; without them the engine has no music or sound manager to
		// create audio with.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		ResourceManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		// Calling the callback is what lets the engine go on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		// The callback is handed to the scene manager, so it is createSplashScene that must report
		// the scene back to the engine.
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	/**
	 * The splash shows for two seconds, then the menu replaces it.
	 */
	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// The one-shot timer is taken off the engine once it fires, so it does not stay in
				// the handler list.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().disposeSplashScene();
				SceneManager.getInstance().createMenuScene();
			}
		}));
		// Reported at once; the timer then counts down in the engine's updates, so the menu
		// appears about 2 s after this.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so Android's default back handling never runs; each
		// scene decides what back means.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
