/*
 * Wraps one MA ad object in a process-wide singleton tied to the first Activity passed in.
 * airPushOnCreate builds the MA on the UI thread and requests the app wall and overlay ads.
 * showInterstitial and showAppWall later post showCachedAd calls for those two ad types to the UI
 * thread. Until airPushOnCreate has run, ma is null.
 */
package com.quaralia;

import android.app.Activity;

import com.lkfj.dntc178004.AdListener;
import com.lkfj.dntc178004.MA;

public class AirPushAds {

    private static AirPushAds singleton;

    private Activity activity;
    private MA ma;

    private AirPushAds(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only the first call's activity is kept; the argument of any later call is ignored.
     */
    public static AirPushAds getInstance(Activity activity) {
        if (singleton == null) {
            singleton = new AirPushAds(activity);
        }
        return singleton;
    }

    public void airPushOnCreate() {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ma = new MA(activity, null, true);
                ma.callAppWall();
                ma.callOverlayAd();
            }
        });
    }

    public void showInterstitial() {
    activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            try{
                // If airPushOnCreate has not run yet, ma is null, and the resulting
                // NullPointerException lands in this catch and is only printed.
                ma.showCachedAd(activity, AdListener.AdType.overlay);
            }catch(Exception e){
                e.printStackTrace();
            }

        }
    });
    }
    public void showAppWall() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    ma.showCachedAd(activity, AdListener.AdType.appwall);
                }catch(Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    public MA getMA() {
        return ma;
    }

}
