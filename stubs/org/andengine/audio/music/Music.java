package org.andengine.audio.music;

/**
 * Stand-in for AndEngine's Music: there is no audio device here, so it keeps the playing and
 * looping state that the game sets and reads. Once released it can't be played.
 */
public class Music {

	private boolean mPlaying;
	private boolean mLooping;
	private boolean mReleased;

	Music() {
	}

	public void play() {
		if (mReleased) {
			throw new IllegalStateException("The music was released");
		}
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

	public void release() {
		mPlaying = false;
		mReleased = true;
	}

	public boolean isReleased() {
		return mReleased;
	}
}
