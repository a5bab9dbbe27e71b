/*
 * Runs one game round: the player walks an umbrella-carrying agent with two foot buttons and swaps
 * the umbrella between hands with two hand buttons, while a president sprite picks a random stand
 * or walk action for a random time. Each frame a shared update handler adds elapsed time to the
 * score and shrinks the life bar while the president is more than 125 px from the umbrella; an
 * empty bar opens the game-over scene and saves the score. Rain, splash and umbrella-drip emitters
 * are moved every frame to track the umbrella's scene position. Difficulty raises walking speeds
 * at set times, and lightning strikes are rescheduled at intervals that shrink with the current
 * level.
 */
package com.quaralia.scenes;

import com.quaralia.AirPushAds;
import com.quaralia.SoundOption;
import com.quaralia.baseScene.BaseScene;
import com.quaralia.objects.Agent;
import com.quaralia.objects.Obama;
import com.quaralia.objects.Umbrella;

import java.util.Arrays;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseExponentialIn;
import org.andengine.util.modifier.ease.EaseExponentialOut;

public class GameScene extends BaseScene{
	
	private Obama obama;
	private Agent agent;
	private AnalogOnScreenControl controller;
	/**
	 * Velocity handlers registered on the president and agent; the scene moves them only by
	 * setting velocities, never positions.
	 */
	private PhysicsHandler physicsObama, 
						   physicsAgent;
	private Umbrella umbrella;
	
	/**
	 * Each follow handler is kept in a field so its setup method can unregister the old one before
	 * registering a new one, leaving one live handler per effect.
	 */
	private IUpdateHandler particleAfterUmbrella;
	private RectangleParticleEmitter rectParticleEmitter;
	private RectangleParticleEmitter rectParticleEmitter2;
	private RectangleParticleEmitter rectParticleEmitter3;
	private RectangleParticleEmitter stropiUmbrelaEmitter;
	private RectangleParticleEmitter stropiEmitter;
	private RectangleParticleEmitter stropiEmitter2;
	private IUpdateHandler waterFollowsUmbr;
	private IUpdateHandler stropiFollowUmbr;
	private Random randomizer;
	private float distance;
	private float newX;
	private float obamaActionTime;
	/**
	 * Timer for the president's current action; the edge watchers read this field to cancel it
	 * early.
	 */
	private TimerHandler timerHandler;
	private PauseScene pauseScene;
	private Text score;
	private Rectangle presidentLifeBar;
	private Text lifeBarText;
	
	private Color lifeBarColor1;
	private Color lifeBarColor2;
	
	BatchedPseudoSpriteParticleSystem particleSystem;
	BatchedPseudoSpriteParticleSystem particleSystem2;
	private ColorModifier lifeBarColorModif1;
	private ColorModifier lifeBarColorModif2;
	private IEntityModifier.IEntityModifierListener listenerAnimationExists;
	
	public static Music pian;
	public static Music ploaie;
	private Sound click, tunet;
	
	private Sprite fulger;
	private Rectangle fulgerLumina;
	private Rectangle fulgerIntuneric;
	private AlphaModifier fulgerApare, fulgerIntermediar, fulgerDispare;
	private AlphaModifier fulgerLuminaApare, fulgerLuminaDispare;
	private AlphaModifier fulgerIntunericApare, fulgerIntunericDispare;
	private SequenceEntityModifier fulgerSequence, fulgerLuminaSequence, fulgerIntunericSequence;
	
	private GameOverScene gameOverScene;
	
	/**
	 * Values drawn by randomizer.nextInt(3) in movePresident.
	 */
	private final int 
		PRESIDENT_STAND_ACTION = 0,
		PRESIDENT_MOVE_LEFT_ACTION = 1,
		PRESIDENT_MOVE_RIGHT_ACTION = 2;
	
	/**
	 * Time bounds give each president action a duration in [0.6, 2.0) s; the x bounds are where
	 * the edge watchers turn him back.
	 */
	private final float 
		MAX_TIME = 2.0f,
		MIN_TIME = 0.6f,
		MAX_X = 800f-100f,
		MIN_X = 0f+100f;
	
	//VITEZE
	private float president_walk_speed = 360f;
	/**
	 * Raised by increaseDifficultyWithTime; a new value takes effect only at the next setVelocityX
	 * call, not on a walk already under way.
	 */
	private float agentSpeed = 340f;
	
	
	/**
	 * Starts at the stand action, so the first movePresident call, which must differ from it,
	 * always makes the president walk.
	 */
	private int obamaAction = 0;
	/**
	 * True while the left or right foot button is held; read by the agent's edge check.
	 */
	private boolean apasatStanga = false, apasatDreapta = false;
	/**
	 * One flag per level so each speed boost is applied once.
	 */
	private boolean level1 = true, level2 = true, level3 = true, level4 = true, level5 = true, level6 = true;
	
