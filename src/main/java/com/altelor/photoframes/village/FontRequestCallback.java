/*
 * Turns a downloaded typeface into a new text sticker on the photo editor's sticker view, using
 * the activity's text field and the shared text colour. A failed request only shows a toast with
 * the reason code.
 */
package com.altelor.photoframes.village;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.provider.FontsContractCompat;
import android.text.Layout;
import android.widget.Toast;

import com.xiaopo.flying.sticker.TextSticker;

class FontRequestCallback extends FontsContractCompat.FontRequestCallback {
    final PhotoEditorActivity activity;

    FontRequestCallback(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTypefaceRequestFailed(int reason) {
        Toast.makeText(activity, activity.getString(R.string.request_failed, reason),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTypefaceRetrieved(Typeface typeface) {
        // A new text sticker from the text NameEditorActivity returned, in its font and colour.
        activity.typeface = typeface;
        activity.currentSticker = new TextSticker(activity);
        // The transparent drawable gives the sticker its bounds without a visible background.
        activity.currentSticker.setDrawable(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.sticker_transparent_background));
        activity.currentSticker.setText(activity.text);
        activity.currentSticker.setTypeface(activity.typeface);
        activity.currentSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        activity.currentSticker.setTextColor(TextSettings.textColor);
        // resizeText fits the text to the sticker's bounds, so it runs only after the text,
        // typeface and alignment are set.
        activity.currentSticker.resizeText();
        // Adding makes the new sticker part of the view's sticker list. The sticker is also kept
        // in the activity's currentSticker field.
        activity.stickerView.addSticker(activity.currentSticker);
    }
}
