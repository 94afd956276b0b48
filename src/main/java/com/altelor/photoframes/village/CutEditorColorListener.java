package com.altelor.photoframes.village;

import android.view.View;

import com.turkialkhateeb.materialcolorpicker.ColorListener;

class CutEditorColorListener implements ColorListener {
    final CutEditorActivity activity;

    CutEditorColorListener(CutEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnColorClick(View view, int color) {
        try {
            // The colour is saved even when the check below fails, so it carries over.
            TextSettings.color = color;
            if (activity.stickerView.getCurrentSticker() instanceof com.xiaopo.flying.sticker.j) {
                // currentSticker is static, so every CutEditorActivity shares it.
                CutEditorActivity.currentSticker = (com.xiaopo.flying.sticker.j) activity.stickerView.getCurrentSticker();
                CutEditorActivity.currentSticker.a(TextSettings.color);
                // Picking a colour clears TextSettings.typeface, so CutEditorStickerFontCallback
                // then passes the colour to new stickers. The sticker keeps the font last picked.
                TextSettings.typeface = null;
                CutEditorActivity.currentSticker.a(activity.typeface);
                activity.stickerView.d(CutEditorActivity.currentSticker);
                activity.stickerView.invalidate();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
