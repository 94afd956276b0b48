/*
 * Consent-form callback for MainActivity. It shows the form once loaded. When the form closes, it
 * picks personalized or non-personalized ads from the user's answer, and other events are only
 * logged under MainActivity.TAG.
 */
package com.altelor.photoframes.village;

import android.util.Log;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

class MainConsentListener extends ConsentFormListener {
    final MainActivity activity;

    MainConsentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoaded() {
        Log.d(MainActivity.TAG, "Requesting Consent: onConsentFormLoaded");
        // The form is shown only after the load callback arrives.
        activity.showConsentForm();
    }

    @Override
    public void onConsentFormOpened() {
        Log.d(MainActivity.TAG, "Requesting Consent: onConsentFormOpened");
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        Log.d(MainActivity.TAG, "Requesting Consent: onConsentFormClosed");
        // Choosing ad-free is logged only. Neither showPersonalizedAds nor showNonPersonalizedAds
        // runs in that case.
        if (userPrefersAdFree) {
            Log.d(MainActivity.TAG, "Requesting Consent: User prefers AdFree");
        } else {
            Log.d(MainActivity.TAG, "Requesting Consent: Requesting consent again");
            // UNKNOWN is handled like NON_PERSONALIZED, so only an explicit PERSONALIZED answer
            // turns on personalized ads.
            switch (consentStatus) {
                case PERSONALIZED:
                    activity.showPersonalizedAds();
                    break;
                case NON_PERSONALIZED:
                    activity.showNonPersonalizedAds();
                    break;
                case UNKNOWN:
                    activity.showNonPersonalizedAds();
                    break;
            }
        }
    }

    @Override
    public void onConsentFormError(String errorDescription) {
        // A form error is only logged, so no ad mode is chosen on this path.
        Log.d(MainActivity.TAG, "Requesting Consent: onConsentFormError. Error - " + errorDescription);
    }
}
