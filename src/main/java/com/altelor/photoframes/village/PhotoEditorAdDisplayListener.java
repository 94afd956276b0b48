/*
 * Interstitial display callback for the photo editor. Hiding the ad resumes the editor through
 * launchPending, and the other display events are ignored.
 */
package com.altelor.photoframes.village;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class PhotoEditorAdDisplayListener implements AdDisplayListener {
    final PhotoEditorActivity activity;

    PhotoEditorAdDisplayListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adHidden(Ad ad) {
        // Runs only after the user dismisses the ad.
        activity.launchPending();
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
    }
}
