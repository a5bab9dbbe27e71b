/*
 * Builds a jointed figure from sprites and animates it with AndEngine entity modifiers. The upper
 * body gets a looping arm swing and head bob. Walking uses a step chain in which each leg's
 * finished step starts the other leg's step. Sprites are nested under one torso sprite, so
 * rotating or mirroring a parent carries its children along. Each animate method first clears
 * running modifiers and puts parts back to rest, then builds new modifiers from the current
 * values, so the reset must come before the build. Between calls, the walk chain exists only in
 * the modifiers registered on the leg sprites and torso, linked by the two listener fields.
 */
package com.quaralia.objects;

import com.quaralia.managers.ResourceManager;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseCircularOut;
import org.andengine.util.modifier.ease.EaseLinear;

public class Obama extends Entity {
	
	/**
	 * Seconds for each half of a leg or torso move and each half of the head bob. A step has two
	 * halves, so one leg steps for 0.5 s and both legs take 1 s, matching the 1 s loop of the arm
	 * swings built from 0.5 s halves.
	 */
	final float timeLegPartsMove = 0.25f;
	
	/**
	 * Inner container for the whole figure. The constructor scales it by 0.5, so every offset
	 * below is in unscaled texture units and shows at half size.
	 */
	Entity obama;
    /**
     * Parent of the head, both upper legs and both upper arms, so mirroring or tilting it moves
     * all of them.
     */
    Sprite trunchigat;
    Sprite cap;
    
    // picioare
    Sprite picior1sus, picior2sus;
    Sprite picior1jos, picior2jos;
    Sprite pantof1, pantof2;
    
    // brate
    Sprite brat1sus, brat2sus;
    Sprite brat1josmana1, brat2josmana2;
    
	// MODIFIERI PICIOR 1, FACE STEP
	RotationModifier picior1SusLaDreapta;
	RotationModifier picior1SusLaStanga;
	RotationModifier picior1JosLaDreapta;
	RotationModifier picior1JosLaStanga;
	RotationModifier pantof1LaDreapta;
	RotationModifier pantof1LaStanga;
	
	// MODIFIERI PICIOR 2, FACE STEP
	RotationModifier picior2SusLaDreapta;
	RotationModifier picior2SusLaStanga;
	RotationModifier picior2JosLaDreapta;
	RotationModifier picior2JosLaStanga;
	RotationModifier pantof2LaDreapta;
	RotationModifier pantof2LaStanga;   
	
	// MODIFIERI MANA 1, MANA CARE SE LUA DUPA MANA DIN BRAT
	RotationModifier mana1SusLaDreapta;
	RotationModifier mana1SusLaStanga;
	RotationModifier mana1JosLaDreapta;
	RotationModifier mana1JosLaStanga;
	
	// MODIFIERI MANA 2, MANA CARE SE LUA INAINTE REFERITOR LA BRAT
	RotationModifier mana2SusLaDreapta;
	RotationModifier mana2SusLaStanga;
	RotationModifier mana2JosLaDreapta;
	RotationModifier mana2JosLaStanga;
	
	// MODIFIERI TRUNCHI
	RotationAtModifier trunchiDreapta;
	RotationAtModifier trunchiStanga;
	
	// LISTENERI PENTRU TPATE TRUNCHIUL SI PICIOARELE, ANUME CA AU INTARZIERE
	// NU LE FACE PE FIECARE ALTFEL DECAT CE SA VREAU, LE FACE ATUNCI CAND TERMINA
	// UN MODIFIER, CEL LALT
	IEntityModifierListener listenerPornestePicior1;
	/**
	 * Each walk call replaces both listeners. Each listener body reads the other listener's field
	 * when it runs, so the chain always links to the listeners of the latest walk call.
	 */
	IEntityModifierListener listenerPornestePicior2;
	
