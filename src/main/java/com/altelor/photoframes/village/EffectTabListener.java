/*
 * Switches the editor's tool panel to the effect gallery by hiding the brightness, saturation and
 * overlay bars, so only one panel is visible at a time.
 */
package com.altelor.photoframes.village;

import android.view.View;

class EffectTabListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    EffectTabListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.brightnessBar.setVisibility(View.GONE);
        activity.saturationBar.setVisibility(View.GONE);
        activity.overlayBar.setVisibility(View.GONE);
        activity.effectGallery.setVisibility(View.VISIBLE);
    }
}
