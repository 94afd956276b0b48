package com.altelor.photoframes.village;

import android.view.View;

import com.turkialkhateeb.materialcolorpicker.ColorListener;

class ColorPickListener implements ColorListener {
    final PhotoEditorActivity activity;

    ColorPickListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnColorClick(View view, int color) {
        try {
            TextSettings.color = color;
            if (activity.stickerView.getCurrentSticker() instanceof com.xiaopo.flying.sticker.j) {
                PhotoEditorActivity.textSticker = (com.xiaopo.flying.sticker.j) activity.stickerView.getCurrentSticker();
                PhotoEditorActivity.textSticker.a(TextSettings.color);
                activity.stickerView.d(PhotoEditorActivity.textSticker);
                activity.stickerView.invalidate();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