	public Obama(ResourceManager mRes, VertexBufferObjectManager vbom) {
		
        obama = new Entity();
        trunchigat = new Sprite(0, 0, mRes.obama_trunchigat_region, vbom);
        cap = new Sprite(0, 0, mRes.obama_cap_region, vbom);
        // An anchor Y of 0 puts the head's bottom edge at the given Y. With Y at torso height
        // minus 25, the head overlaps the torso top by 25 units before the 1.1 scale.
        cap.setAnchorCenterY(0);
        cap.setScale(1.1f);
        cap.setX(trunchigat.getWidth()/2);
        cap.setY(trunchigat.getHeight()-25);
        
        // picioare
        picior1sus = new Sprite(0, 0, mRes.obama_picior1sus_region, vbom);
        // An anchor Y of 1 puts the sprite's top edge at the given Y, so the part hangs down from
        // the point it is placed at. Lower legs, shoes and lower arms follow the same pattern.
        picior1sus.setAnchorCenterY(1);
        picior1sus.setX(trunchigat.getWidth()/2 - 30);
        picior1sus.setY(12);
        picior2sus = new Sprite(0, 0, mRes.obama_picior2sus_region, vbom);
        picior2sus.setAnchorCenterY(1);
        picior2sus.setX(trunchigat.getWidth()/2 - 5);
        picior2sus.setY(12);
        picior1jos = new Sprite(0, 0, mRes.obama_picior1jos_region, vbom);
        picior1jos.setAnchorCenterY(1);
        picior1jos.setX(picior1sus.getWidth()/2 - 20);
        picior1jos.setY(7);
        picior2jos = new Sprite(0, 0, mRes.obama_picior2jos_region, vbom);
        picior2jos.setAnchorCenterY(1);
        picior2jos.setX(picior2sus.getWidth()/2);
        picior2jos.setY(7);
        pantof1 = new Sprite(0, 0, mRes.obama_talpa1_region, vbom);
        pantof1.setAnchorCenterY(1);
        pantof1.setX(picior1jos.getWidth()/2 - 20);
        pantof1.setY(10);
        pantof2 = new Sprite(0, 0, mRes.obama_talpa2_region, vbom);
        pantof2.setAnchorCenterY(1);
        pantof2.setX(picior2jos.getWidth()/2 + 20);
        pantof2.setY(10);

        // brate
        brat1sus = new Sprite(0, 0, mRes.obama_brat1sus_region, vbom);
        // Upper arm 1 is anchored at its top right corner and upper arm 2 at its top left, so each
        // hangs from the torso on its own side, at X 20 and at torso width minus 35.
        brat1sus.setAnchorCenter(1, 1);
        brat1sus.setX(20);
        brat1sus.setY(trunchigat.getHeight()-45);
        brat2sus = new Sprite(0, 0, mRes.obama_brat2sus_region, vbom);
        brat2sus.setAnchorCenter(0, 1);
        brat2sus.setX(trunchigat.getWidth() - 35);
        brat2sus.setY(trunchigat.getHeight()-50);
        brat1josmana1 = new Sprite(0, 0, mRes.obama_brat1josmana1_region, vbom);
        brat1josmana1.setAnchorCenterY(1);
        brat1josmana1.setX(brat1sus.getWidth()/2 + 15);
        brat1josmana1.setY(15);
        brat2josmana2 = new Sprite(0, 0, mRes.obama_brat2josmana2_region, vbom);
        brat2josmana2.setAnchorCenterY(1);
        brat2josmana2.setX(brat2sus.getWidth()/2 - 15);
        brat2josmana2.setY(15);
        
        obama.attachChild(trunchigat);
        trunchigat.attachChild(cap);
        trunchigat.attachChild(picior1sus);
        trunchigat.attachChild(picior2sus);
        // Nesting lower leg under upper leg and shoe under lower leg makes them follow the upper
        // leg's rotation. Each walk modifier therefore only adds its own joint's angle.
        picior1sus.attachChild(picior1jos);
        picior2sus.attachChild(picior2jos);
        picior1jos.attachChild(pantof1);
        picior2jos.attachChild(pantof2);
        
        trunchigat.attachChild(brat1sus);
        trunchigat.attachChild(brat2sus);
        brat1sus.attachChild(brat1josmana1);
        brat2sus.attachChild(brat2josmana2);
        
        obama.setScale(0.5f);
        // These z-indices only take effect once sortChildren runs. Arm 1 gets 0, as does the head
        // by default, both legs get 1, and arm 2 gets 2, so arm 2 is drawn over the legs.
        brat1sus.setZIndex(0);
        brat2sus.setZIndex(2);
        picior1sus.setZIndex(1);
        picior2sus.setZIndex(1);
        trunchigat.sortChildren();
        	
        // Only the container is attached to this entity, so moving or scaling this entity carries
        // the whole figure.
        this.attachChild(obama);		
	}
	