	/**
	 * Read by spawnRandomFulgers to pick the delay range for the next lightning strike.
	 */
	private int currentLevel = 1;
	
	/**
	 * Seconds since the round began; it is both the score and the clock for the difficulty levels.
	 */
	private float timeElapsed;
	
	/**
	 * Keeps a new life-bar flash from being registered while one is marked as running.
	 */
	private boolean flagAnimationExists = false;
	/**
	 * Set when an edge watcher has already triggered a new action, so the same watcher does not
	 * trigger again in that frame.
	 */
	boolean flagPresidentAlreadyMoving;
	private IUpdateHandler stopEdgePresident;
	
	
	/**
	 * Builds the round in order: music, background, agent with umbrella, president, first action
	 * timer, rain, pause button, score and life bar, difficulty, lightning, then the touch
	 * controls.
	 */
	@Override
	public void createScene(){
		pian = resourceManager.pian;
		ploaie = resourceManager.ploaie;
		tunet = resourceManager.tunet;
		click = resourceManager.click;
		// Both tracks loop, but they only start when sound is enabled in the shared option.
		pian.setLooping(true);
		ploaie.setLooping(true);
		if(SoundOption.getInstance().getSoundEnabled()){
			pian.play();
			ploaie.play();
		}
		
		// With binding on, move and up events keep going to the button that got the down event, so
		// releasing a foot button off its sprite still stops the agent.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		
		createBackgroundAndClouds();
		
		Sprite background = new Sprite(camera.getCenterX(),camera.getCenterY(), resourceManager.background_region, vbom);
		attachChild(background);
		background.setZIndex(1);
		float positionAgentY = 300;
		agent = new Agent(resourceManager,500, positionAgentY, vbom);
		attachChild(agent);
		agent.setZIndex(2);

		umbrella = new Umbrella(resourceManager, vbom);
		// The umbrella's x and y are local to the hand it hangs from; every follow handler
		// converts them through that hand to get scene coordinates.
		agent.getManaCuUmbrela().attachChild(umbrella);
		umbrella.setY(30);
		umbrella.setX(55);
		umbrella.setScaleY(-1);
		umbrella.setRotation(50);
		
		// Velocity handler on the agent; the foot buttons only set its x velocity.
		physicsAgent = new PhysicsHandler(agent);
		agent.registerUpdateHandler(physicsAgent);
		
		obama = new Obama(resourceManager,vbom);
		obama.setPosition(400.0f, 215);
		attachChild(obama);
		obama.setZIndex(3);		
		physicsObama = new PhysicsHandler(obama);
		obama.registerUpdateHandler(physicsObama);
		
		
		randomizer = new Random();
		// One-shot timer: after MAX_TIME (2 s) it starts the president's first random action and
		// is not reset.
		registerUpdateHandler(new TimerHandler(MAX_TIME, new ITimerCallback(){

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				movePresident(obamaAction);
			}
			
		}));
	
		createRain();
		createPauseMenu();
		createScoreAndLife();
		increaseDifficultyWithTime();
		fulger = new Sprite(0,0,resourceManager.fulger_region,vbom);
		fulger.setAlpha(0);
		fulger.setScaleX(1.3f);
		attachChild(fulger);
		fulger.setZIndex(0);
		// Sorts by the z-indexes set so far: lightning sprite 0, background 1, agent and rain 2,
		// president 3, score and bar 25.
		sortChildren();
		
		// Full-screen white and black overlays are added after the last sortChildren call, so
		// their default z-index is never applied and they draw after the sorted children; both
		// start fully transparent.
		fulgerLumina = new Rectangle(camera.getCenterX(), camera.getCenterY(), camera.getWidth(), camera.getHeight(), vbom);
		fulgerLumina.setAlpha(0);
		fulgerLumina.setColor(1, 1, 1);
		attachChild(fulgerLumina);
		
		fulgerIntuneric = new Rectangle(camera.getCenterX(), camera.getCenterY(), camera.getWidth(), camera.getHeight(), vbom);
		fulgerIntuneric.setAlpha(0);
		fulgerIntuneric.setColor(0,0,0);
		attachChild(fulgerIntuneric);
		
		// Starts the lightning loop at level 1, where the first delay is 1 to 20 s.
		spawnRandomFulgers(1);
		
