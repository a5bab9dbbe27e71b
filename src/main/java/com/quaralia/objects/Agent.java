/*
 * Builds a jointed figure out of sprites and drives its idle and walking poses with AndEngine
 * entity modifiers. The constructor places trunchigat as the root sprite, hangs cap, two leg
 * chains (upper, lower, shoe) and two arm chains beneath it in local coordinates, wraps it in an
 * inner entity scaled to 0.7, and starts the looping upper-body animation. Walking is a ping-pong
 * between two listeners: each leg's return swing starts the other leg when it finishes, so the
 * cycle runs until clearBottomBodyEntityModifiers removes the pending modifiers. The upper-body
 * loops live on cap and the arm sprites, and the leg loops on the leg sprites and trunchigat, so
 * either group can be stopped and restarted without touching the other.
 */
package com.quaralia.objects;

import com.quaralia.managers.ResourceManager;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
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

/**
 * Extends Entity so a scene can attach it directly; every visible part sits under the inner entity
 * agent rather than directly under this object.
 */
public class Agent extends Entity {

    /**
     * Root sprite of the figure, and the only one placed at the constructor's coordinates; every
     * other part is positioned in its local space.
     */
    Sprite trunchigat;
    Sprite cap;
    Sprite picior1sus;
    Sprite picior2sus;
    Sprite picior1jos;
    Sprite picior2jos;
    Sprite pantof1;
    Sprite pantof2;
    Sprite brat1sus;
    Sprite brat2sus;
    /**
     * Which of these two lower arms is flipped (scaleY -1) and turned depends on whether
     * animateUpperBody or animateUpperBody2 ran last.
     */
    Sprite brat1josmana1;
    Sprite brat2josmana2;
    /**
     * Inner container that carries the 0.7 scale, so the Agent's own transform stays at its
     * defaults for callers to position.
     */
    Entity agent;

    // modifiers picioare
    // picior1
    RotationModifier picior1SusLaDreapta;
    /**
     * These modifiers are rebuilt each time a swing starts, because each one captures the sprite's
     * rotation at creation as its start or end angle.
     */
    RotationModifier picior1SusLaStanga;
    RotationModifier picior1JosLaDreapta;
    RotationModifier picior1JosLaStanga;
    RotationModifier pantof1LaDreapta;
    RotationModifier pantof1LaStanga;
    //picior2
    RotationModifier picior2SusLaDreapta;
    RotationModifier picior2SusLaStanga;
    RotationModifier picior2JosLaDreapta;
    RotationModifier picior2JosLaStanga;
    RotationModifier pantof2LaDreapta;
    RotationModifier pantof2LaStanga;

    /**
     * Each RotationAtModifier also sets trunchigat's rotation center when it runs.
     */
    RotationAtModifier trunchiDreapta;
    RotationAtModifier trunchiStanga;

    // modifiers brate
    RotationModifier mana1SusLaStanga;
    RotationModifier mana1SusLaDreapta;
    RotationModifier mana1JosLaStanga;
    RotationModifier mana1JosLaDreapta;

    RotationModifier mana2SusLaStanga;
    RotationModifier mana2SusLaDreapta;
    RotationModifier mana2JosLaStanga;
    RotationModifier mana2JosLaDreapta;

    /**
     * Duration in seconds of every half-swing, whether leg or arm, and of each half of the head
     * bob. A full there-and-back therefore takes 0.5 s.
     */
    final float timeLegPartsMove = 0.25f;

    /**
     * Reassigned by each walk method. The listener bodies read the other field when they fire, not
     * when created, so both fields must hold the current direction's listeners before the first
     * swing ends.
     */
    IEntityModifier.IEntityModifierListener listenerPornestePicior1;
    IEntityModifier.IEntityModifierListener listenerPornestePicior2;

    /**
     * Set to "dreapta" by animateUpperBody and "stanga" by animateUpperBody2. The constructor's
     * call sets it, so it is not null once construction finishes.
     */
    String manaCurenta;

