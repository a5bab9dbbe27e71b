/*
 * Overlay shown when a round ends: a translucent black cover, the score, and two touch labels. One
 * restarts the round through SceneManager's reload path and the other returns to the menu.
 * Background drawing is switched off so whatever lies beneath shows through the 60%-opaque cover.
 */
package com.quaralia.scenes;

import com.quaralia.AirPushAds;
import com.quaralia.baseScene.BaseScene;
import com.quaralia.managers.SceneManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class GameOverScene extends BaseScene {

	private float timeElapsed;

	public GameOverScene(float elapsedTime) {
		this.timeElapsed = elapsedTime;
		// The elapsed time is truncated, not rounded, so 12.9 s shows as "Your Score is: 12".
		Text yourScore = new Text(
				camera.getCenterX(), 100, resourceManager.font2,
				"Your Score is: " + (int)timeElapsed, vbom);
		yourScore.setScale(1f);
		attachChild(yourScore);
	}

	@Override
	public void createScene() {

		setBackgroundEnabled(false);

		Rectangle background = new Rectangle(camera.getCenterX(),
				camera.getCenterY(), camera.getWidth(), camera.getHeight(), vbom);
		background.setColor(0, 0, 0, 0.6f);

		attachChild(background);

		Text title = new Text(camera.getCenterX(), camera.getCenterY() + 120,
				resourceManager.font2, "GAME OVER", vbom);

		// The labels stack downward from the title: Restart sits 90 px below it, and Back to Menu
		// 70 px below Restart.
		Text restart = new Text(camera.getCenterX(), title.getY() - 90,
				resourceManager.font2, "Restart", vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent ev, float pX, float pY) {
				SceneManager.getInstance().reloadAlreadyLoadedGameScene(engine);
				return true;
			}
		};

		Text quit = new Text(camera.getCenterX(), restart.getY() - 70,
				resourceManager.font2, "Back to Menu", vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent ev, float pX, float pY) {
				SceneManager.getInstance().unloadGameSceneAndLoadMenuScene(
						engine);
				// The ad calls run after the menu switch has begun; the menu itself appears only
				// once the 0.1-second loading timer fires.
				AirPushAds.getInstance(activity).showInterstitial();
				AirPushAds.getInstance(activity).getMA().callOverlayAd();
				return true;

			}

		};

		restart.setScale(0.85f);
		quit.setScale(0.85f);
		registerTouchArea(restart);
		registerTouchArea(quit);

		attachChild(title);
		attachChild(restart);
		attachChild(quit);

	}

	@Override
	public void onBackKeyPressed() {
		back();
	}

	@Override
	public void disposeScene() {

	}
}