		// Left foot button: a down event starts walking left, and an up event stops and picks the
		// stand animation that matches the hand now holding the umbrella.
		Sprite controlPantof1 = new Sprite (90,55, resourceManager.controlPantof_region,vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent ev, final float pX, final float pY) {
				if (ev.isActionDown()) {
					physicsAgent.setVelocityX(-agentSpeed);
					agent.animateWalkLeft();
					apasatStanga = true;
				} else if (ev.isActionUp()){
					physicsAgent.setVelocityX(0);
					if(agent.getManaCurenta().equals("dreapta")){
						agent.animateStand();
					}else{
						agent.animateStand2();
					}
					apasatStanga = false;
				}
				return true;
			}
		};
		// Right foot button, the mirror of the left one; the same texture is flipped by the
		// negative x scale below.
		Sprite controlPantof2 = new Sprite (275,55, resourceManager.controlPantof_region,vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent ev, final float pX, final float pY) {
				if (ev.isActionDown()) {
					physicsAgent.setVelocityX(agentSpeed);
					agent.animateWalkRight();
					apasatDreapta = true;
				} else if (ev.isActionUp()) {
					physicsAgent.setVelocityX(0);
					if(agent.getManaCurenta().equals("dreapta")){
						agent.animateStand();
					}else{
						agent.animateStand2();
					}
					apasatDreapta = false;
				}
				return true;
			}
		};
		controlPantof2.setScaleX(-1.0f);
		attachChild(controlPantof1);
		attachChild(controlPantof2);
		registerTouchArea(controlPantof1);
		registerTouchArea(controlPantof2);
		// Clamps the agent: while a foot button is held and x is past -350 (left) or 430 (right),
		// all velocity is zeroed; the walk animation keeps playing until release.
		registerUpdateHandler(new IUpdateHandler(){

			@Override
			public void reset() {
				
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if(apasatStanga && agent.getX() < -350){
					physicsAgent.setVelocity(0);
				}
				if(apasatDreapta && agent.getX() > 430){
					physicsAgent.setVelocity(0);
				}
			}
			
		});
		
		// Moves the umbrella to the second hand at local (35, 60) with rotation -50, then rebuilds
		// the three follow handlers. It has no action check, so down, move and up events all
		// repeat the move.
		Sprite controlMana1 = new Sprite (camera.getWidth() - 220, 70, resourceManager.controlMana_region,vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent ev, final float pX, final float pY) {
				
					umbrella.detachSelf();
					umbrella.setY(60);
					umbrella.setX(35);
					agent.getManaCuUmbrela2().attachChild(umbrella);
					umbrella.setRotation(-50);
					// Rebuilt after the umbrella moves; each handler picks its hand from
					// agent.getManaCurenta() every frame.
					particlesFollowUmbrella();
					stropiUmbrelaFollowsUmbrella();
					waterSplashFollowsUmbrella();
					agent.animateUpperBody2();

				return true;
			}
		};
		// Moves the umbrella back to the first hand with the same offset and rotation as in
		// createScene.
		Sprite controlMana2 = new Sprite (camera.getWidth()-100,70, resourceManager.controlMana_region,vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent ev, final float pX, final float pY) {
				
				umbrella.detachSelf();
				umbrella.setY(30);
				umbrella.setX(55);
				agent.getManaCuUmbrela().attachChild(umbrella);
				umbrella.setRotation(50);
				particlesFollowUmbrella();
				stropiUmbrelaFollowsUmbrella();
				waterSplashFollowsUmbrella();
				agent.animateUpperBody();
				return true;
				}
			
			};
		controlMana2.setScaleX(-1.0f);
		attachChild(controlMana1);
		attachChild(controlMana2);
		registerTouchArea(controlMana1);
		registerTouchArea(controlMana2);
	}
	
	/**
	 * Same steps as the pause button: click sound, pause both tracks, replace any child scene with
	 * a fresh pause scene.
	 */
	@Override
	public void onBackKeyPressed(){
		if(SoundOption.getInstance().getSoundEnabled())
			click.play();
		if(pian.isPlaying())pian.pause();
		if(ploaie.isPlaying())ploaie.pause();
    	clearChildScene();
    	pauseScene = new PauseScene();
    	// Arguments are modal draw false, modal update true, modal touch true: the game stays
    	// drawn behind the pause scene but its update handlers and touch areas stop.
    	setChildScene(pauseScene, false, true, true);    	
    }
	
	@Override
	public void disposeScene(){
	    
	}
	
	/**
	 * Ends whatever the president was doing and starts a new action, never the same as lastAction.
	 * Each walking action also registers an edge watcher that cancels the timer and calls this
	 * method again once he passes MIN_X or MAX_X.
	 */
	public void movePresident(int lastAction){
		flagPresidentAlreadyMoving = false;
		// Removes the edge watcher from the previous walk so it cannot fire during the new action.
		obama.unregisterUpdateHandler(stopEdgePresident);
		// Redrawn until it differs from lastAction; when a left walk hits the left edge, the next
		// action is therefore standing or walking right.
		obamaAction = randomizer.nextInt(3);
		while(obamaAction == lastAction){
			obamaAction = randomizer.nextInt(3);	
		}
		
		if (obamaAction == PRESIDENT_STAND_ACTION){
				
			physicsObama.setVelocity(0);
			obama.animateStand();
			// Duration in [0.6, 2.0) s; for example nextFloat 0.5 gives 0.5 × 1.4 + 0.6 = 1.3 s.
			obamaActionTime = randomizer.nextFloat()*(MAX_TIME-MIN_TIME) + MIN_TIME;
			timerHandler = new TimerHandler(obamaActionTime,new ITimerCallback(){
				@Override
				public void onTimePassed(TimerHandler pTimerHandler){
					// When the timer ends, the action that just finished is passed as lastAction.
					obama.unregisterUpdateHandler(pTimerHandler);
					movePresident(obamaAction);
				}
			});
			obama.registerUpdateHandler(timerHandler);
		}else if(obamaAction == PRESIDENT_MOVE_LEFT_ACTION){
			
			physicsObama.setVelocityX(-president_walk_speed);
			obama.animateWalkLeft();
			obamaActionTime = randomizer.nextFloat()*(MAX_TIME-MIN_TIME) + MIN_TIME;
			timerHandler = new TimerHandler(obamaActionTime,new ITimerCallback(){
				@Override
				public void onTimePassed(TimerHandler pTimerHandler){
					obama.unregisterUpdateHandler(pTimerHandler);
					movePresident(obamaAction);
				}
			});
			obama.registerUpdateHandler(timerHandler);
			 // Watches for x below 100 while walking left; it cancels the running timer first so
			 // that timer cannot start a second new action.
			 stopEdgePresident = new IUpdateHandler(){
				@Override
				public void reset() {}

				@Override
				public void onUpdate(float pSecondsElapsed) {
					if(obama.getX() < MIN_X && !flagPresidentAlreadyMoving){
						flagPresidentAlreadyMoving = true;
						obama.unregisterUpdateHandler(timerHandler);
						movePresident(obamaAction);
					}
				}
			};
			obama.registerUpdateHandler(stopEdgePresident);
		}else if(obamaAction == PRESIDENT_MOVE_RIGHT_ACTION){
			
			physicsObama.setVelocityX(president_walk_speed);
			obama.animateWalkRight();
			obamaActionTime = randomizer.nextFloat()*(MAX_TIME-MIN_TIME) + MIN_TIME;
			timerHandler = new TimerHandler(obamaActionTime,new ITimerCallback(){
				@Override
				public void onTimePassed(TimerHandler pTimerHandler){
					obama.unregisterUpdateHandler(pTimerHandler);
					movePresident(obamaAction);
				}
			});
			obama.registerUpdateHandler(timerHandler);
			 // Right-edge watcher, the mirror of the left one, with the limit x above 700.
			 stopEdgePresident = new IUpdateHandler(){
				@Override
				public void reset() {}

				@Override
				public void onUpdate(float pSecondsElapsed) {
					if(obama.getX() > MAX_X && !flagPresidentAlreadyMoving ){
						flagPresidentAlreadyMoving = true;
						obama.unregisterUpdateHandler(timerHandler);
						movePresident(obamaAction);
						
					}
				}
			};
			obama.registerUpdateHandler(stopEdgePresident);
		}
	}
	
	/**
	 * Speed boosts at 10, 20, 30, 50, 70 and 90 s of play. By the last one, president speed is
	 * 360+5+10+20+30+40+50 = 515 and agent speed is 340+1+5+15+27+35+45 = 468.
	 */
	public void increaseDifficultyWithTime(){
		registerUpdateHandler(new IUpdateHandler(){
		@Override
		public void reset(){}
		@Override
		public void onUpdate(final float pSecondsElapsed){
			// Each window is also bounded above, so a frame that jumps right over a window skips
			// that level's boost.
			if(timeElapsed >= 10 && timeElapsed < 20 && level1){
				currentLevel = 1;
				president_walk_speed += 5;	
				agentSpeed += 1;
				
				level1 = false;
			}
			if(timeElapsed >= 20 && timeElapsed < 30 && level2){
				currentLevel = 2;
				president_walk_speed += 10;	
				agentSpeed += 5;
				
				level2 = false;
			}
			if(timeElapsed >= 30 && timeElapsed < 50 && level3){
				currentLevel = 3;
				president_walk_speed += 20;	
				agentSpeed += 15;
				
				level3 = false;
			}
			if(timeElapsed >= 50 && timeElapsed < 70 && level4){
				currentLevel = 4;
				president_walk_speed += 30;	
				agentSpeed += 27;
				level4 = false;
			}
			
			if(timeElapsed >= 70 && timeElapsed < 90 && level5){
				currentLevel = 5;
				president_walk_speed += 40;	
				agentSpeed += 35;
				level5 = false;
			}
			// Level 6 has no upper bound and sets the fastest lightning range in
			// spawnRandomFulgers.
			if(timeElapsed >= 90 && level6){
				currentLevel = 6;
				president_walk_speed += 50;	
				agentSpeed += 45;
				level6 = false;
			}
		
		}});
	}
	
	/**
	 * Three rain systems enter at the top of the camera, centred 500 px left of, 500 px right of,
	 * and at the umbrella's x. The outer two span the camera width.
	 */
	public void createRain(){
		final float emitterWidth = camera.getWidth();
		float []umbrellaCoordinates = agent.getManaCuUmbrela().convertLocalCoordinatesToSceneCoordinates(umbrella.getX(), umbrella.getY());
		rectParticleEmitter = new RectangleParticleEmitter(umbrellaCoordinates[0] - 500, camera.getHeight(), emitterWidth, 40);
		// Arguments are emitter, minimum and maximum rate (200 particles per second) and a cap of
		// 2000; with a 3 s lifetime about 600 drops are alive at once.
		particleSystem = new BatchedPseudoSpriteParticleSystem(rectParticleEmitter, 200, 200, 2000, resourceManager.rain_region, vbom );
		// Minimum and maximum x velocity 0, y velocity -600: drops fall straight down at 600 px/s.
		particleSystem.addParticleInitializer( new VelocityParticleInitializer(0, 0, -600, -600));
		particleSystem.addParticleInitializer( new ExpireParticleInitializer(3));
		attachChild(particleSystem);
		
		rectParticleEmitter2 = new RectangleParticleEmitter(umbrellaCoordinates[0] + 500, camera.getHeight(), emitterWidth, 40);
		particleSystem2 = new BatchedPseudoSpriteParticleSystem(rectParticleEmitter2, 200, 200, 2000, resourceManager.rain_region, vbom );
		particleSystem2.addParticleInitializer( new VelocityParticleInitializer(0, 0, -600, -600));
		particleSystem2.addParticleInitializer( new ExpireParticleInitializer(3));
		attachChild(particleSystem2);
		
		// Centre system over the umbrella, 600 px wide.
		rectParticleEmitter3 = new RectangleParticleEmitter(umbrellaCoordinates[0], camera.getHeight(), 600, 40);
		BatchedPseudoSpriteParticleSystem particleSystem3 = new BatchedPseudoSpriteParticleSystem(rectParticleEmitter3, 200, 200, 2000, resourceManager.rain_region, vbom );
		particleSystem3.addParticleInitializer( new VelocityParticleInitializer(0, 0, -600, -600));
		// Lives only 0.2 s, so its drops fall about 0.2 × 600 = 120 px below the top edge before
		// vanishing.
		particleSystem3.addParticleInitializer( new ExpireParticleInitializer(0.2f));
		attachChild(particleSystem3);
		

		// The follow handler and splash emitters need the rain emitters built above;
		// createWaterSplash reads their centre and width.
		particlesFollowUmbrella();
		createWaterSplash();
		createStropiUmbrela();
		particleSystem.setZIndex(2);
		particleSystem2.setZIndex(2);
		particleSystem3.setZIndex(2);
		sortChildren();
	}
	
	/**
	 * Each frame, moves the three rain emitters so their centres stay at umbrella x -500, +500 and
	 * +0 in scene coordinates.
	 */
	public void particlesFollowUmbrella(){
		if(particleAfterUmbrella != null){
			unregisterUpdateHandler(particleAfterUmbrella);
		}
		particleAfterUmbrella = new IUpdateHandler(){

			@Override
			public void reset(){}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				float []umbrellaCoordinates ;
				if(agent.getManaCurenta().equals("dreapta")){
					umbrellaCoordinates = agent.getManaCuUmbrela().convertLocalCoordinatesToSceneCoordinates(umbrella.getX(), umbrella.getY());
				}
				else
				{
					umbrellaCoordinates = agent.getManaCuUmbrela2().convertLocalCoordinatesToSceneCoordinates(umbrella.getX(), umbrella.getY());
				}
				rectParticleEmitter.setCenterX(umbrellaCoordinates[0] - 500);
				rectParticleEmitter2.setCenterX(umbrellaCoordinates[0] + 500);
				rectParticleEmitter3.setCenterX(umbrellaCoordinates[0]);
			}
			
		};
		registerUpdateHandler(particleAfterUmbrella);
	}
			
	/**
	 * Ground splash systems at y 50, with the same x centre and width as the two outer rain
	 * emitters, so splashes appear only under the rain that reaches the ground.
	 */
	public void createWaterSplash(){
		stropiEmitter = new RectangleParticleEmitter(rectParticleEmitter.getCenterX(),50, rectParticleEmitter.getWidth(), 100);
		BatchedPseudoSpriteParticleSystem stropParticleSystem = new BatchedPseudoSpriteParticleSystem(stropiEmitter, 10, 20, 50, resourceManager.strop_region, vbom );
		stropParticleSystem.addParticleInitializer( new ExpireParticleInitializer(0.7f));
		// Each splash particle fades in over 0–0.3 s and out over 0.3–0.7 s, matching its 0.7 s
		// lifetime.
		stropParticleSystem.addParticleModifier (new AlphaParticleModifier(0f, 0.3f, 0f, 1f));
		stropParticleSystem.addParticleModifier (new AlphaParticleModifier(0.3f, 0.7f, 1f, 0f));
		attachChild(stropParticleSystem);
		
		stropiEmitter2 = new RectangleParticleEmitter(rectParticleEmitter2.getCenterX(),50, rectParticleEmitter2.getWidth(), 100);
		BatchedPseudoSpriteParticleSystem stropParticleSystem2 = new BatchedPseudoSpriteParticleSystem(stropiEmitter2, 10, 20, 50, resourceManager.strop_region, vbom );
		stropParticleSystem2.addParticleInitializer( new ExpireParticleInitializer(0.7f));
		stropParticleSystem2.addParticleModifier (new AlphaParticleModifier(0f, 0.3f, 0f, 1f));
		stropParticleSystem2.addParticleModifier (new AlphaParticleModifier(0.3f, 0.7f, 1f, 0f));
		attachChild(stropParticleSystem2);
		waterSplashFollowsUmbrella();
		stropParticleSystem.setZIndex(2);
		stropParticleSystem2.setZIndex(2);
		sortChildren();
	}
	
	/**
	 * Copies the outer rain emitters' centre x into the splash emitters each frame instead of
	 * recomputing the umbrella position.
	 */
	public void waterSplashFollowsUmbrella(){
		if(waterFollowsUmbr != null){
			unregisterUpdateHandler(waterFollowsUmbr);
		}
		waterFollowsUmbr = new IUpdateHandler(){

			@Override
			public void reset(){}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				stropiEmitter.setCenterX(rectParticleEmitter.getCenterX());
				stropiEmitter2.setCenterX(rectParticleEmitter2.getCenterX());
			}
			
		};
		registerUpdateHandler(waterFollowsUmbr);
		
	}
	
	/**
	 * Drip system placed 145 px above the umbrella point and 180 × 60 in size, set up from the
	 * first hand's coordinates; its follow handler then updates only x.
	 */
	public void createStropiUmbrela(){
		float []umbrellaCoordinates = agent.getManaCuUmbrela().convertLocalCoordinatesToSceneCoordinates(umbrella.getX(), umbrella.getY());
		stropiUmbrelaEmitter = new RectangleParticleEmitter(umbrellaCoordinates[0],umbrellaCoordinates[1] + 145, 180, 60);
		BatchedPseudoSpriteParticleSystem stropUmbrelaParticleSystem = new BatchedPseudoSpriteParticleSystem(stropiUmbrelaEmitter, 10, 20, 50, resourceManager.strop_om_region, vbom );
		stropUmbrelaParticleSystem.addParticleInitializer( new ExpireParticleInitializer(0.7f));
		stropUmbrelaParticleSystem.addParticleModifier (new AlphaParticleModifier(0f, 0.3f, 0f, 1f));
		stropUmbrelaParticleSystem.addParticleModifier (new AlphaParticleModifier(0.3f, 0.7f, 1f, 0f));
		attachChild(stropUmbrelaParticleSystem);
		
		stropiUmbrelaFollowsUmbrella();
		stropUmbrelaParticleSystem.setZIndex(2);
		sortChildren();
	}
	
	/**
	 * Each frame, centres the drip emitter on the umbrella's scene x through whichever hand holds
	 * it.
	 */
	public void stropiUmbrelaFollowsUmbrella(){
		if(stropiFollowUmbr != null){
			unregisterUpdateHandler(stropiFollowUmbr);
		}
		stropiFollowUmbr = new IUpdateHandler(){

			@Override
			public void reset(){}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				float []umbrellaCoordinates;
				if(agent.getManaCurenta().equals("dreapta")){
					umbrellaCoordinates = agent.getManaCuUmbrela().convertLocalCoordinatesToSceneCoordinates(umbrella.getX(), umbrella.getY());
				}
				else{
					umbrellaCoordinates = agent.getManaCuUmbrela2().convertLocalCoordinatesToSceneCoordinates(umbrella.getX(), umbrella.getY());
				}
				stropiUmbrelaEmitter.setCenterX(umbrellaCoordinates[0]);
			}
			
			};
			registerUpdateHandler(stropiFollowUmbr);
		
	}
	
	/**
	 * Text button near the top-right corner that pauses the round the same way the back key does.
	 */
	public void createPauseMenu(){
		final Text pause = new Text(camera.getWidth() - 60, camera.getHeight() - 15, resourceManager.font2, "Pause", vbom ){
			@Override
			public boolean onAreaTouched(final TouchEvent ev, final float pX, final float pY) {
				if(SoundOption.getInstance().getSoundEnabled())
					click.play();
				if(pian.isPlaying())pian.pause();
				if(ploaie.isPlaying())ploaie.pause();
		    	clearChildScene();
		    	pauseScene = new PauseScene();
		    	setChildScene(pauseScene, false, true, true); 
				return true;
			}
		};
		pause.setScale(0.4f);
		registerTouchArea(pause);
		attachChild(pause);
	}
	
	public void createBackgroundAndClouds(){
		// Parallax layers from resources, each placed so its top edge meets the top of the camera;
		// the layer factors -1.5, -5 and -10 give three scroll speeds.
		AutoParallaxBackground parallaxBackground = new AutoParallaxBackground(0.3f, 0.1f, 0.6f, 3);
		Sprite parallax1 = new Sprite(camera.getCenterX(), camera.getHeight() - resourceManager.parallax1_region.getHeight()/2, resourceManager.parallax1_region, vbom);
		Sprite parallax2 = new Sprite(camera.getCenterX(), camera.getHeight() - resourceManager.parallax2_region.getHeight()/2, resourceManager.parallax2_region, vbom);
		Sprite parallax3 = new Sprite(camera.getCenterX(), camera.getHeight() - resourceManager.parallax3_region.getHeight()/2, resourceManager.parallax3_region, vbom);
		parallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-1.5f, parallax1));
		parallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5, parallax2));
		parallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-10, parallax3));
		setBackground(parallaxBackground);		
	}
	
	public void createScoreAndLife(){
		// Built with a 17-character string so the text has room for later scores of up to ten
		// digits, then reset to "Score: 0".
		score = new Text(50,camera.getHeight() - 70,resourceManager.font2, "Score: 0123456789", vbom);
		score.setScale(0.6f);
		score.setAnchorCenterX(0);
		attachChild(score);
		score.setText("Score: 0");
		score.setZIndex(25);
		float maxViata = 200f;
		// Bar width is the president's remaining life, starting at 200 px and anchored on its left
		// edge so it shrinks toward the left.
		presidentLifeBar = new Rectangle(50,camera.getHeight() - 40, maxViata, 15, vbom);
		lifeBarColor1 = new Color(0.8f,0.2f,0f);
		lifeBarColor2 = new Color(1f,1f,1f);
		presidentLifeBar.setColor(0.8f, 0.2f, 0);
		presidentLifeBar.setAnchorCenterX(0);
		attachChild(presidentLifeBar);
		presidentLifeBar.setZIndex(25);
		lifeBarText = new Text(50,camera.getHeight() - 20, resourceManager.font2, "SOAK-O-METER", vbom);
		lifeBarText.setScale(0.4f);
		lifeBarText.setAnchorCenterX(0); 
		attachChild(lifeBarText);
		timeElapsed = 0;
		// Main game-state handler: advances the score clock, checks the president against the
		// umbrella and ends the round when life runs out.
		registerUpdateHandler(new IUpdateHandler(){

		@Override
		public void reset() {
			
		}
		@Override
		public void onUpdate(final float pSecondsElapsed) {
			timeElapsed += pSecondsElapsed; 
			score.setText("Score: " + (int)timeElapsed);
			
			float []umbrellaCoordinates ;
			if(agent.getManaCurenta().equals("dreapta")){
				umbrellaCoordinates = agent.getManaCuUmbrela().convertLocalCoordinatesToSceneCoordinates(umbrella.getX(), umbrella.getY());
			}
			else
			{
				umbrellaCoordinates = agent.getManaCuUmbrela2().convertLocalCoordinatesToSceneCoordinates(umbrella.getX(), umbrella.getY());
			}
			// A 250 px wide safe band centred on the umbrella; outside it the bar loses 1 px per
			// frame, so 200 px lasts 200 frames, about 3.3 s at 60 fps.
			if(obama.getX() < umbrellaCoordinates[0] - 125 || obama.getX() > umbrellaCoordinates[0] + 125){
				
				if(presidentLifeBar.getWidth() > 0f){
					presidentLifeBar.setWidth(presidentLifeBar.getWidth() - 1f);
					if(!flagAnimationExists)
						animateLifeBarSmaller();
				}else{
					// Out of life: show ads, pause music, open the game-over scene with the
					// elapsed time, then store the score.
					AirPushAds.getInstance(activity).showInterstitial();
					AirPushAds.getInstance(activity).getMA().callOverlayAd();
					
					if(pian.isPlaying())pian.pause();
					if(ploaie.isPlaying())ploaie.pause();
					gameOverScene = new GameOverScene(timeElapsed);
					// Modal update stops this scene's handlers, so this branch does not run again
					// on the following frames.
					setChildScene(gameOverScene,false, true, true);
					
					checkScore((int)timeElapsed);
				}
				
			}
		}});
		
	}

	/**
	 * Merges a new score into the saved table: the ten stored scores fill slots 0–9 and the new
	 * one goes in slot 11, because i is 10 after the loop and ++i makes it 11. The array is sorted
	 * ascending, then written back in reverse, so saved slot 0 gets the highest of the 12 values.
	 */
	public void checkScore(int score){
		int[] scores = new int[12];
		int i;
		for (i = 0; i<=9; i++) {
			scores[i] = SavedInformation.getInstance().getScore(i);
			System.out.println("!!!!!" + scores[i]);
		}

		scores[++i] = score;
		System.out.println("--------" + scores[i]);
		Arrays.sort(scores);

		for (i = 11;i >= 0;i-- ){
			System.out.println("$$$$$$" + scores[i]);
			SavedInformation.getInstance().putScore(11-i, scores[i]);
		}
	}
	/**
	 * Flashes the bar from its red to white and back over 0.3 s each way. The listener sits on the
	 * first half, so the flag clears 0.3 s in, while the fade back is still running.
	 */
	public void animateLifeBarSmaller(){
		flagAnimationExists = true;
		listenerAnimationExists = new IEntityModifier.IEntityModifierListener(){
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				flagAnimationExists = false;
			}	
		};
		lifeBarColorModif1 = new ColorModifier(0.3f, lifeBarColor1, lifeBarColor2, listenerAnimationExists);
		lifeBarColorModif2 = new ColorModifier(0.3f, lifeBarColor2, lifeBarColor1);
		presidentLifeBar.registerEntityModifier(new SequenceEntityModifier(lifeBarColorModif1, lifeBarColorModif2));
	
	}
	
	/**
	 * Schedules the next lightning strike after a whole number of seconds: 1–20 at level 1,
	 * narrowing to 1–10 at level 6 and above. After the strike it reschedules itself with the
	 * current level. For example, nextInt(20) returning 4 gives 5 s.
	 */
	public void spawnRandomFulgers(int nivel){
		
		int timp = 0;
		if(nivel == 1){
			timp = randomizer.nextInt(20) + 1;
		}else if(nivel == 2){
			timp = randomizer.nextInt(17) + 1;
		}else if(nivel == 3){
			timp = randomizer.nextInt(15) + 1;
		}else if(nivel == 4){
			timp = randomizer.nextInt(13) + 1;
		}else if(nivel == 5){
			timp = randomizer.nextInt(11) + 1;
		}else{
			timp = randomizer.nextInt(10) + 1;
		}
			registerUpdateHandler(new TimerHandler(timp,new ITimerCallback(){
				@Override
				public void onTimePassed(TimerHandler pTimerHandler){
				spawnFulger();
				spawnRandomFulgers(currentLevel);
				}
			}));
		
	}
	
	/**
	 * Plays thunder if sound is on, moves the lightning sprite to a random spot and restarts the
	 * alpha sequences of the sprite and both overlays.
	 */
	public void spawnFulger(){
		if(SoundOption.getInstance().getSoundEnabled())
			tunet.play();
		// x in [100, width-100) and y in [300, height), keeping the bolt off the side edges and
		// out of the lower 300 px.
		float pX = randomizer.nextFloat()*(camera.getWidth() - 100f -100f) + 100;
		float pY = randomizer.nextFloat()*(camera.getHeight() - 300)+300;
		fulger.setAlpha(0);
		fulger.setPosition(pX,pY);
		// Delays can be as short as 1 s while a full strike lasts up to 3.75 s, so old sequences
		// are cleared before new ones are registered.
		fulger.clearEntityModifiers();
		fulgerLumina.clearEntityModifiers();
		fulgerIntuneric.clearEntityModifiers();
		
		// Bolt: 0.5 s fade in, then 1.5 s to 0.3, then a 1.75 s modifier from 1 to 0. White flash:
		// 0.5 s up to 0.6, then 0.7 s out. Dark overlay: 1.3 s up to 0.35, then 0.5 s out.
		fulgerApare = new AlphaModifier(0.5f, 0f, 1f);
		fulgerIntermediar = new AlphaModifier(1.5f, 1f, 0.3f);
		fulgerDispare = new AlphaModifier(1.75f, 1f, 0f,EaseExponentialOut.getInstance());
		fulgerLuminaApare = new AlphaModifier(0.5f, 0f,0.6f);
		fulgerLuminaDispare = new AlphaModifier(0.7f,0.6f,0f,EaseExponentialOut.getInstance());
		fulgerIntunericApare = new AlphaModifier(1.3f,0f,0.35f);
		fulgerIntunericDispare = new AlphaModifier(0.5f,0.35f,0f,EaseExponentialIn.getInstance());
		fulgerSequence = new SequenceEntityModifier(fulgerApare, fulgerIntermediar,fulgerDispare);
		fulgerLuminaSequence = new SequenceEntityModifier(fulgerLuminaApare,fulgerLuminaDispare);
		fulgerIntunericSequence = new SequenceEntityModifier(fulgerIntunericApare,fulgerIntunericDispare );
		fulger.registerEntityModifier(fulgerSequence);
		fulgerLumina.registerEntityModifier(fulgerLuminaSequence);
		fulgerIntuneric.registerEntityModifier(fulgerIntunericSequence);
		
	}
	 
}
