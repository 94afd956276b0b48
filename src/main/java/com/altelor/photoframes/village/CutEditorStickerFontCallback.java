package com.altelor.photoframes.village;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.provider.FontsContractCompat;
import android.text.Layout;
import android.widget.Toast;

class CutEditorStickerFontCallback extends FontsContractCompat.FontRequestCallback {
    final CutEditorActivity activity;

    CutEditorStickerFontCallback(CutEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTypefaceRequestFailed(int reason) {
        // On failure no sticker is created; only the reason is shown.
        Toast.makeText(activity, activity.getString(R.string.request_failed, reason),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTypefaceRetrieved(Typeface typeface) {
        // Saved on the activity before the new sticker is built with it.
        activity.typeface = typeface;
        // Every retrieval builds and adds a fresh sticker; a repeated callback adds another.
        activity.newSticker = new com.xiaopo.flying.sticker.j(activity);
        activity.newSticker.a(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.sticker_transparent_background));
        activity.newSticker.a(activity.textBackground);
        activity.newSticker.a(activity.typeface);
        activity.newSticker.a(Layout.Alignment.ALIGN_CENTER);
        // Only one is passed on: TextSettings.typeface when non-null, otherwise
        // TextSettings.color.
        if (TextSettings.typeface != null)
            activity.newSticker.a(TextSettings.typeface);
        else
            activity.newSticker.a(TextSettings.color);
        activity.newSticker.i();
        activity.stickerView.a(activity.newSticker);
    }
}
