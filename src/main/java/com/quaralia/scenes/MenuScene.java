/*
 * Main menu with a pulsing two-line title, buttons for sound, help, rating and other games, and
 * two slanted bars that slide in to start a game or open the high-score panel. The bars live in
 * containerMain and the panel in containerScores, which starts out of view below the screen.
 * showHighScores bounces the panel up and hideHighScores drops it back, switching the bars' touch
 * areas off and on so only the visible layer reacts. Dialogs are built on the UI thread, and the
 * back key asks before ending the process.
 */
package com.quaralia.scenes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.quaralia.AirPushAds;
import com.quaralia.SoundOption;
import com.quaralia.baseScene.BaseScene;
import com.quaralia.managers.SceneManager;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseQuartOut;

public class MenuScene extends BaseScene {

	/**
	 * Horizontal pull-back used as the start offset when the High Scores bar slides in.
	 */
	final float padding = 10f;

	Entity containerMain;
	Entity containerScores;
	Rectangle rect1;
	Rectangle rect2;
	Text playText;
	Text highScoresText;
	Text highScoresText2;
	Text rowNumbersText;
	Text rowScoresText;
	Text rowNameText;
	Text backButtonText;
	private Sound click;

	public MenuScene() {
		
	}

	@Override
	public void createScene() {
		
		// Starts the ad helper for this activity each time the menu is built.
		AirPushAds.getInstance(activity).airPushOnCreate();
		
		Text otherGames = new Text(camera.getWidth() - 160, 50, resourceManager.font1, "other games", vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){	
				// Only on action-up, so one tap shows one app wall.
				if(pSceneTouchEvent.isActionUp()) {
					AirPushAds.getInstance(activity).showAppWall();
					AirPushAds.getInstance(activity).getMA().callAppWall();
				}
				return true;
			}
		};
		// Its center sits 160 px left of the right edge and 50 px up, and it is drawn at half
		// size.
		otherGames.setScale(0.5f);
		attachChild(otherGames);
		registerTouchArea(otherGames);
		
		click = resourceManager.click;

		Text title = new Text(camera.getCenterX(), camera.getHeight() - 35,
				resourceManager.font1, "OBAMA HATES ", vbom);
		Text title2 = new Text(camera.getCenterX(), title.getY() - 60,
				resourceManager.font1, "RAIN", vbom);
		attachChild(title);
		attachChild(title2);

		// Each ScaleModifier takes a duration, then the from and to scale for x, then for y; this
		// pair swells the title to 1.2 by 1.1 over 2 s and back again.
		ScaleModifier titleModif1 = new ScaleModifier(2, 1, 1.2f, 1, 1.1f);
		ScaleModifier titleModif2 = new ScaleModifier(2, 1.2f, 1, 1.1f, 1);

		// Same y pulse, but x runs the other way, so the two lines widen out of step.
		ScaleModifier title2Modif1 = new ScaleModifier(2, 1.2f, 1, 1, 1.1f);
		ScaleModifier title2Modif2 = new ScaleModifier(2, 1, 1.2f, 1.1f, 1);

