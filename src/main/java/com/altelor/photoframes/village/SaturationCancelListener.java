/*
 * Drops the saturation preview by showing the untouched activity.photo again and hiding the bar;
 * only SaturationOkListener writes a preview back into photo, so cancelling loses nothing.
 */
package com.altelor.photoframes.village;

import android.view.View;

class SaturationCancelListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    SaturationCancelListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PreviewView.setBitmap(activity.photo);
        activity.previewView.invalidate();
        activity.saturationBar.setVisibility(View.GONE);
    }
}
