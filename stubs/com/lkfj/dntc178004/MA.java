package com.lkfj.dntc178004;

import android.app.Activity;
import android.util.Log;

import java.util.EnumSet;

/**
 * Stand-in for the ad SDK's MA: there is no ad network here. Asking for an ad caches one of that
 * kind; showing a cached ad writes a log line naming it, and showing one that was not asked for
 * throws.
 */
public class MA {

	private final EnumSet<AdListener.AdType> mCachedAds = EnumSet.noneOf(AdListener.AdType.class);

	public MA(Activity pActivity, AdListener pAdListener, boolean pCaching) {
	}

	public void callAppWall() {
		mCachedAds.add(AdListener.AdType.appwall);
	}

	public void callOverlayAd() {
		mCachedAds.add(AdListener.AdType.overlay);
	}

	public void showCachedAd(Activity pActivity, AdListener.AdType pAdType) {
		if (!mCachedAds.remove(pAdType)) {
			throw new IllegalStateException("No " + pAdType + " ad was asked for");
		}
		Log.i("MA", "Showing the " + pAdType + " ad");
	}
}
