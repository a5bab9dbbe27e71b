/*
 * Shows one sprite centred on the camera and ignores the back key; disposing detaches and disposes
 * the sprite before the scene itself.
 */
package com.quaralia.scenes;

import com.quaralia.baseScene.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {

	private Sprite splash;

	@Override
	public void createScene() {
		splash = new Sprite(camera.getCenterX(), camera.getCenterY(), resourceManager.splash_region, vbom);
		attachChild(splash);
	}

	/**
	 * The back key does nothing while the splash shows.
	 */
	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public void disposeScene() {
		splash.detachSelf();
		splash.dispose();
		this.detachSelf();
		this.dispose();
	}
}
