// Stand-in for the AdMob banner view (obfuscated name): shows nothing; a load reports no fill unless fill is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class e_2 extends FrameLayout {
    public static boolean fill;
    a_2 l;
    String id;
    boolean paused;

    public e_2(Context c) {
        super(c);
    }

    public void setAdUnitId(String id) {
        this.id = id;
    }

    public void setAdListener(a_2 l) {
        this.l = l;
    }

    public void loadAd(AdRequest r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l == null) return;
            if (fill) l.e();
            else l.a(3);
        });
    }

    public void a() {
        l = null;
    }

    public void b() {
        paused = true;
    }

    public void c() {
        paused = false;
    }
}
