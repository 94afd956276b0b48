// Stand-in for the AdMob ad listener (obfuscated name): a() closed, a(int) failed, c() left app, d() opened, e() loaded.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }

    public void a(int code) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
