package com.altelor.photoframes.village;

import android.view.View;
import android.widget.AdapterView;

class EffectItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoEditorActivity activity;

    EffectItemClickListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Gallery position N is preset N. Re-adding the view draws it again, as FilterTask does.
        PreviewView.setBitmap(activity.applyTintPreset(activity.photo, position));
        activity.previewFrame.removeView(activity.previewView);
        activity.previewFrame.addView(activity.previewView);
    }
}
