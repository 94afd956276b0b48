/*
 * Opens the brightness tab: it prepares the filter, moves the slider back to its middle, and hides
 * the effect gallery and the saturation and overlay bars so that only the brightness bar shows.
 */
package com.altelor.photoframes.village;

import android.view.View;

class BrightnessTabListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    BrightnessTabListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.initBrightnessFilter();
        // Back to the middle (no change) for the freshly read photo.
        activity.brightnessSeekBar.setProgress(255);
        activity.effectGallery.setVisibility(View.GONE);
        activity.saturationBar.setVisibility(View.GONE);
        activity.overlayBar.setVisibility(View.GONE);
        activity.brightnessBar.setVisibility(View.VISIBLE);
    }
}
