// Stand-in for the AdMob banner view: shows nothing; a load reports no fill unless fill is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public static boolean fill;
    AdListener listener;
    String id;
    boolean paused;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {
        this.id = id;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * No ad size or unit id is needed and the request is ignored; AdMob throws without both.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (fill) listener.onAdLoaded();
            else listener.onAdFailedToLoad(3);
        });
    }

    public void destroy() {
        listener = null;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
