package org.andengine.audio.sound;

import android.util.Log;

/**
 * Stand-in for AndEngine's Sound: there is no audio device here, so play() writes a log line
 * naming the sound's asset.
 */
public class Sound {

	private final String mAssetPath;

	Sound(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public void play() {
		Log.i("Sound", "play " + mAssetPath);
	}
}
