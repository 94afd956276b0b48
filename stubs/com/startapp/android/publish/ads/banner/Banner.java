// Stand-in for the StartApp banner: shows nothing; loads at once and reports a failure unless fill is set.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public static boolean fill;

    public Banner(Context c, BannerListener l) {
        super(c);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) l.onReceiveAd(this);
            else l.onFailedToReceiveAd(this);
        });
    }
}
