/*
 * Receives the typeface for a font picked in the photo editor. It becomes the activity's current
 * typeface and, when the selected sticker is text, is applied to that sticker, which is then
 * redrawn. A failed request shows its reason code in a long toast and changes nothing.
 */
package com.altelor.photoframes.village;

import android.graphics.Typeface;
import android.support.v4.provider.FontsContractCompat;
import android.widget.Toast;

import com.xiaopo.flying.sticker.TextSticker;

class FontFamilyCallback extends FontsContractCompat.FontRequestCallback {
    final PhotoEditorActivity activity;

    FontFamilyCallback(PhotoEditorActivity activity) {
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
        if (activity.stickerView.getCurrentSticker() instanceof TextSticker) {
            PhotoEditorActivity.textSticker = (TextSticker) activity.stickerView.getCurrentSticker();
            PhotoEditorActivity.textSticker.setTypeface(activity.typeface);
            activity.stickerView.replace(PhotoEditorActivity.textSticker);
            activity.stickerView.invalidate();
        }
    }
}
