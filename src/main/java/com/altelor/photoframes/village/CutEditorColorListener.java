/*
 * Colour picker callback for the cut editor that stores the picked colour in the shared
 * TextSettings and recolours the selected text sticker.
 */
package com.altelor.photoframes.village;

import android.view.View;

import com.turkialkhateeb.materialcolorpicker.ColorListener;
import com.xiaopo.flying.sticker.TextSticker;

class CutEditorColorListener implements ColorListener {
    final CutEditorActivity activity;

    CutEditorColorListener(CutEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnColorClick(View view, int color) {
        try {
            // The colour is stored before the sticker check. Even with no text sticker selected,
            // the pick still sets the colour for stickers created later.
            TextSettings.color = color;
            // Non-text stickers and an empty selection leave the canvas and TextSettings.typeface
            // as they are.
            if (activity.stickerView.getCurrentSticker() instanceof TextSticker) {
                CutEditorActivity.currentSticker = (TextSticker) activity.stickerView.getCurrentSticker();
                CutEditorActivity.currentSticker.setTextColor(TextSettings.color);
                // Picking a colour clears TextSettings.typeface, so CutEditorStickerFontCallback
                // then passes the colour to new stickers. The sticker keeps the font last picked.
                TextSettings.typeface = null;
                // activity.typeface is the font that CutEditorFontCallback or
                // CutEditorStickerFontCallback stored most recently.
                CutEditorActivity.currentSticker.setTypeface(activity.typeface);
                // replace swaps the edited sticker back into the view, and invalidate redraws it.
                activity.stickerView.replace(CutEditorActivity.currentSticker);
                activity.stickerView.invalidate();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
