package com.altelor.photoframes.village;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.provider.FontRequest;
import android.support.v4.provider.FontsContractCompat;

// The query a downloadable fonts provider answers: the family by name.
class FontQuery {
    final String family;

    FontQuery(String family) {
        this.family = family;
    }

    String build() {
        return "name=" + family;
    }

    // Asks the fonts provider for the family, as PhotoEditorActivity.loadFont does; the callback runs on the main thread.
    void request(Context context, FontsContractCompat.FontRequestCallback callback) {
        FontsContractCompat.requestFont(context,
                new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", build(), R.array.com_google_android_gms_fonts_certs),
                callback, new Handler(Looper.getMainLooper()));
    }
}
