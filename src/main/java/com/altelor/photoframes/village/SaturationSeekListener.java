/*
 * Every progress change, whether from a drag or from a setProgress that changes the value, stores
 * the raw value in activity.saturation and starts a filter run with the derived factor; for
 * example, 75 gives 1.5.
 */
package com.altelor.photoframes.village;

import android.widget.SeekBar;

class SaturationSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PhotoEditorActivity activity;

    SaturationSeekListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 to 100 maps to saturation 0 (grey) to 2; 50 leaves the photo as it is.
        activity.saturation = progress;
        activity.startFilterTask(progress / 50f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