	/**
	 * Starts a walk with the body mirrored by a torso scale X of -1, leg 2 first. Leg 2 swings
	 * upper leg to 50, lower leg to 90 and shoe to 50 and back in 0.5 s. When its return half
	 * ends, listenerPornestePicior1 swings leg 1 to 40, -90 and -50 and back while tilting the
	 * torso to 4. The end of leg 1's return starts leg 2 again, which eases the torso back to 0.
	 */
	public void animateWalkRight() {
		
		// animateUpperBody only registers new loops, so the old upper-body modifiers must be
		// cleared first or both sets would run together.
		clearUpperBodyEntityModifiers();
		animateUpperBody();
		
		// Clearing must come before zeroing. A leg sequence still registered would overwrite the
		// zeroed rotation on its next update, and the new step modifiers read their start angle
		// from getRotation.
		clearBottomBodyEntityModifiers();
		setBottomBodyRotationsNULL();
		resetLegs();
	
		// These flips come after resetLegs, because resetLegs puts the upper legs back to scale 1.
		// With these z-indices, leg 1 draws under leg 2.
		trunchigat.setScaleX(-1);
		picior2sus.setScaleX(-1);
		picior1sus.setZIndex(0);
		picior2sus.setZIndex(1);
		trunchigat.sortChildren();
		obama.sortChildren();

		// Both listeners must exist before the first leg 2 modifiers are built below. The
		// picior2SusLaStanga modifier takes listenerPornestePicior1 as it is at that moment, so
		// building the listeners later would pass null and the walk would stop after one step.
		listenerPornestePicior1 = new IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

				// Start angles are read when the step begins. A finished sequence ends on the
				// angle it started from, so each step swings from the same rest angle, 0 after the
				// reset. Only the upper leg's return half carries a listener; the lower leg and
				// shoe use the same 0.25 s halves and finish with it.
				picior1SusLaDreapta = new RotationModifier(timeLegPartsMove, picior1sus.getRotation(), 40,
						EaseLinear.getInstance());
				picior1SusLaStanga = new RotationModifier(timeLegPartsMove, 40, picior1sus.getRotation(),
						listenerPornestePicior2, EaseLinear.getInstance());
				picior1JosLaDreapta = new RotationModifier(timeLegPartsMove, picior1jos.getRotation(), -90,
						EaseLinear.getInstance());
				picior1JosLaStanga = new RotationModifier(timeLegPartsMove, -90, picior1jos.getRotation(), EaseLinear.getInstance());
				pantof1LaDreapta = new RotationModifier(timeLegPartsMove, pantof1.getRotation(), -50, EaseLinear.getInstance());
				pantof1LaStanga = new RotationModifier(timeLegPartsMove, -50, pantof1.getRotation(), EaseLinear.getInstance());

				// Tilts the torso to 4 degrees in 0.25 s. The step lasts 0.5 s, so the torso holds
				// the tilt for the second half until leg 2's step eases it back to 0.
				trunchiStanga = new RotationAtModifier(timeLegPartsMove, trunchigat.getRotation(), 4, 0, 0);
				
				picior1sus.registerEntityModifier(new SequenceEntityModifier(picior1SusLaDreapta, picior1SusLaStanga));
				picior1jos.registerEntityModifier(new SequenceEntityModifier(picior1JosLaDreapta, picior1JosLaStanga));
				pantof1.registerEntityModifier(new SequenceEntityModifier(pantof1LaDreapta, pantof1LaStanga));
				trunchigat.registerEntityModifier(trunchiStanga);
			}
		};

		listenerPornestePicior2 = new IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

				picior2SusLaDreapta = new RotationModifier(timeLegPartsMove, picior2sus.getRotation(), 50, EaseLinear.getInstance());
				picior2SusLaStanga = new RotationModifier(timeLegPartsMove, 50, picior2sus.getRotation(), listenerPornestePicior1,
						EaseLinear.getInstance());
				picior2JosLaDreapta = new RotationModifier(timeLegPartsMove, picior2jos.getRotation(), 90, EaseLinear.getInstance());
				picior2JosLaStanga = new RotationModifier(timeLegPartsMove, 90, picior2jos.getRotation(), EaseLinear.getInstance());
				pantof2LaDreapta = new RotationModifier(timeLegPartsMove, pantof2.getRotation(), 50, EaseLinear.getInstance());
				pantof2LaStanga = new RotationModifier(timeLegPartsMove, 50, pantof2.getRotation(), EaseLinear.getInstance());

				trunchiDreapta = new RotationAtModifier(timeLegPartsMove, trunchigat.getRotation(), 0, 0, 0);
				
				picior2sus.registerEntityModifier(new SequenceEntityModifier(picior2SusLaDreapta, picior2SusLaStanga));
				picior2jos.registerEntityModifier(new SequenceEntityModifier(picior2JosLaDreapta, picior2JosLaStanga));
				pantof2.registerEntityModifier(new SequenceEntityModifier(pantof2LaDreapta, pantof2LaStanga));
				trunchigat.registerEntityModifier(trunchiDreapta);
				
			}
		};

		// First step of the chain, built like the step in listenerPornestePicior2. The torso
		// modifier eases from whatever tilt it has now to 0 in 0.25 s, because the walk methods do
		// not zero the torso rotation themselves.
		picior2SusLaDreapta = new RotationModifier(timeLegPartsMove, picior2sus.getRotation(), 50, EaseLinear.getInstance());
		picior2SusLaStanga = new RotationModifier(timeLegPartsMove, 50, picior2sus.getRotation(), listenerPornestePicior1,
				EaseLinear.getInstance());
		picior2JosLaDreapta = new RotationModifier(timeLegPartsMove, picior2jos.getRotation(), 90, EaseLinear.getInstance());
		picior2JosLaStanga = new RotationModifier(timeLegPartsMove, 90, picior2jos.getRotation(), EaseLinear.getInstance());
		pantof2LaDreapta = new RotationModifier(timeLegPartsMove, pantof2.getRotation(), 50, EaseLinear.getInstance());
		pantof2LaStanga = new RotationModifier(timeLegPartsMove, 50, pantof2.getRotation(), EaseLinear.getInstance());

		trunchiDreapta = new RotationAtModifier(timeLegPartsMove, trunchigat.getRotation(), 0, 0, 0);

		picior2sus.registerEntityModifier(new SequenceEntityModifier(picior2SusLaDreapta, picior2SusLaStanga));
		picior2jos.registerEntityModifier(new SequenceEntityModifier(picior2JosLaDreapta, picior2JosLaStanga));
		pantof2.registerEntityModifier(new SequenceEntityModifier(pantof2LaDreapta, pantof2LaStanga));
		trunchigat.registerEntityModifier(trunchiDreapta);
	}
	
	/**
	 * Same step chain as animateWalkRight but unmirrored. setScale(1) restores both torso scales,
	 * undoing a previous right walk's flip. Only a few values differ: the shoe angles swap sign
	 * (shoe 1 to 50, shoe 2 to -50), the torso tilts to -4, and the torso modifiers pass 1 instead
	 * of 0 as the rotation centre X.
	 */
	public void animateWalkLeft() {

		clearUpperBodyEntityModifiers();
		animateUpperBody();
		
		clearBottomBodyEntityModifiers();
		setBottomBodyRotationsNULL();
		resetLegs();
		
		trunchigat.setScale(1);
		picior2sus.setScaleX(-1);
		picior2sus.setZIndex(1);
		picior1sus.setZIndex(0);
		trunchigat.sortChildren();
		
		listenerPornestePicior1 = new IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

				picior1SusLaDreapta = new RotationModifier(timeLegPartsMove, picior1sus.getRotation(), 40,
						EaseLinear.getInstance());
				picior1SusLaStanga = new RotationModifier(timeLegPartsMove, 40, picior1sus.getRotation(),
						listenerPornestePicior2, EaseLinear.getInstance());
				picior1JosLaDreapta = new RotationModifier(timeLegPartsMove, picior1jos.getRotation(), -90,
						EaseLinear.getInstance());
				picior1JosLaStanga = new RotationModifier(timeLegPartsMove, -90, picior1jos.getRotation(), EaseLinear.getInstance());
				pantof1LaDreapta = new RotationModifier(timeLegPartsMove, pantof1.getRotation(), 50, EaseLinear.getInstance());
				pantof1LaStanga = new RotationModifier(timeLegPartsMove, 50, pantof1.getRotation(), EaseLinear.getInstance());

				// Tilts the torso to -4, the opposite way from the right walk; the next leg 2 step
				// brings it back to 0.
				trunchiStanga = new RotationAtModifier(timeLegPartsMove, trunchigat.getRotation(), -4, 1, 0);

				picior1sus.registerEntityModifier(new SequenceEntityModifier(picior1SusLaDreapta, picior1SusLaStanga));
				picior1jos.registerEntityModifier(new SequenceEntityModifier(picior1JosLaDreapta, picior1JosLaStanga));
				pantof1.registerEntityModifier(new SequenceEntityModifier(pantof1LaDreapta, pantof1LaStanga));
				trunchigat.registerEntityModifier(trunchiStanga);
			}
		};

		listenerPornestePicior2 = new IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

				picior2SusLaDreapta = new RotationModifier(timeLegPartsMove, picior2sus.getRotation(), 50, EaseLinear.getInstance());
				picior2SusLaStanga = new RotationModifier(timeLegPartsMove, 50, picior2sus.getRotation(), listenerPornestePicior1,
						EaseLinear.getInstance());
				picior2JosLaDreapta = new RotationModifier(timeLegPartsMove, picior2jos.getRotation(), 90, EaseLinear.getInstance());
				picior2JosLaStanga = new RotationModifier(timeLegPartsMove, 90, picior2jos.getRotation(), EaseLinear.getInstance());
				pantof2LaDreapta = new RotationModifier(timeLegPartsMove, pantof2.getRotation(), -50, EaseLinear.getInstance());
				pantof2LaStanga = new RotationModifier(timeLegPartsMove, -50, pantof2.getRotation(), EaseLinear.getInstance());
				
				trunchiDreapta = new RotationAtModifier(timeLegPartsMove, trunchigat.getRotation(), 0, 1, 0);
				
				picior2sus.registerEntityModifier(new SequenceEntityModifier(picior2SusLaDreapta, picior2SusLaStanga));
				picior2jos.registerEntityModifier(new SequenceEntityModifier(picior2JosLaDreapta, picior2JosLaStanga));
				pantof2.registerEntityModifier(new SequenceEntityModifier(pantof2LaDreapta, pantof2LaStanga));
				trunchigat.registerEntityModifier(trunchiDreapta);
				
			}
		};

		// Registering leg 2's step here starts the chain; its return half fires
		// listenerPornestePicior1 0.5 s later.
		picior2SusLaDreapta = new RotationModifier(timeLegPartsMove, picior2sus.getRotation(), 50, EaseLinear.getInstance());
		picior2SusLaStanga = new RotationModifier(timeLegPartsMove, 50, picior2sus.getRotation(), listenerPornestePicior1,
				EaseLinear.getInstance());
		picior2JosLaDreapta = new RotationModifier(timeLegPartsMove, picior2jos.getRotation(), 90, EaseLinear.getInstance());
		picior2JosLaStanga = new RotationModifier(timeLegPartsMove, 90, picior2jos.getRotation(), EaseLinear.getInstance());
		pantof2LaDreapta = new RotationModifier(timeLegPartsMove, pantof2.getRotation(), -50, EaseLinear.getInstance());
		pantof2LaStanga = new RotationModifier(timeLegPartsMove, -50, pantof2.getRotation(), EaseLinear.getInstance());

		trunchiDreapta = new RotationAtModifier(timeLegPartsMove, trunchigat.getRotation(), 0, 1, 0);

		picior2sus.registerEntityModifier(new SequenceEntityModifier(picior2SusLaDreapta, picior2SusLaStanga));
		picior2jos.registerEntityModifier(new SequenceEntityModifier(picior2JosLaDreapta, picior2JosLaStanga));
		pantof2.registerEntityModifier(new SequenceEntityModifier(pantof2LaDreapta, pantof2LaStanga));
		trunchigat.registerEntityModifier(trunchiDreapta);
	}
	
	
	
	/**
	 * Moves to the idle pose. animateUpperBodyStand clears every modifier, including the torso's
	 * and the walk chain. resetTrunchi then removes the mirror and tilt left by a walk; it must
	 * run after the clear so no torso modifier rewrites the rotation.
	 */
	public void animateStand() {
		animateUpperBodyStand();
		resetTrunchi();
	}
	
	/**
	 * Sets up the walking arm swing and head bob, each looped forever. It only registers
	 * modifiers, so callers must clear the upper-body ones first, as both walk methods do. The
	 * resets come first because every modifier takes its start value from the current Y or
	 * rotation, and reading them mid-bob or mid-swing would shift the loop's base.
	 */
	public void animateUpperBody() {
		
		setBottomBodyRotationsNULL();
		resetLegs();    	
		resetCap();
		resetHands();
		
		// Head bob: Y goes from rest to rest minus 5 and back, 0.25 s per half with a circular
		// ease-out, so one bob lasts 0.5 s. On a 200-high torso the rest Y is 175, so the head
		// moves between 175 and 170.
		MoveYModifier capSus = new MoveYModifier(timeLegPartsMove, cap.getY(), cap.getY()-5,
				EaseCircularOut.getInstance());
		MoveYModifier capJos = new MoveYModifier(timeLegPartsMove, cap.getY()-5, cap.getY(),
				EaseCircularOut.getInstance());
		cap.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(capSus, capJos)));
		
		// Arm 1: the upper arm goes 0 to -10 and back. The lower arm's loop starts with the
		// 40-to-0 half, so it jumps to 40 at the start, then swings 40, 0, 40 over each 1 s loop
		// against the upper arm.
		mana1SusLaDreapta = new RotationModifier(0.5f, brat1sus.getRotation(), -10, EaseLinear.getInstance());
		mana1SusLaStanga = new RotationModifier(0.5f, -10, brat1sus.getRotation(), EaseLinear.getInstance());
		mana1JosLaDreapta = new RotationModifier(0.5f, brat1josmana1.getRotation(), 40, EaseLinear.getInstance());
		mana1JosLaStanga = new RotationModifier(0.5f, 40, brat1josmana1.getRotation(), EaseLinear.getInstance());
		brat1sus.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(mana1SusLaDreapta, mana1SusLaStanga)));
		brat1josmana1.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(mana1JosLaStanga, mana1JosLaDreapta)));
		
		// Arm 2 runs in the opposite phase. Its upper arm starts at 10, eases to 0 and back to 10,
		// while upper arm 1 starts at 0. Its lower arm goes 0 to 40 and back.
		mana2SusLaDreapta = new RotationModifier(0.5f, brat2sus.getRotation(), 10, EaseLinear.getInstance());
		mana2SusLaStanga = new RotationModifier(0.5f, 10, brat2sus.getRotation(), EaseLinear.getInstance());
		mana2JosLaDreapta = new RotationModifier(0.5f, brat1josmana1.getRotation(), 40, EaseLinear.getInstance());
		mana2JosLaStanga = new RotationModifier(0.5f, 40, brat1josmana1.getRotation(), EaseLinear.getInstance());
		brat2sus.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(mana2SusLaStanga, mana2SusLaDreapta)));
		brat2josmana2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(mana2JosLaDreapta, mana2JosLaStanga)));
	}
	
	/**
	 * Idle version of animateUpperBody. It clears upper and lower modifiers itself, zeroes and
	 * repositions the legs, and swings the lower arms only to 10 instead of 40. The head bob and
	 * upper arm swing are the same.
	 */
	public void animateUpperBodyStand() {
		
		clearUpperBodyEntityModifiers();
		
		clearBottomBodyEntityModifiers();
		setBottomBodyRotationsNULL();
		resetLegs();
		
		resetCap();
		resetHands();
		
		MoveYModifier capSus = new MoveYModifier(timeLegPartsMove, cap.getY(), cap.getY()-5,
				EaseCircularOut.getInstance());
		MoveYModifier capJos = new MoveYModifier(timeLegPartsMove, cap.getY()-5, cap.getY(),
				EaseCircularOut.getInstance());
		cap.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(capSus, capJos)));
		
		mana1SusLaDreapta = new RotationModifier(0.5f, brat1sus.getRotation(), -10, EaseLinear.getInstance());
		mana1SusLaStanga = new RotationModifier(0.5f, -10, brat1sus.getRotation(), EaseLinear.getInstance());
		mana1JosLaDreapta = new RotationModifier(0.5f, brat1josmana1.getRotation(), 10, EaseLinear.getInstance());
		mana1JosLaStanga = new RotationModifier(0.5f, 10, brat1josmana1.getRotation(), EaseLinear.getInstance());
		brat1sus.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(mana1SusLaDreapta, mana1SusLaStanga)));
		brat1josmana1.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(mana1JosLaStanga, mana1JosLaDreapta)));

		mana2SusLaDreapta = new RotationModifier(0.5f, brat2sus.getRotation(), 10, EaseLinear.getInstance());
		mana2SusLaStanga = new RotationModifier(0.5f, 10, brat2sus.getRotation(), EaseLinear.getInstance());
		mana2JosLaDreapta = new RotationModifier(0.5f, brat1josmana1.getRotation(), 10, EaseLinear.getInstance());
		mana2JosLaStanga = new RotationModifier(0.5f, 10, brat1josmana1.getRotation(), EaseLinear.getInstance());
		brat2sus.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(mana2SusLaStanga, mana2SusLaDreapta)));
		brat2josmana2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(mana2JosLaDreapta, mana2JosLaStanga)));
	}
	
	/**
	 * Stops the head and arm loops without changing any position or rotation, so resetCap and
	 * resetHands are still needed to reach the rest pose.
	 */
	public void clearUpperBodyEntityModifiers() {
		cap.clearEntityModifiers();
		brat1sus.clearEntityModifiers();
		brat1josmana1.clearEntityModifiers();
		brat2sus.clearEntityModifiers();
		brat2josmana2.clearEntityModifiers();
	}
	
	/**
	 * Removes every leg and torso modifier, including the sequence whose return half carries the
	 * current step's listener, which is what ends a running walk chain.
	 */
	public void clearBottomBodyEntityModifiers() {
		picior1sus.clearEntityModifiers();
		picior1jos.clearEntityModifiers();
		pantof1.clearEntityModifiers();
		picior2sus.clearEntityModifiers();
		picior2jos.clearEntityModifiers();
		pantof2.clearEntityModifiers();
		trunchigat.clearEntityModifiers();
	}
	
	/**
	 * Zeroes only the six leg-part rotations. The torso keeps its tilt until resetTrunchi or the
	 * first torso modifier of the next walk.
	 */
	public void setBottomBodyRotationsNULL() {
		picior1sus.setRotation(0);
		picior1jos.setRotation(0);
		pantof1.setRotation(0);
		picior2sus.setRotation(0);
		picior2jos.setRotation(0);
		pantof2.setRotation(0);
	}
	
	/**
	 * Repeats the constructor's leg layout. setScale(1) also removes any scale X of -1 a walk put
	 * on the upper legs. The lower parts' offsets use the parent's width, which scaling does not
	 * change.
	 */
	public void resetLegs() {
		picior1sus.setScale(1);
		picior2sus.setScale(1);
		picior1sus.setX(trunchigat.getWidth()/2 - 30);
        picior1sus.setY(12);
        picior2sus.setX(trunchigat.getWidth()/2 - 5);
        picior2sus.setY(12);    
        picior1jos.setX(picior1sus.getWidth()/2 - 20);
        picior1jos.setY(7);
        picior2jos.setX(picior2sus.getWidth()/2);
        picior2jos.setY(7);
        pantof1.setX(picior1jos.getWidth()/2 - 20);
        pantof1.setY(10);
        pantof2.setX(picior2jos.getWidth()/2 + 20);
        pantof2.setY(10);
	}
	
	/**
	 * Undoes the walk mirroring and tilt. The rotation set here only holds if no torso modifier is
	 * still registered, so it must run after the bottom modifiers are cleared, as in animateStand.
	 */
	public void resetTrunchi() {
		trunchigat.setScaleX(1);
		trunchigat.setRotation(0);
		picior2sus.setScaleX(1);
		picior1sus.setScale(1);
	}
	
	/**
	 * Puts the head back at its constructor position, removing any offset a cleared bob left
	 * behind.
	 */
	public void resetCap() {
		cap.setX(trunchigat.getWidth()/2);
        cap.setY(trunchigat.getHeight()-25);
	}
	
	/**
	 * Repeats the constructor's arm layout and zeroes all four arm rotations, so the next swing
	 * loops start from 0.
	 */
	public void resetHands() {
		brat1sus.setX(20);
        brat1sus.setY(trunchigat.getHeight()-45);
        brat1sus.setRotation(0);
        brat2sus.setX(trunchigat.getWidth() - 35);
        brat2sus.setY(trunchigat.getHeight()-50);
        brat2sus.setRotation(0);
        brat1josmana1.setX(brat1sus.getWidth()/2 + 15);
        brat1josmana1.setY(15);
        brat1josmana1.setRotation(0);
        brat2josmana2.setX(brat2sus.getWidth()/2 - 15);
        brat2josmana2.setY(15);
        brat2josmana2.setRotation(0);
	}
	
	/**
	 * Returns the head sprite itself, so changes made through it show on the figure and can be
	 * overwritten by resetCap or the bob loop.
	 */
	public Sprite getCap() {
		return cap;
	}
}
