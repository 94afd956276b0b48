// Stand-in for the StartApp interstitial: no network, so a load reports a failure unless fill is set.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public static boolean fill, autoInterstitial = true;
    boolean ready, paused;

    public enum AdMode { AUTOMATIC }

    public StartAppAd(Context c) {
    }

    public void loadAd(AdMode m, AdEventListener l) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = fill;
            if (fill) l.onReceiveAd(this);
            else l.onFailedToReceiveAd(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(AdDisplayListener l) {
        if (!ready) return false;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.adDisplayed(this);
            l.adHidden(this);
        });
        return true;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public static void disableAutoInterstitial() {
        autoInterstitial = false;
    }

    public static void enableAutoInterstitial() {
        autoInterstitial = true;
    }
}
