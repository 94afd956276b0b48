package com.altelor.photoframes.village;

import android.view.View;

import com.turkialkhateeb.materialcolorpicker.ColorListener;

class NameEditorColorListener implements ColorListener {
    final NameEditorActivity activity;

    NameEditorColorListener(NameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnColorClick(View view, int color) {
        try {
            // The colour is saved even when the check below fails, so it carries over.
            TextSettings.color = color;
            if (activity.stickerView.getCurrentSticker() instanceof com.xiaopo.flying.sticker.j) {
                // currentSticker is static, so every NameEditorActivity shares it.
                NameEditorActivity.currentSticker = (com.xiaopo.flying.sticker.j) activity.stickerView.getCurrentSticker();
                NameEditorActivity.currentSticker.a(TextSettings.color);
                // Picking a colour clears the shared TextSettings.typeface as well as recolouring;
                // the sticker keeps the font picked on this screen.
                TextSettings.typeface = null;
                NameEditorActivity.currentSticker.a(activity.typeface);
                activity.stickerView.d(NameEditorActivity.currentSticker);
                activity.stickerView.invalidate();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
