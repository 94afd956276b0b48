package com.altelor.photoframes.village;

import android.view.View;

class BrightnessCancelListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    BrightnessCancelListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The middle value runs the filter with no change, putting back the photo read at the tab.
        activity.brightnessSeekBar.setProgress(255);
        activity.brightnessBar.setVisibility(View.GONE);
    }
}
