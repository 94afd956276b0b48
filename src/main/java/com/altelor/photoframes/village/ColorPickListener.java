/*
 * Takes the colour chosen in the colour picker, stores it as the shared text colour, and repaints
 * the selected sticker with it when that sticker is text. Any exception is printed and not
 * rethrown.
 */
package com.altelor.photoframes.village;

import android.view.View;

import com.turkialkhateeb.materialcolorpicker.ColorListener;
import com.xiaopo.flying.sticker.TextSticker;

class ColorPickListener implements ColorListener {
    final PhotoEditorActivity activity;

    ColorPickListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnColorClick(View view, int color) {
        try {
            // Stored first, even when no text sticker is selected, because the static value
            // outlives this pick.
            TextSettings.color = color;
            if (activity.stickerView.getCurrentSticker() instanceof TextSticker) {
                PhotoEditorActivity.textSticker = (TextSticker) activity.stickerView.getCurrentSticker();
                PhotoEditorActivity.textSticker.setTextColor(TextSettings.color);
                activity.stickerView.replace(PhotoEditorActivity.textSticker);
                activity.stickerView.invalidate();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
