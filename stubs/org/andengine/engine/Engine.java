package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's Engine: nothing is drawn. Once started it ticks 60 frames a second on
 * the main looper: its own update handlers, then its scene. Touches go to its scene.
 */
public class Engine {

	/**
	 * Unlike AndEngine, which updates on its own thread, this stub posts a tick every 16 ms
	 * (integer 1000 / 60) on the main looper, so one second of looper time gives about 62 ticks,
	 * each passed the real time since the previous one.
	 */
	private static final long FRAME_MILLIS = 1000 / 60;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Camera mCamera;
	private final SoundManager mSoundManager;
	private final MusicManager mMusicManager;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTickMillis) / 1000f);
			mLastTickMillis = now;
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
		mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
		mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTickMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, FRAME_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	private void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * The event reaches the scene as given, while AndEngine first converts it from surface to
	 * scene coordinates through the camera.
	 */
	public void onTouchEvent(TouchEvent pTouchEvent) {
		if (mScene != null) {
			mScene.onSceneTouchEvent(pTouchEvent);
		}
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public SoundManager getSoundManager() {
		if (mSoundManager == null) {
			throw new IllegalStateException("The engine options did not ask for sound");
		}
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		if (mMusicManager == null) {
			throw new IllegalStateException("The engine options did not ask for music");
		}
		return mMusicManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}
}
