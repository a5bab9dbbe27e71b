/*
 * Keeps the sound on/off flag in memory, read once from SavedInformation when the singleton is
 * first built, and writes every change made through setSoundEnabled back to SavedInformation.
 */
package com.quaralia;

import com.quaralia.scenes.SavedInformation;

public class SoundOption {

    private static SoundOption singleton;
    private boolean soundEnabled;

    private SoundOption() {
        soundEnabled= SavedInformation.getInstance().getSoundInfo();
    }

    public static SoundOption getInstance() {
        if (singleton == null) {
            singleton = new SoundOption();
        }
        return singleton;
    }

    public boolean getSoundEnabled() {
        return soundEnabled;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
        SavedInformation.getInstance().putSoundInfo(soundEnabled);
    }

}
