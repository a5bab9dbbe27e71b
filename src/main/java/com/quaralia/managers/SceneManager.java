/*
 * Holds one shared set of scenes and switches the engine between the splash, menu, loading and
 * game scenes, loading and unloading each scene's resources through ResourceManager. A move
 * between menu and game first unloads the outgoing resources and shows a fresh LoadingScene. After
 * a 0.1-second engine timer, its callback loads the incoming resources, builds and shows the new
 * scene, and only then detaches and disposes the old scene and the loading scene. Each torn-down
 * field is set to null, so every transition needs the scene it tears down to have been built
 * first.
 */
package com.quaralia.managers;

import com.quaralia.baseScene.BaseScene;
import com.quaralia.scenes.GameScene;
import com.quaralia.scenes.LoadingScene;
import com.quaralia.scenes.MenuScene;
import com.quaralia.scenes.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class SceneManager {

	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene currentScene;
	private BaseScene gameScene;
	private BaseScene loadingScene;

	private static SceneManager singleton;

	/**
	 * Read once, when the singleton is built, so ResourceManager must already hold the engine
	 * before the first getInstance call.
	 */
	private Engine engine = ResourceManager.getInstance().engine;

	private SceneManager() {
	}

	/**
	 * Creates the manager on the first call and returns that same object afterwards.
	 */
	public static SceneManager getInstance() {
		if (singleton == null) {
			singleton = new SceneManager();
		}
		return singleton;
	}

	/**
	 * Keeps the engine's scene and currentScene in step. The splash is the one scene that
	 * getCurrentScene reports without this method: createSplashScene hands it to the engine.
	 */
	public void setScene(BaseScene scene) {
		engine.setScene(scene);
		currentScene = scene;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallBack) {
		ResourceManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		currentScene = splashScene;
		pOnCreateSceneCallBack.onCreateSceneFinished(splashScene);

	}

	public void unloadMenuSceneAndLoadGameScene(final Engine mEngine) {
		// executed from menuScene
		ResourceManager.getInstance().unloadMenuResources();

		ResourceManager.getInstance().loadLoadingScene();

		loadingScene = new LoadingScene();
		setScene(loadingScene);

		// Defers the heavy load to a later engine update 0.1 s on, so the loading scene is already
		// set when loading starts.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// Drops the finished timer from the engine's update handlers before the
						// work runs.
						mEngine.unregisterUpdateHandler(pTimerHandler);
						ResourceManager.getInstance().loadGameResources();
						gameScene = new GameScene();
						setScene(gameScene);
						// The menu is torn down only after the game scene is showing, so the
						// engine never holds a disposed scene.
						menuScene.detachSelf();
						menuScene.dispose();
						menuScene = null;
						loadingScene.detachSelf();
						loadingScene.dispose();
						loadingScene = null;
					}
				}));

	}

	public void unloadGameSceneAndLoadMenuScene(final Engine mEngine) {
		// executed from gameOverScene
		ResourceManager.getInstance().unloadGameResources();

		ResourceManager.getInstance().loadLoadingScene();

		loadingScene = new LoadingScene();
		setScene(loadingScene);

		mEngine.registerUpdateHandler(new TimerHandler(0.1f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						mEngine.unregisterUpdateHandler(pTimerHandler);
						ResourceManager.getInstance().loadMenuResources();
						menuScene = new MenuScene();
						setScene(menuScene);
						// Needs gameScene to be non-null, so a game must have been started through
						// this manager first.
						gameScene.detachSelf();
						gameScene.dispose();
						gameScene = null;
						loadingScene.detachSelf();
						loadingScene.dispose();
						loadingScene = null;
					}
				}));

	}

	public void reloadAlreadyLoadedGameScene(final Engine mEngine) {
		ResourceManager.getInstance().loadLoadingScene();
		loadingScene = new LoadingScene();
		setScene(loadingScene);

		mEngine.registerUpdateHandler(new TimerHandler(0.1f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						mEngine.unregisterUpdateHandler(pTimerHandler);
						// Game resources stay loaded, so only the scene object is rebuilt; the old
						// one is disposed while the loading scene is still showing.
						gameScene.detachSelf();
						gameScene.dispose();
						gameScene = null;
						gameScene = new GameScene();
						setScene(gameScene);
						loadingScene.detachSelf();
						loadingScene.dispose();
						loadingScene = null;
					}
				}));
	}

	/**
	 * Detaches the menu without disposing it, ahead of the process exit done by the caller.
	 */
	public void unloadMenuSceneForExitApp() {
		ResourceManager.getInstance().unloadMenuResources();
		menuScene.detachSelf();
		menuScene = null;
	}

	public void disposeSplashScene() {
		ResourceManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}

	public void createMenuScene() {
		ResourceManager.getInstance().loadMenuResources();
		menuScene = new MenuScene();
		setScene(menuScene);
	}

	public BaseScene getGameScene(){
		return gameScene;
	}
}
