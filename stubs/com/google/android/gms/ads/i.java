// Stand-in for the AdMob start-up (obfuscated name): a(context, appId).
package com.google.android.gms.ads;

import android.content.Context;

public class i {
    public static void a(Context c, String appId) {
    }
}