    /**
     * positionAgentX and positionAgentY place trunchigat inside the inner entity. Every texture
     * region is read from resourcesManager here.
     */
    public Agent(ResourceManager resourcesManager, float positionAgentX, float positionAgentY, VertexBufferObjectManager vbom) {
        agent = new Entity();

        // se creeaza trunchiul
        trunchigat = new Sprite(positionAgentX, positionAgentY, resourcesManager.trunchigat_region, vbom);
        // se creeaza capul
        cap = new Sprite(0, 0, resourcesManager.cap_region, vbom);
        // Anchored at its bottom edge and set 25 px below trunchigat's top, so the lower part of
        // cap overlaps trunchigat. clearUpperBodyEntityModifiers restores this same Y.
        cap.setAnchorCenterY(0);
        cap.setX(trunchigat.getWidth() / 2);
        cap.setY(trunchigat.getHeight() - 25);
        // se creeaza piciorul1 de sus
        picior1sus = new Sprite(0, 0, resourcesManager.picior1sus_region, vbom);
        picior1sus.setAnchorCenterY(1);
        // The upper legs sit half their own width left and right of trunchigat's center. For
        // example, with a trunchigat width of 60 and a leg width of 20, they land at x 20 and x
        // 40, each hanging from its top edge.
        picior1sus.setX(trunchigat.getWidth() / 2 - picior1sus.getWidth() / 2);
        picior1sus.setY(7);
        // se creeaza piciorul2 de sus
        picior2sus = new Sprite(0, 0, resourcesManager.picior2sus_region, vbom);
        picior2sus.setAnchorCenterY(1);
        picior2sus.setX(trunchigat.getWidth() / 2 + picior2sus.getWidth() / 2);
        picior2sus.setY(12);
        // se creeaza piciorul1josul
        picior1jos = new Sprite(0, 0, resourcesManager.picior1jos_region, vbom);
        picior1jos.setAnchorCenterY(1);
        // Each lower leg is centered in its upper leg's local space and hangs from near its
        // bottom. It therefore follows the upper leg's rotation and mirroring.
        picior1jos.setX(picior1sus.getWidth() / 2);
        picior1jos.setY(7);
        // se creeaza piciorul2josul
        picior2jos = new Sprite(0, 0, resourcesManager.picior2jos_region, vbom);
        picior2jos.setAnchorCenterY(1);
        picior2jos.setX(picior2sus.getWidth() / 2);
        picior2jos.setY(7);
        // se creeaza pantofi
        pantof1 = new Sprite(0, 0, resourcesManager.talpa1_region, vbom);
        pantof1.setAnchorCenterY(1);
        // The shoes are offset 10 px in opposite directions from the centers of their lower legs.
        pantof1.setX(picior1jos.getWidth() / 2 - 10);
        pantof1.setY(10);
        pantof2 = new Sprite(0, 0, resourcesManager.talpa2_region, vbom);
        pantof2.setAnchorCenterY(1);
        pantof2.setX(picior2jos.getWidth() / 2 + 10);
        pantof2.setY(10);
        // se creeaza mana1
        brat1sus = new Sprite(0, 0, resourcesManager.brat1sus_region, vbom);
        // brat1sus is anchored at its top-right corner and brat2sus at its top-left. They hang
        // outward from points 8 px inside trunchigat's left edge and 6 px inside its right edge,
        // 20 px below the top.
        brat1sus.setAnchorCenter(1, 1);
        brat1sus.setX(8);
        brat1sus.setY(trunchigat.getHeight() - 20);
        // se creeaza mana2
        brat2sus = new Sprite(0, 0, resourcesManager.brat2sus_region, vbom);
        brat2sus.setAnchorCenter(0, 1);
        brat2sus.setX(trunchigat.getWidth() - 6);
        brat2sus.setY(trunchigat.getHeight() - 20);
        // se creeaza o parte de brat sus si jos cu umbrela
        brat1josmana1 = new Sprite(0, 0, resourcesManager.brat1josmana1_region, vbom);
        brat1josmana1.setAnchorCenterY(1);
        brat1josmana1.setX(brat1sus.getWidth() / 2);
        brat1josmana1.setY(15);
        brat2josmana2 = new Sprite(0, 0, resourcesManager.brat2josmana2_region, vbom);
        brat2josmana2.setAnchorCenterY(1);
        brat2josmana2.setX(brat2sus.getWidth() / 2);
        brat2josmana2.setY(15);
        // brat2josmana2 starts flipped and turned 50 degrees, the same pose animateUpperBody sets,
        // while brat1josmana1 starts unflipped at 0.
        brat2josmana2.setScaleY(-1);
        brat2josmana2.setRotation(50);

        // Parenting decides what moves together. Rotating or mirroring an upper leg carries its
        // lower leg and shoe, and rotating trunchigat carries every part.
        agent.attachChild(trunchigat);
        trunchigat.attachChild(cap);
        trunchigat.attachChild(picior1sus);
        trunchigat.attachChild(picior2sus);
        picior1sus.attachChild(picior1jos);
        picior2sus.attachChild(picior2jos);
        picior1jos.attachChild(pantof1);
        picior2jos.attachChild(pantof2);
        trunchigat.attachChild(brat1sus);
        trunchigat.attachChild(brat2sus);
        brat1sus.attachChild(brat1josmana1);
        brat2sus.attachChild(brat2josmana2);

        // The scale is applied to the inner entity, so all parts shrink together while the Agent's
        // own scale stays untouched.
        agent.setScale(0.7f);

        attachChild(agent);

        // Called last because it reads cap's position and the arms' rotations, which must already
        // be set above.
        animateUpperBody();
    }

