/*
 * Opens the saturation panel: the effect filter is set up, the preview is reset, the bar goes to
 * its neutral 50 and every other panel is hidden.
 */
package com.altelor.photoframes.village;

import android.view.View;

class SaturationTabListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    SaturationTabListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Runs before setProgress, which can start a filter run through SaturationSeekListener.
        activity.initEffectFilter();
        // Starts from the photo, not a shown effect.
        PreviewView.setBitmap(activity.photo);
        activity.previewView.invalidate();
        activity.saturationSeekBar.setProgress(50);
        activity.effectGallery.setVisibility(View.GONE);
        activity.brightnessBar.setVisibility(View.GONE);
        activity.overlayBar.setVisibility(View.GONE);
        activity.saturationBar.setVisibility(View.VISIBLE);
    }
}
