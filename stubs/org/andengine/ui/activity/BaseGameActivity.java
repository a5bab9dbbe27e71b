package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * Stand-in for AndEngine's BaseGameActivity. There is no GL surface to wait for, so onCreate runs
 * the game callbacks in order (engine options, engine, resources, scene, populate) and then starts
 * the engine with the populated scene. Its content view draws nothing; it turns screen touches
 * into TouchEvents in camera coordinates (origin bottom-left, y up) for the engine.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {

	protected Engine mEngine;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onCreateEngine(onCreateEngineOptions());
		setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent pMotionEvent) {
				final Camera camera = mEngine.getCamera();
				final int action = pMotionEvent.getActionMasked();
				for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
					if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_CANCEL
							|| i == pMotionEvent.getActionIndex()) {
						final float x = camera.getCenterX() + camera.getWidth() * (pMotionEvent.getX(i) / getWidth() - 0.5f);
						final float y = camera.getCenterY() + camera.getHeight() * (0.5f - pMotionEvent.getY(i) / getHeight());
						final int touchAction = action == MotionEvent.ACTION_POINTER_DOWN ? TouchEvent.ACTION_DOWN
								: action == MotionEvent.ACTION_POINTER_UP ? TouchEvent.ACTION_UP : action;
						mEngine.onTouchEvent(new TouchEvent(x, y, touchAction, pMotionEvent.getPointerId(i)));
					}
				}
				return true;
			}
		});
		// Runs once, and AndEngine also calls onGameCreated afterwards.
		onCreateResources(() -> onCreateScene(pScene -> onPopulateScene(pScene, () -> {
			mEngine.setScene(pScene);
			mEngine.start();
		})));
	}

	@Override
	protected void onDestroy() {
		// AndEngine's activity also destroys its resources here and stops the engine on pause,
		// which this stub never does.
		mEngine.stop();
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}
}