		title.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(titleModif1, titleModif2)));
		title2.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(title2Modif1, title2Modif2)));
		

		// Tile 0 shows sound on and tile 1 sound off. Each press flips both the tile and the
		// stored option, reacting only on action-down so one tap toggles once.
		AnimatedSprite sound = new AnimatedSprite(70, 70,
				resourceManager.sound_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()) {
					if (this.getCurrentTileIndex() == 0) {
						this.setCurrentTileIndex(1);
						SoundOption.getInstance().setSoundEnabled(false);
					} else {
						this.setCurrentTileIndex(0);
						SoundOption.getInstance().setSoundEnabled(true);
					}
				}
				return true;
			}
		};
		// Starts the icon on the tile that matches the saved option.
		if(SoundOption.getInstance().getSoundEnabled()) {
			sound.setCurrentTileIndex(0);
		} else {
			sound.setCurrentTileIndex(1);
		}
		registerTouchArea(sound);
		attachChild(sound);
		
		// With centered anchors, x plus half the width is the sound icon's right edge, so this
		// icon sits 50 px right of it at the same height.
		Sprite howTo = new Sprite(sound.getX() + sound.getWidth()/2 + 50, sound.getY(), resourceManager.how_to_region, vbom) {
			
			DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			    
			    public void onClick(DialogInterface dialog, int which) {
			    	back();
			    }
			};
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY){	
					if(pSceneTouchEvent.isActionUp()) {
						// Touch handlers run on the engine's update thread, while Android dialogs
						// must be built on the UI thread, hence the hand-off.
						activity.runOnUiThread(new Runnable() {

					        public void run() {
					            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
					            
					            dialogBuilder.setMessage("  Obama needs to stay dry.\n\n"
					            + "  You control the Agent's left/right movement and the hand in which he holds the umbrella.\n\n"
					            + "  The objective is simple:\n"
					            + "  Prevent Obama from getting soaked up for as long as you can !!" );
					            dialogBuilder.setPositiveButton("OK", listener);
					            dialogBuilder.show();
					        }
					    });
						 
					}	
				
				return true;
			}
		};
		
		registerTouchArea(howTo);
		attachChild(howTo);
		
		// Opens the store page on action-up, so one tap opens it once.
		Sprite rate = new Sprite(105, 155, resourceManager.rate_it_region, vbom) {
			
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY){	
					
				if(pSceneTouchEvent.isActionUp()) {
					Uri address = Uri.parse("https://play.google.com/store/apps/details?id=com.example.rainapp&hl=en");
					Intent openLink = new Intent(Intent.ACTION_VIEW,address);
					activity.startActivity(openLink);
				}
					
					return true;	
			}
		};
		
		registerTouchArea(rate);
		attachChild(rate);
		
		// Same color as the high-score panel's backing rectangle, so the panel blends with the
		// menu.
		setBackground(new Background(0.2f, 0.3f, 0.6f));
		setBackgroundEnabled(true);

		createMainMenu();
		createHighScores();
		// Applies the z-indices so the score panel (2) draws over the bar container (1), and both
		// draw over the children left at the default 0.
		sortChildren();
	}

	@Override
	public void onBackKeyPressed() {
		// Runs on the UI thread for the dialog; Yes detaches the menu and ends the process with
		// System.exit(0), and No only closes the dialog.
		activity.runOnUiThread(new Runnable() {

	        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
	            
	            public void onClick(DialogInterface dialog, int which) {
	                SceneManager.getInstance().unloadMenuSceneForExitApp();
	                System.exit(0);
	            }
	        };
	        DialogInterface.OnClickListener listener2 = new DialogInterface.OnClickListener() {
	            
	            public void onClick(DialogInterface dialog, int which) {}
	        };
	        @Override
	        public void run() {
	            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
	            dialogBuilder.setMessage("Do you want to exit this app?" );
	            dialogBuilder.setPositiveButton("Yes", listener);
	            dialogBuilder.setNegativeButton("No", listener2);
	            dialogBuilder.show();
	        }
	    });
	}

	@Override
	public void disposeScene() {

	}

	/**
	 * The bars are placed inside containerMain, which sits at the screen center. With anchor x 0,
	 * each bar's x is its left edge, so both start 800 px right of center and slide left into
	 * place.
	 */
	public void createMainMenu() {

		containerMain = new Entity();
		containerMain.setZIndex(1);
		containerMain.setX(camera.getCenterX());
		containerMain.setY(camera.getCenterY());
		containerMain.setWidth(camera.getWidth());
		containerMain.setHeight(camera.getHeight());

		playText = new Text(0, 0, resourceManager.font1, "Play", vbom);

		highScoresText = new Text(0, 0, resourceManager.font1, "High Scores",
				vbom);

		// High Scores bar, 600 by 100 at height 130; a touch plays the click if sound is on and
		// raises the panel.
		rect2 = new Rectangle(800, 130, 600, 100, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent ev, float pX, float pY) {
				if (SoundOption.getInstance().getSoundEnabled()) {
					click.play();
				}
				showHighScores();
				return true;
			}
		};
		rect2.setAnchorCenterX(0);

		// Play bar, 900 by 100 at height 240; a touch plays the click if sound is on and begins
		// the menu-to-game switch, which disposes this scene.
		rect1 = new Rectangle(800, 240, 900, 100, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent ev, float pX, float pY) {
				if (SoundOption.getInstance().getSoundEnabled()) {
					click.play();
				}
				SceneManager.getInstance().unloadMenuSceneAndLoadGameScene(
						engine);
				return true;

			}
		};

		// slides the "High Scores" bar in once the "Play" bar has arrived
		IEntityModifier.IEntityModifierListener listener1 = new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				rect2.setRotation(3f);
				rect2.setColor(0.4f, 0.4f, 0.8f);
				rect2.attachChild(highScoresText);
				// Puts the label's center 50 px plus its own width in from the bar's 600 px end;
				// as a child, the label uses the bar's local coordinates.
				highScoresText.setX(rect2.getWidth() - highScoresText.getWidth()
						- 50);
				highScoresText.setY(rect1.getHeight() / 2);
				highScoresText.setScale(0.8f);
				// Starts 10 px left of the bar's current x and eases to x = camera width minus
				// 600, 30 px up, over 0.5 s.
				MoveModifier modifier = new MoveModifier(0.5f,
						rect2.getX() - padding, rect2.getY(),
						camera.getWidth() - rect2.getWidth(), rect2.getY()
								+ 30, EaseQuartOut.getInstance());
				rect2.registerEntityModifier(modifier);

			}
		};

		containerMain.attachChild(rect1);
		containerMain.attachChild(rect2);

		rect1.setAnchorCenterX(0);
		rect1.setRotation(3f);
		rect1.setColor(0.4f, 0.4f, 0.8f);
		rect1.attachChild(playText);
		playText.setX(rect1.getWidth() - playText.getWidth() - 50);
		playText.setY(rect1.getHeight() / 2);
		playText.setScale(1.2f);
		// Over 0.7 s the bar eases from x 750, y 240 to x 0, y 300; when it finishes, listener1
		// fires and starts the second bar.
		MoveModifier modifier = new MoveModifier(0.7f, rect1.getX() - 50,
				rect1.getY(), 0, rect1.getY() + 60, listener1,
				EaseQuartOut.getInstance());

		rect1.registerEntityModifier(modifier);

		registerTouchArea(rect1);
		registerTouchArea(rect2);

		attachChild(containerMain);
	}

	public void createHighScores() {

		// Rows are 35 px tall with a 1 px gap, so row centers step 36 px down from 400: 400, 364,
		// and so on down to 76 for the tenth row.
		float yRowPosition = 400;
		float yPadding = 1;
		float rowHeight = 35;

		containerScores = new Entity();
		containerScores.setZIndex(2);
		containerScores.setX(camera.getCenterX());
		// The container's center sits at minus half the screen height and it is a full screen
		// tall, so its top edge lies at the bottom of the view, out of sight.
		containerScores.setY(-camera.getCenterY());
		containerScores.setWidth(camera.getWidth());
		containerScores.setHeight(camera.getHeight());

		Rectangle backgroundContainer = new Rectangle(camera.getCenterX(),
				camera.getCenterY(), camera.getWidth(), camera.getHeight(), vbom);
		backgroundContainer.setColor(0.2f, 0.3f, 0.6f);
		containerScores.attachChild(backgroundContainer);

		highScoresText2 = new Text(camera.getCenterX(), 440,
				resourceManager.font1, "High Scores", vbom);
		highScoresText2.setScale(0.6f);
		containerScores.attachChild(highScoresText2);

		Rectangle row;
		for (int i = 0; i < 10; i++) {

			row = new Rectangle(camera.getCenterX(), yRowPosition,
					camera.getWidth() - 570, rowHeight, vbom);

			// Built with ten characters so the text can hold up to ten; setText then swaps in the
			// real rank, such as "3.".
			rowNumbersText = new Text(camera.getCenterX(), 440,
					resourceManager.font2, "0123456789", vbom);
			rowNumbersText.setScale(0.6f);
			rowNumbersText.setText((i + 1) + ".");
			rowNumbersText.setX(30);
			rowNumbersText.setY(row.getHeight() / 2 - 2);
			row.attachChild(rowNumbersText);

			if (i % 2 == 0) {
				row.setColor(0.9f, 0.2f, 0.1f);
			} else {
				row.setColor(0.7f, 0.0f, 0.4f);
			}

			containerScores.attachChild(row);
			yRowPosition = yRowPosition - rowHeight - yPadding;
			// Score for rank i, where 0 is the first row.
			int score = SavedInformation.getInstance().getScore(i);

			rowScoresText = new Text(180, 0, resourceManager.font2,
					"0123456789", vbom);
			rowScoresText.setText("" + score);
			rowScoresText.setScale(0.6f);
			rowScoresText.setY(rowScoresText.getHeight() / 2 - 10);
			row.attachChild(rowScoresText);

		}

		backButtonText = new Text(camera.getCenterX(), 30,
				resourceManager.font1, "Back", vbom) {
			public boolean onAreaTouched(TouchEvent ev, float pX, float pY) {
				// Only on action-down, so one tap registers the bars once despite its move and up
				// events.
				if (!ev.isActionDown()) {
					return true;
				}
				if (SoundOption.getInstance().getSoundEnabled()) {
					click.play();
				}
				hideHighScores();
				return true;
			}
		};

		registerTouchArea(backButtonText);
		backButtonText.setScale(0.4f);

		containerScores.attachChild(backButtonText);

		attachChild(containerScores);

	}

	/**
	 * Eases the panel from wherever it is to the screen center in 1.5 s with a bounce, and removes
	 * the bars' touch areas so taps on the panel cannot reach them.
	 */
	public void showHighScores() {

		containerScores.registerEntityModifier(new MoveYModifier(1.5f,
				containerScores.getY(), camera.getCenterY(), EaseBounceOut
						.getInstance()));

		unregisterTouchArea(rect1);
		unregisterTouchArea(rect2);
	}

	/**
	 * Drops the panel back below the view linearly in 0.7 s and gives the bars their touch areas
	 * again.
	 */
	public void hideHighScores() {
		containerScores.registerEntityModifier(new MoveYModifier(0.7f,
				containerScores.getY(), -camera.getCenterY()));

		registerTouchArea(rect1);
		registerTouchArea(rect2);
	}
}
