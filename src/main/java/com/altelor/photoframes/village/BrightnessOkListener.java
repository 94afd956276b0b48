/*
 * Confirms a brightness change by running the activity's brightness commit step, then hides the
 * brightness bar.
 */
package com.altelor.photoframes.village;

import android.view.View;

class BrightnessOkListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    BrightnessOkListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.commitBrightness();
        activity.brightnessBar.setVisibility(View.GONE);
    }
}
