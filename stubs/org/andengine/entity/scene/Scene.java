package org.andengine.entity.scene;

import android.util.SparseArray;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's Scene: the root of what the engine shows. A move or up goes to the
 * area bound to its pointer, if any; otherwise a touch goes to the child scene, then to the
 * registered touch areas under it, the last registered first, until one returns true. A child
 * scene with modal update freezes this one; with modal touch it takes all of this one's touches.
 */
public class Scene extends Entity {

	private Background mBackground;
	private boolean mBackgroundEnabled = true;
	private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();
	private final SparseArray<Entity> mBoundTouchAreas = new SparseArray<Entity>();
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionMoveEnabled;
	private Scene mParentScene;
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	public void setBackground(Background pBackground) {
		mBackground = pBackground;
	}

	public void setBackgroundEnabled(boolean pBackgroundEnabled) {
		mBackgroundEnabled = pBackgroundEnabled;
	}

	public void registerTouchArea(Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(Entity pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionMoveEnabled = pEnabled;
	}

	/**
	 * pModalDraw has no effect here, since nothing is drawn.
	 */
	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate,
			boolean pModalTouch) {
		pChildScene.mParentScene = this;
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	/**
	 * Closes this scene's child scene, and this scene where it is a child scene.
	 */
	public void back() {
		clearChildScene();
		if (mParentScene != null) {
			mParentScene.clearChildScene();
			mParentScene = null;
		}
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		final Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalUpdate) {
			super.onUpdate(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final int pointerID = pSceneTouchEvent.getPointerID();
		final Entity boundTouchArea = mBoundTouchAreas.get(pointerID);
		if (boundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
				mBoundTouchAreas.remove(pointerID);
			}
			final float[] local = boundTouchArea.convertSceneCoordinatesToLocalCoordinates(x, y);
			boundTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
			return true;
		}
		final Scene childScene = mChildScene;
		if (childScene != null && (childScene.onSceneTouchEvent(pSceneTouchEvent) || mChildSceneModalTouch)) {
			return true;
		}
		final ArrayList<Entity> touchAreas = new ArrayList<Entity>(mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			final Entity touchArea = touchAreas.get(i);
			final float[] local = touchArea.convertSceneCoordinatesToLocalCoordinates(x, y);
			if (local[0] >= 0 && local[0] <= touchArea.getWidth() && local[1] >= 0
					&& local[1] <= touchArea.getHeight()
					&& touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
				if ((mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown())
						|| (mTouchAreaBindingOnActionMoveEnabled && pSceneTouchEvent.isActionMove())) {
					mBoundTouchAreas.put(pointerID, touchArea);
				}
				return true;
			}
		}
		return false;
	}
}
