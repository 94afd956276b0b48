package com.altelor.photoframes.village;

import android.graphics.Bitmap;
import android.view.View;

class SaturationOkListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    SaturationOkListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A copy: the shown bitmap is a buffer that later runs overwrite.
        activity.photo = PreviewView.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        activity.saturationBar.setVisibility(View.GONE);
    }
}
