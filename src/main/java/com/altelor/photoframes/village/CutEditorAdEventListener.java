/*
 * Ad load callback for the cut editor. A failed load calls launchPendingAction so the user is not
 * stuck waiting, and a received ad does nothing.
 */
package com.altelor.photoframes.village;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class CutEditorAdEventListener implements AdEventListener {
    final CutEditorActivity activity;

    CutEditorAdEventListener(CutEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(Ad ad) {
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        activity.launchPendingAction();
    }
}
