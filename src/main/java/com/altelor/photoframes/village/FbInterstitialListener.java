/*
 * Connects a Facebook interstitial to PhotoEditorActivity, so the editor's pending step runs
 * through launchPending when the ad is closed or reports an error.
 */
package com.altelor.photoframes.village;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * A dismissed or failed ad resumes through launchPending; the other callbacks are left empty.
 */
class FbInterstitialListener implements InterstitialAdListener {
    final PhotoEditorActivity activity;

    FbInterstitialListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.launchPending();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.launchPending();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
