package org.andengine.audio.sound;

import android.util.Log;

/**
 * Stand-in for AndEngine's Sound: there is no audio device here, so play() writes a log line
 * naming the sound's asset. Once released it can't be played.
 */
public class Sound {

	private final String mAssetPath;
	private boolean mReleased;

	Sound(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public void play() {
		if (mReleased) {
			throw new IllegalStateException("The sound was released");
		}
		Log.i("Sound", "play " + mAssetPath);
	}

	public void release() {
		mReleased = true;
	}
}
