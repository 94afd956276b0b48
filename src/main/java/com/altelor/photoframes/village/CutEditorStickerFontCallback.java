/*
 * Downloadable-font callback that creates a new text sticker, from activity.stickerText and the
 * retrieved typeface, and adds it to the cut editor canvas. A failure shows a long toast.
 */
package com.altelor.photoframes.village;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.provider.FontsContractCompat;
import android.text.Layout;
import android.widget.Toast;

import com.xiaopo.flying.sticker.TextSticker;

class CutEditorStickerFontCallback extends FontsContractCompat.FontRequestCallback {
    final CutEditorActivity activity;

    CutEditorStickerFontCallback(CutEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTypefaceRequestFailed(int reason) {
        Toast.makeText(activity, activity.getString(R.string.request_failed, reason),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTypefaceRetrieved(Typeface typeface) {
        activity.typeface = typeface;
        // Every retrieval builds a fresh sticker, so each successful request adds one more sticker
        // rather than restyling the selected one.
        activity.newSticker = new TextSticker(activity);
        activity.newSticker.setDrawable(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.sticker_transparent_background));
        activity.newSticker.setText(activity.stickerText);
        activity.newSticker.setTypeface(activity.typeface);
        activity.newSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        // Only one of font override and colour applies. If TextSettings.typeface is set, it
        // replaces the retrieved font and the colour is skipped. After a colour pick,
        // CutEditorColorListener has set it to null, so TextSettings.color is applied and the
        // retrieved font stays.
        if (TextSettings.typeface != null)
            activity.newSticker.setTypeface(TextSettings.typeface);
        else
            activity.newSticker.setTextColor(TextSettings.color);
        // Runs after text and font are set, so the size fits the final glyphs.
        activity.newSticker.resizeText();
        activity.stickerView.addSticker(activity.newSticker);
    }
}
