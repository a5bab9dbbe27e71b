package org.andengine.audio.music;

/**
 * Stand-in for AndEngine's Music: there is no audio device here, so it keeps the playing and
 * looping state that the game sets and reads.
 */
public class Music {

	private boolean mPlaying;
	private boolean mLooping;

	Music() {
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void resume() {
		play();
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public boolean isLooping() {
		return mLooping;
	}
}
