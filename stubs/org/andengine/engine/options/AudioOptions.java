package org.andengine.engine.options;

/**
 * Stand-in for AndEngine's AudioOptions: whether the engine gets a sound and a music manager.
 */
public class AudioOptions {

	private boolean mNeedsSound;
	private boolean mNeedsMusic;

	public boolean needsSound() {
		return mNeedsSound;
	}

	public AudioOptions setNeedsSound(boolean pNeedsSound) {
		mNeedsSound = pNeedsSound;
		return this;
	}

	public boolean needsMusic() {
		return mNeedsMusic;
	}

	public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
		mNeedsMusic = pNeedsMusic;
		return this;
	}
}
