package com.altelor.photoframes.village;

import com.google.android.gms.ads.AdListener;

/**
 * A closed or failed ad resumes through launchPending; the other callbacks are left empty.
 */
class PhotoEditorAdListener extends AdListener {
    final PhotoEditorActivity activity;

    PhotoEditorAdListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.launchPending();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        activity.launchPending();
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }
}
