// Stand-in for the ad consent form listener: a() loaded, b() opened, a(status, adFree) closed, a(String) error.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void a() {
    }

    public void b() {
    }

    public void a(ConsentStatus s, Boolean userPrefersAdFree) {
    }

    public void a(String error) {
    }
}
