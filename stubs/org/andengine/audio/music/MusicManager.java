package org.andengine.audio.music;

/**
 * Stand-in for AndEngine's MusicManager: the engine has one when its options ask for music.
 */
public class MusicManager {
}
