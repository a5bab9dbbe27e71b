/*
 * Shows a dimmed pause overlay over the game with three tappable text items: Resume, Restart and
 * Quit. Resume and the back key run the same steps: if sound is enabled they resume GameScene.pian
 * and GameScene.ploaie, then call back(). Restart asks SceneManager to reload the game scene. Quit
 * unloads the game scene in favour of the menu, then shows ads.
 */
package com.quaralia.scenes;

import com.quaralia.AirPushAds;
import com.quaralia.SoundOption;
import com.quaralia.baseScene.BaseScene;
import com.quaralia.managers.SceneManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class PauseScene extends BaseScene{

	@Override
	public void createScene()
	{
		// The scene's own background is switched off so the game stays visible under the 0.6-alpha
		// black rectangle.
		setBackgroundEnabled(false);
		final Rectangle background = new Rectangle(camera.getCenterX(),camera.getCenterY(),camera.getWidth(),camera.getHeight(),vbom);
		background.setColor(0f,0f,0f,0.6f);
		attachChild(background);
		Text title = new Text(camera.getCenterX(), camera.getCenterY()+120, resourceManager.font2, "Game Paused", vbom);
		// Each item is placed by subtracting from the previous item's y. With the title at
		// centerY+120, Resume lands at centerY+30, Restart at centerY-40 and Quit at centerY-110.
		Text resume = new Text(camera.getCenterX(), title.getY()-90, resourceManager.font2, "Resume", vbom)
		{
			public boolean onAreaTouched(final TouchEvent touchEvent, 
					final float touchAreaLocalX, final float touchAreaLocalY)
			{
				// Sounds resume only when the sound option allows it, so closing the pause doesn't
				// play audio the player has muted.
				if(SoundOption.getInstance().getSoundEnabled()){
					GameScene.pian.resume();
					GameScene.ploaie.resume();
				}
				back();
				return true;
			}
		};
		Text restart=new Text(camera.getCenterX(), resume.getY() - 70,resourceManager.font2, "Restart", vbom)
		{
			public boolean onAreaTouched(final TouchEvent touchEvent, 
					final float touchAreaLocalX, final float touchAreaLocalY)
			{
				SceneManager.getInstance().reloadAlreadyLoadedGameScene(engine);
				return true;
			}
		};
		Text quit = new Text(camera.getCenterX(), restart.getY() - 70, resourceManager.font2, "Quit", vbom)
	    {
			public boolean onAreaTouched(final TouchEvent touchEvent, 
					final float touchAreaLocalX, final float touchAreaLocalY)
			{
				SceneManager.getInstance().unloadGameSceneAndLoadMenuScene(engine);
				AirPushAds.getInstance(activity).showInterstitial();
				AirPushAds.getInstance(activity).getMA().callOverlayAd();

				return true;
		    }
	    };
	    resume.setScale(0.85f);
		restart.setScale(0.85f);
		quit.setScale(0.85f);
		// Without registering these touch areas, onAreaTouched would never be called for the
		// items.
		registerTouchArea(resume);
	    registerTouchArea(restart);
	    registerTouchArea(quit);
		attachChild(title);
		attachChild(resume);
		attachChild(restart);
		attachChild(quit);
	}
	@Override
	public void onBackKeyPressed()
	{
		if(SoundOption.getInstance().getSoundEnabled()){
			GameScene.pian.resume();
			GameScene.ploaie.resume();
		}
		back();
	}
	@Override
	public void disposeScene()
	{		
	}


}
