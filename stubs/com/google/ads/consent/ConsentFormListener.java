// Stand-in for the ad consent form listener.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void onConsentFormLoaded() {
    }

    public void onConsentFormOpened() {
    }

    public void onConsentFormClosed(ConsentStatus s, Boolean userPrefersAdFree) {
    }

    public void onConsentFormError(String error) {
    }
}
