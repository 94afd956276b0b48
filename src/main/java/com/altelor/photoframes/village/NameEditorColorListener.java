/*
 * Colour picker callback for the name editor that stores the colour in the shared TextSettings and
 * recolours the selected text sticker.
 */
package com.altelor.photoframes.village;

import android.view.View;

import com.turkialkhateeb.materialcolorpicker.ColorListener;
import com.xiaopo.flying.sticker.TextSticker;

class NameEditorColorListener implements ColorListener {
    final NameEditorActivity activity;

    NameEditorColorListener(NameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnColorClick(View view, int color) {
        try {
            // The colour is stored before the sticker check, so a pick with no text sticker
            // selected still changes the shared colour.
            TextSettings.color = color;
            // Non-text or absent selections leave the canvas and TextSettings.typeface untouched.
            if (activity.stickerView.getCurrentSticker() instanceof TextSticker) {
                NameEditorActivity.currentSticker = (TextSticker) activity.stickerView.getCurrentSticker();
                NameEditorActivity.currentSticker.setTextColor(TextSettings.color);
                // Picking a colour clears the shared TextSettings.typeface as well as recolouring;
                // the sticker keeps the font picked on this screen.
                TextSettings.typeface = null;
                // activity.typeface is the font that NameEditorFontCallback stored last.
                NameEditorActivity.currentSticker.setTypeface(activity.typeface);
                // replace puts the restyled sticker back into the view, and invalidate redraws it.
                activity.stickerView.replace(NameEditorActivity.currentSticker);
                activity.stickerView.invalidate();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
