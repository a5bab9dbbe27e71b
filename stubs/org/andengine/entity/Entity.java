package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Stand-in for AndEngine's Entity (GLES2 AnchorCenter API): nothing is drawn. It keeps the scene
 * graph, z order, colour and the transform: origin bottom-left, y up, x/y is where the anchor sits
 * in the parent; scale turns about the centre and rotation (degrees, clockwise) about the rotation
 * centre. Each frame it runs its update handlers, its entity modifiers, then its children.
 */
public class Entity implements IEntity {

	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private float mAnchorCenterX = 0.5f;
	private float mAnchorCenterY = 0.5f;
	private float mRotationCenterX = 0.5f;
	private float mRotationCenterY = 0.5f;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private int mZIndex;

	public Entity() {
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public float getY() {
		return mY;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	public void setAnchorCenter(float pAnchorCenterX, float pAnchorCenterY) {
		mAnchorCenterX = pAnchorCenterX;
		mAnchorCenterY = pAnchorCenterY;
	}

	public void setAnchorCenterX(float pAnchorCenterX) {
		mAnchorCenterX = pAnchorCenterX;
	}

	public void setAnchorCenterY(float pAnchorCenterY) {
		mAnchorCenterY = pAnchorCenterY;
	}

	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScaleX(float pScaleX) {
		mScaleX = pScaleX;
	}

	public void setScaleY(float pScaleY) {
		mScaleY = pScaleY;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		setColor(pRed, pGreen, pBlue);
		mAlpha = pAlpha;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	/**
	 * Orders the children by z-index; children with the same index keep their order.
	 */
	public void sortChildren() {
		Collections.sort(mChildren, new Comparator<Entity>() {
			@Override
			public int compare(Entity pA, Entity pB) {
				return Integer.compare(pA.mZIndex, pB.mZIndex);
			}
		});
	}

	/**
	 * Nothing checks for an existing parent, so an entity that already has one is left in both
	 * child lists, with only the new parent recorded. AndEngine throws IllegalStateException here
	 * instead.
	 */
	public void attachChild(Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachSelf() {
		if (mParent == null) {
			return false;
		}
		mParent.mChildren.remove(this);
		mParent = null;
		return true;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	/**
	 * There are no GL buffers to free here.
	 */
	public void dispose() {
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	/**
	 * Handlers and modifiers registered during a frame run from the next one; those unregistered
	 * during a frame don't run again.
	 */
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
		for (IEntityModifier entityModifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(entityModifier)) {
				entityModifier.onUpdate(pSecondsElapsed, this);
				if (entityModifier.isFinished()) {
					mEntityModifiers.remove(entityModifier);
				}
			}
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Touch areas return true when they handle the touch.
	 */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return false;
	}

	/**
	 * The local-to-parent transform {a, b, c, d, tx, ty}: x' = a x + c y + tx, y' = b x + d y + ty.
	 */
	private float[] getLocalToParentTransformation() {
		final double radians = Math.toRadians(mRotation);
		final float cos = (float) Math.cos(radians);
		final float sin = (float) Math.sin(radians);
		final float rotationCenterX = mRotationCenterX * mWidth;
		final float rotationCenterY = mRotationCenterY * mHeight;
		// Scaling about the centre moves the origin by (1 - scale) times half the size.
		final float offsetX = (1 - mScaleX) * mWidth / 2 - rotationCenterX;
		final float offsetY = (1 - mScaleY) * mHeight / 2 - rotationCenterY;
		return new float[] { cos * mScaleX, -sin * mScaleX, sin * mScaleY, cos * mScaleY,
				cos * offsetX + sin * offsetY + rotationCenterX + mX - mAnchorCenterX * mWidth,
				-sin * offsetX + cos * offsetY + rotationCenterY + mY - mAnchorCenterY * mHeight };
	}

	/**
	 * This and the reverse conversion below return a new array on each call. AndEngine's Entity
	 * fills and returns one shared array for each, which the next call overwrites.
	 */
	public float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY) {
		final float[] t = getLocalToParentTransformation();
		final float parentX = t[0] * pX + t[2] * pY + t[4];
		final float parentY = t[1] * pX + t[3] * pY + t[5];
		if (mParent == null) {
			return new float[] { parentX, parentY };
		}
		return mParent.convertLocalCoordinatesToSceneCoordinates(parentX, parentY);
	}

	public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
		final float[] parent = mParent == null ? new float[] { pX, pY }
				: mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		final float[] t = getLocalToParentTransformation();
		final float determinant = t[0] * t[3] - t[1] * t[2];
		final float x = parent[0] - t[4];
		final float y = parent[1] - t[5];
		return new float[] { (t[3] * x - t[2] * y) / determinant, (t[0] * y - t[1] * x) / determinant };
	}
}
