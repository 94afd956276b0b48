/*
 * Ad load callback for the photo editor. A failed load calls launchPending so the editor carries
 * on, and a received ad does nothing.
 */
package com.altelor.photoframes.village;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class PhotoEditorStartAdListener implements AdEventListener {
    final PhotoEditorActivity activity;

    PhotoEditorStartAdListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(Ad ad) {
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        activity.launchPending();
    }
}
