package com.altelor.photoframes.village;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.provider.FontsContractCompat;
import android.text.Layout;
import android.widget.Toast;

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
        activity.currentSticker = new com.xiaopo.flying.sticker.j(activity);
        activity.currentSticker.a(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.sticker_transparent_background));
        activity.currentSticker.a(activity.text);
        activity.currentSticker.a(activity.typeface);
        activity.currentSticker.a(Layout.Alignment.ALIGN_CENTER);
        activity.currentSticker.a(TextSettings.textColor);
        activity.currentSticker.i();
        activity.stickerView.a(activity.currentSticker);
    }
}
