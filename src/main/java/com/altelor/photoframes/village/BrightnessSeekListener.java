package com.altelor.photoframes.village;

import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PhotoEditorActivity activity;

    BrightnessSeekListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The filter reads the photo as it was when the tab opened, so each value replaces the last.
        activity.brightness = progress - 255;
        activity.brightnessFilter.setBrightness(activity.brightness);
        activity.commitBrightness();
        PreviewView.setBitmap(activity.photo);
        activity.previewView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
