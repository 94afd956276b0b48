/*
 * Downloadable-font callback for the cut editor. It stores each retrieved typeface on the activity
 * and applies it to the selected text sticker. A failure shows a long toast.
 */
package com.altelor.photoframes.village;

import android.graphics.Typeface;
import android.support.v4.provider.FontsContractCompat;
import android.widget.Toast;

import com.xiaopo.flying.sticker.TextSticker;

class CutEditorFontCallback extends FontsContractCompat.FontRequestCallback {
    final CutEditorActivity activity;

    CutEditorFontCallback(CutEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTypefaceRequestFailed(int reason) {
        // The numeric failure reason is formatted into the request_failed string so it appears in
        // the toast.
        Toast.makeText(activity, activity.getString(R.string.request_failed, reason),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTypefaceRetrieved(Typeface typeface) {
        // The typeface is stored even when no text sticker is selected. CutEditorColorListener
        // later reapplies this stored value when it recolours a sticker.
        activity.typeface = typeface;
        if (activity.stickerView.getCurrentSticker() instanceof TextSticker) {
            CutEditorActivity.currentSticker = (TextSticker) activity.stickerView.getCurrentSticker();
            CutEditorActivity.currentSticker.setTypeface(activity.typeface);
            activity.stickerView.replace(CutEditorActivity.currentSticker);
            activity.stickerView.invalidate();
        }
    }
}
