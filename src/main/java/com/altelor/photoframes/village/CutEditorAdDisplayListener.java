/*
 * Interstitial display callback for the cut editor. Hiding the ad resumes the editor through
 * launchPendingAction, and the other display events are ignored.
 */
package com.altelor.photoframes.village;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class CutEditorAdDisplayListener implements AdDisplayListener {
    final CutEditorActivity activity;

    CutEditorAdDisplayListener(CutEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adHidden(Ad ad) {
        // Resumes only after the user dismisses the ad, not when it is shown.
        activity.launchPendingAction();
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
