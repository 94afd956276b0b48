package com.altelor.photoframes.village;

import com.google.android.gms.ads.AdListener;

/**
 * A closed or failed ad resumes through launchPendingAction; the other callbacks are left empty.
 */
class CutEditorAdListener extends AdListener {
    final CutEditorActivity activity;

    CutEditorAdListener(CutEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.launchPendingAction();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        activity.launchPendingAction();
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }
}
