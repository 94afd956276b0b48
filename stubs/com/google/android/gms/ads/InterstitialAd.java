// Stand-in for the AdMob interstitial: no network, so a load reports no fill (code 3) unless fill is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public static boolean fill;
    AdListener l;
    String id;
    boolean loaded;
    AdRequest request;

    public InterstitialAd(Context c) {
    }

    public void setAdUnitId(String id) {
        this.id = id;
    }

    public void setAdListener(AdListener l) {
        this.l = l;
    }

    // The result is posted, so a listener set right after loadAd still hears it.
    public void loadAd(AdRequest r) {
        request = r;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = fill;
            if (l == null) return;
            if (fill) l.onAdLoaded();
            else l.onAdFailedToLoad(3);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l == null) return;
            l.onAdOpened();
            l.onAdClosed();
        });
    }
}
