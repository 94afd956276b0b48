// Stand-in for the Facebook Audience Network banner: shows nothing; a load reports no fill unless fill is set.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public static boolean fill;
    AdListener l;

    public AdView(Context c, String id) {
        super(c);
    }

    public void setAdListener(AdListener l) {
        this.l = l;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l == null) return;
            if (fill) l.onAdLoaded(this);
            else l.onError(this, new AdError(1001, "No fill"));
        });
    }

    public void destroy() {
        l = null;
    }
}