    /**
     * Replaces any current leg animation with the right-facing walk. The four reset calls come
     * first for two reasons: they remove the old swing chain, whose return modifier would
     * otherwise restart a leg, and they ensure every captured start angle is 0 with unmirrored
     * legs.
     */
    public void animateWalkRight() {
        clearBottomBodyEntityModifiers();
        setBodyRotationNULL();
        setBottomBodyRotationsNULL();
        resetLegsScale();

        // Mirroring picior1sus also mirrors picior1jos and pantof1. Raising its z-index and then
        // sorting trunchigat's children draws it over picior2sus, since setZIndex alone does not
        // reorder children.
        picior1sus.setScaleX(-1);
        picior1sus.setZIndex(1);
        picior2sus.setZIndex(0);
        trunchigat.sortChildren();

        // Starts one picior1 stride: the upper leg goes to -40 and back, the lower leg to -90 and
        // back, and the shoe to 50 and back, with each half taking 0.25 s. The upper leg's return
        // modifier carries listenerPornestePicior2, so the picior2 stride begins when that
        // modifier finishes 0.5 s later.
        listenerPornestePicior1 = new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                // Start angles are read at this point. Each previous stride returned to its own
                // start, so these stay at the values the walk method reset.
                picior1SusLaDreapta = new RotationModifier(timeLegPartsMove, picior1sus.getRotation(), -40, EaseLinear.getInstance());
                picior1SusLaStanga = new RotationModifier(timeLegPartsMove, -40, picior1sus.getRotation(), listenerPornestePicior2, EaseLinear.getInstance());
                picior1JosLaDreapta = new RotationModifier(timeLegPartsMove, picior1jos.getRotation(), -90, EaseLinear.getInstance());
                picior1JosLaStanga = new RotationModifier(timeLegPartsMove, -90, picior1jos.getRotation(), EaseLinear.getInstance());
                pantof1LaDreapta = new RotationModifier(timeLegPartsMove, pantof1.getRotation(), 50, EaseLinear.getInstance());
                pantof1LaStanga = new RotationModifier(timeLegPartsMove, 50, pantof1.getRotation(), EaseLinear.getInstance());
                // trunchigat eases from its current tilt to 0 around rotation center (0, 0) in
                // 0.25 s, then holds for the rest of the 0.5 s stride.
                trunchiStanga = new RotationAtModifier(timeLegPartsMove, trunchigat.getRotation(), 0, 0, 0);

                picior1sus.registerEntityModifier(new SequenceEntityModifier(picior1SusLaDreapta, picior1SusLaStanga));
                picior1jos.registerEntityModifier(new SequenceEntityModifier(picior1JosLaDreapta, picior1JosLaStanga));
                pantof1.registerEntityModifier(new SequenceEntityModifier(pantof1LaDreapta, pantof1LaStanga));
                trunchigat.registerEntityModifier(trunchiStanga);
            }
        };

        // Mirror of the picior1 listener for picior2, using -50, 90 and -50 degrees, with
        // trunchigat tilting to 4. Its return modifier hands control back to
        // listenerPornestePicior1.
        listenerPornestePicior2 = new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                picior2SusLaDreapta = new RotationModifier(timeLegPartsMove, picior2sus.getRotation(), -50, EaseLinear.getInstance());
                picior2SusLaStanga = new RotationModifier(timeLegPartsMove, -50, picior2sus.getRotation(), listenerPornestePicior1, EaseLinear.getInstance());
                picior2JosLaDreapta = new RotationModifier(timeLegPartsMove, picior2jos.getRotation(), 90, EaseLinear.getInstance());
                picior2JosLaStanga = new RotationModifier(timeLegPartsMove, 90, picior2jos.getRotation(), EaseLinear.getInstance());
                pantof2LaDreapta = new RotationModifier(timeLegPartsMove, pantof2.getRotation(), -50, EaseLinear.getInstance());
                pantof2LaStanga = new RotationModifier(timeLegPartsMove, -50, pantof2.getRotation(), EaseLinear.getInstance());
                trunchiDreapta = new RotationAtModifier(timeLegPartsMove, trunchigat.getRotation(), 4, 0, 0);

                picior2sus.registerEntityModifier(new SequenceEntityModifier(picior2SusLaDreapta, picior2SusLaStanga));
                picior2jos.registerEntityModifier(new SequenceEntityModifier(picior2JosLaDreapta, picior2JosLaStanga));
                pantof2.registerEntityModifier(new SequenceEntityModifier(pantof2LaDreapta, pantof2LaStanga));
                trunchigat.registerEntityModifier(trunchiDreapta);
            }
        };

        // Starts the cycle with a picior2 stride. picior2 runs from 0 to 0.5 s, picior1 from 0.5
        // to 1.0 s, and picior2 again from 1.0 s, repeating until the leg modifiers are cleared.
        // Both listeners must already be assigned here, because picior2SusLaStanga captures the
        // current value of listenerPornestePicior1.
        picior2SusLaDreapta = new RotationModifier(timeLegPartsMove, picior2sus.getRotation(), -50, EaseLinear.getInstance());
        picior2SusLaStanga = new RotationModifier(timeLegPartsMove, -50, picior2sus.getRotation(), listenerPornestePicior1, EaseLinear.getInstance());
        picior2JosLaDreapta = new RotationModifier(timeLegPartsMove, picior2jos.getRotation(), 90, EaseLinear.getInstance());
        picior2JosLaStanga = new RotationModifier(timeLegPartsMove, 90, picior2jos.getRotation(), EaseLinear.getInstance());
        pantof2LaDreapta = new RotationModifier(timeLegPartsMove, pantof2.getRotation(), -50, EaseLinear.getInstance());
        pantof2LaStanga = new RotationModifier(timeLegPartsMove, -50, pantof2.getRotation(), EaseLinear.getInstance());
        trunchiDreapta = new RotationAtModifier(timeLegPartsMove, trunchigat.getRotation(), 4, 0, 0);

        picior2sus.registerEntityModifier(new SequenceEntityModifier(picior2SusLaDreapta, picior2SusLaStanga));
        picior2jos.registerEntityModifier(new SequenceEntityModifier(picior2JosLaDreapta, picior2JosLaStanga));
        pantof2.registerEntityModifier(new SequenceEntityModifier(pantof2LaDreapta, pantof2LaStanga));
        trunchigat.registerEntityModifier(trunchiDreapta);
    }

    /**
     * Same structure as animateWalkRight, but picior2sus is mirrored and drawn in front, and the
     * upper-leg angles are sign-flipped to 40 and 50. The lower-leg and shoe angles are unchanged.
     */
    public void animateWalkLeft() {
        clearBottomBodyEntityModifiers();
        setBodyRotationNULL();
        setBottomBodyRotationsNULL();
        resetLegsScale();

        picior2sus.setScaleX(-1);
        picior2sus.setZIndex(1);
        picior1sus.setZIndex(0);
        trunchigat.sortChildren();

        listenerPornestePicior1 = new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                picior1SusLaDreapta = new RotationModifier(timeLegPartsMove, picior1sus.getRotation(), 40, EaseLinear.getInstance());
                picior1SusLaStanga = new RotationModifier(timeLegPartsMove, 40, picior1sus.getRotation(), listenerPornestePicior2, EaseLinear.getInstance());
                picior1JosLaDreapta = new RotationModifier(timeLegPartsMove, picior1jos.getRotation(), -90, EaseLinear.getInstance());
                picior1JosLaStanga = new RotationModifier(timeLegPartsMove, -90, picior1jos.getRotation(), EaseLinear.getInstance());
                pantof1LaDreapta = new RotationModifier(timeLegPartsMove, pantof1.getRotation(), 50, EaseLinear.getInstance());
                pantof1LaStanga = new RotationModifier(timeLegPartsMove, 50, pantof1.getRotation(), EaseLinear.getInstance());
                // trunchigat tilts to -4 around rotation center (1, 0) during the picior1 stride
                // and returns to 0 during the picior2 stride.
                trunchiStanga = new RotationAtModifier(timeLegPartsMove, trunchigat.getRotation(), -4, 1, 0);

                picior1sus.registerEntityModifier(new SequenceEntityModifier(picior1SusLaDreapta, picior1SusLaStanga));
                picior1jos.registerEntityModifier(new SequenceEntityModifier(picior1JosLaDreapta, picior1JosLaStanga));
                pantof1.registerEntityModifier(new SequenceEntityModifier(pantof1LaDreapta, pantof1LaStanga));
                trunchigat.registerEntityModifier(trunchiStanga);
            }
        };

        listenerPornestePicior2 = new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                picior2SusLaDreapta = new RotationModifier(timeLegPartsMove, picior2sus.getRotation(), 50, EaseLinear.getInstance());
                picior2SusLaStanga = new RotationModifier(timeLegPartsMove, 50, picior2sus.getRotation(), listenerPornestePicior1, EaseLinear.getInstance());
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

        // As in animateWalkRight, the first picior2 stride starts here. Its trunchigat modifier
        // runs from the reset angle 0 to 0, so the visible tilt only begins once picior1 moves.
        picior2SusLaDreapta = new RotationModifier(timeLegPartsMove, picior2sus.getRotation(), 50, EaseLinear.getInstance());
        picior2SusLaStanga = new RotationModifier(timeLegPartsMove, 50, picior2sus.getRotation(), listenerPornestePicior1, EaseLinear.getInstance());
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
     * Restarts the default arm loop, then stops the legs, returns trunchigat and both leg chains
     * to 0 degrees, and removes any mirroring. The figure is left standing with only the upper
     * body moving.
     */
    public void animateStand() {
        animateUpperBody();

        clearBottomBodyEntityModifiers();
        setBodyRotationNULL();
        setBottomBodyRotationsNULL();
        resetLegsScale();
    }

    /**
     * Same as animateStand, but uses the alternate arm layout from animateUpperBody2.
     */
    public void animateStand2() {
        animateUpperBody2();

        clearBottomBodyEntityModifiers();
        setBodyRotationNULL();
        setBottomBodyRotationsNULL();
        resetLegsScale();
    }

    /**
     * Applies the layout with brat2josmana2 flipped and starts looping idle motion on cap and both
     * arms.
     */
    public void animateUpperBody() {
        manaCurenta = "dreapta";
        // Clearing first restores cap's Y and the upper arms' rotation. The modifiers below then
        // capture fixed base values instead of a mid-animation pose, which keeps repeated calls
        // from drifting.
        clearUpperBodyEntityModifiers();

        // The lower-arm poses are set before the modifiers read getRotation, since each loop
        // swings between the captured angle and a fixed target.
        brat1josmana1.setScaleY(1);
        brat1josmana1.setRotation(0);
        brat2josmana2.setScaleY(-1);
        brat2josmana2.setRotation(50);
        // modifier pt cap sus - jos
        MoveYModifier capSus = new MoveYModifier(timeLegPartsMove, cap.getY(), cap.getY() - 5, EaseCircularOut.getInstance());
        MoveYModifier capJos = new MoveYModifier(timeLegPartsMove, cap.getY() - 5, cap.getY(), EaseCircularOut.getInstance());
        cap.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(capSus, capJos)));

        // fara umbrela - bratu din stanga sus
        mana1SusLaDreapta = new RotationModifier(timeLegPartsMove, brat1sus.getRotation(), 5, EaseLinear.getInstance());
        mana1SusLaStanga = new RotationModifier(timeLegPartsMove, 5, brat1sus.getRotation(), EaseLinear.getInstance());
        mana1JosLaDreapta = new RotationModifier(timeLegPartsMove, brat1josmana1.getRotation(), 3, EaseLinear.getInstance());
        mana1JosLaStanga = new RotationModifier(timeLegPartsMove, 3, brat1josmana1.getRotation(), EaseLinear.getInstance());
        brat1sus.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(mana1SusLaDreapta, mana1SusLaStanga)));
        brat1josmana1.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(mana1JosLaDreapta, mana1JosLaStanga)));
        // umbrela - bratul din dreapta sus
        mana2SusLaDreapta = new RotationModifier(timeLegPartsMove, brat2sus.getRotation(), 5, EaseLinear.getInstance());
        mana2SusLaStanga = new RotationModifier(timeLegPartsMove, 5, brat2sus.getRotation(), EaseLinear.getInstance());
        mana2JosLaDreapta = new RotationModifier(timeLegPartsMove, brat2josmana2.getRotation(), 60, EaseLinear.getInstance());
        mana2JosLaStanga = new RotationModifier(timeLegPartsMove, 60, brat2josmana2.getRotation(), EaseLinear.getInstance());
        brat2sus.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(mana2SusLaDreapta, mana2SusLaStanga)));
        brat2josmana2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(mana2JosLaDreapta, mana2JosLaStanga)));
    }

    /**
     * Mirrored layout: brat1josmana1 is flipped and turned to -50, and brat2josmana2 is restored
     * to unflipped at 0. The brat1-side swing targets are negated to -5 and -60 to match.
     */
    public void animateUpperBody2() {
        manaCurenta = "stanga";
        clearUpperBodyEntityModifiers();

        brat2josmana2.setScaleY(1);
        brat2josmana2.setRotation(0);
        brat1josmana1.setScaleY(-1);
        brat1josmana1.setRotation(-50);
        // modifier pt cap sus - jos
        MoveYModifier capSus = new MoveYModifier(timeLegPartsMove, cap.getY(), cap.getY() - 5, EaseCircularOut.getInstance());
        MoveYModifier capJos = new MoveYModifier(timeLegPartsMove, cap.getY() - 5, cap.getY(), EaseCircularOut.getInstance());
        cap.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(capSus, capJos)));

        // fara umbrela - bratu din dreapta
        mana2SusLaDreapta = new RotationModifier(timeLegPartsMove, brat2sus.getRotation(), 5, EaseLinear.getInstance());
        mana2SusLaStanga = new RotationModifier(timeLegPartsMove, 5, brat2sus.getRotation(), EaseLinear.getInstance());
        mana2JosLaDreapta = new RotationModifier(timeLegPartsMove, brat2josmana2.getRotation(), 3, EaseLinear.getInstance());
        mana2JosLaStanga = new RotationModifier(timeLegPartsMove, 3, brat2josmana2.getRotation(), EaseLinear.getInstance());
        brat2sus.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(mana2SusLaDreapta, mana2SusLaStanga)));
        brat2josmana2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(mana2JosLaDreapta, mana2JosLaStanga)));

        // umbrela - bratul din stanga
        mana1SusLaDreapta = new RotationModifier(timeLegPartsMove, brat1sus.getRotation(), -5, EaseLinear.getInstance());
        mana1SusLaStanga = new RotationModifier(timeLegPartsMove, -5, brat1sus.getRotation(), EaseLinear.getInstance());
        mana1JosLaDreapta = new RotationModifier(timeLegPartsMove, brat1josmana1.getRotation(), -60, EaseLinear.getInstance());
        mana1JosLaStanga = new RotationModifier(timeLegPartsMove, -60, brat1josmana1.getRotation(), EaseLinear.getInstance());
        brat1sus.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(mana1SusLaDreapta, mana1SusLaStanga)));
        brat1josmana1.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(mana1JosLaDreapta, mana1JosLaStanga)));
    }

    /**
     * Stops the head and arm loops and returns cap's Y and both upper arms to their base values.
     * Lower-arm rotations are left as they are; whichever animateUpperBody variant runs next sets
     * them.
     */
    public void clearUpperBodyEntityModifiers() {
        cap.clearEntityModifiers();
        cap.setY(trunchigat.getHeight() - 25);

        brat2sus.clearEntityModifiers();
        brat2josmana2.clearEntityModifiers();
        brat1sus.clearEntityModifiers();
        brat1josmana1.clearEntityModifiers();
        brat2sus.setRotation(0);
        brat1sus.setRotation(0);
    }

    /**
     * Also clears trunchigat's modifiers, which only hold the walk tilt. The head and arm loops
     * live on their own sprites and keep running.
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
     * Only the angle is reset here. A rotation center set by a tilt modifier stays in place.
     */
    public void setBodyRotationNULL() {
        trunchigat.setRotation(0);
    }

    public void setBottomBodyRotationsNULL() {
        picior1sus.setRotation(0);
        picior1jos.setRotation(0);
        pantof1.setRotation(0);
        picior2sus.setRotation(0);
        picior2jos.setRotation(0);
        pantof2.setRotation(0);
    }

    /**
     * Restores scale 1 on both axes, undoing the -1 X mirror a walk method applied to one upper
     * leg.
     */
    public void resetLegsScale() {
        picior1sus.setScale(1);
        picior2sus.setScale(1);
    }

    /**
     * Returns brat2josmana2, the lower arm that animateUpperBody flips. getManaCuUmbrela2 returns
     * its counterpart, brat1josmana1, which animateUpperBody2 flips.
     */
    public Sprite getManaCuUmbrela() {
        return brat2josmana2;
    }

    public Sprite getManaCuUmbrela2() {
        return brat1josmana1;
    }

    /**
     * Returns "dreapta" or "stanga", depending on which animateUpperBody variant ran last.
     */
    public String getManaCurenta() {
        return manaCurenta;
    }
}
