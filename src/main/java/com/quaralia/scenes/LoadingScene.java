/*
 * Placeholder that SceneManager shows while resources load: centered "Loading..." text over a
 * solid background, with the back key ignored so the player cannot leave mid-load.
 */
package com.quaralia.scenes;

import com.quaralia.baseScene.BaseScene;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;

public class LoadingScene extends BaseScene {

	Text loadingText;
	
	@Override
	public void createScene() {
		setBackground(new Background(0.2f, 0.3f, 0.6f));
		loadingText = new Text(camera.getCenterX(), camera.getCenterY(), resourceManager.font2, "Loading...", vbom);
		attachChild(loadingText);

	}

	@Override
	public void onBackKeyPressed() {
		
	}

	@Override
	public void disposeScene() {
		
	}
}
