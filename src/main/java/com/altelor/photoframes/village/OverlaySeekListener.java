/*
 * Turns the seek bar position into the overlay's alpha as a fraction of the bar's maximum; for
 * example, progress 30 on a bar with max 100 gives 0.3, and the float cast keeps integer division
 * from turning every value below max into 0.
 */
package com.altelor.photoframes.village;

import android.widget.SeekBar;

class OverlaySeekListener implements SeekBar.OnSeekBarChangeListener {
    final PhotoEditorActivity activity;

    OverlaySeekListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.overlayImage.setAlpha(progress / (float) seekBar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
