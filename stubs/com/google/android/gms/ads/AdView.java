// Stand-in for the AdMob banner view: shows nothing; a load reports no fill unless fill is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public static boolean fill;
    AdListener l;
    String id;
    boolean paused;

    public AdView(Context c) {
        super(c);
    }

    public void setAdUnitId(String id) {
        this.id = id;
    }

    public void setAdListener(AdListener l) {
        this.l = l;
    }

    public void loadAd(AdRequest r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l == null) return;
            if (fill) l.onAdLoaded();
            else l.onAdFailedToLoad(3);
        });
    }

    public void destroy() {
        l = null;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
