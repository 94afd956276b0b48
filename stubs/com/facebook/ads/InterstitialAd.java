// Stand-in for the Facebook Audience Network interstitial: no network, so a load reports no fill unless fill is set.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    public static boolean fill;
    InterstitialAdListener l;
    boolean loaded;

    public InterstitialAd(Context c, String id) {
    }

    public void setAdListener(InterstitialAdListener l) {
        this.l = l;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = fill;
            if (l == null) return;
            if (fill) l.onAdLoaded(this);
            else l.onError(this, new AdError(1001, "No fill"));
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l == null) return;
            l.onInterstitialDisplayed(this);
            l.onInterstitialDismissed(this);
        });
        return true;
    }

    public void destroy() {
        l = null;
        loaded = false;
    }
}
