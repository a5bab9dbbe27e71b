/*
 * Keeps scores and the sound setting in the app's default shared preferences through a lazily
 * created singleton. The constructor reads the activity from ResourceManager, so getInstance must
 * not be called before that activity is set. A missing score reads as 0 and a missing sound
 * setting reads as true.
 */
package com.quaralia.scenes;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.quaralia.managers.ResourceManager;

public class SavedInformation
{
	private static SavedInformation singleton;
	private SharedPreferences sp;
	private SharedPreferences.Editor edit;
	private SavedInformation()
	{
		sp = PreferenceManager.getDefaultSharedPreferences(ResourceManager.getInstance().activity);
		edit = sp.edit();
	}
	public static SavedInformation getInstance() 
	{
		if (singleton == null)
		{
			singleton = new SavedInformation();
		}
		return singleton;
	}
	public void putScore(int pozitieScor,int scor)
	{
		edit.putInt("SCOR"+pozitieScor, scor);
		// commit writes synchronously, and the single editor is reused for every put.
		edit.commit();
	}
	public int getScore(int pozitieScor)
	{
		return sp.getInt("SCOR"+pozitieScor, 0);
	}
	public void putSoundInfo(boolean soundEnabled)
	{
		edit.putBoolean("SOUND", soundEnabled);
		edit.commit();
	}
	public boolean getSoundInfo()
	{
		return sp.getBoolean("SOUND", true);
	}
}
