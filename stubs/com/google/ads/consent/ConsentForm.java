// Stand-in for the ad consent form: a dialog offering personalised, non-personalised or ad-free.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentForm {
    final Context context;
    final ConsentFormListener listener;
    AlertDialog dialog;

    public ConsentForm(Context context, ConsentFormListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        // Reports loaded at once; the real form fetches its page online and can call
        // onConsentFormError instead.
        new Handler(Looper.getMainLooper()).post(listener::onConsentFormLoaded);
    }

    public void show() {
        String[] items = {"Personalised ads", "Non-personalised ads", "Ad-free"};
        // Items 0, 1 and 2 map to PERSONALIZED, NON_PERSONALIZED and UNKNOWN (ad-free).
        dialog = new AlertDialog.Builder(context).setItems(items, (dialogInterface, which) ->
                listener.onConsentFormClosed(ConsentStatus.values()[2 - which], which == 2)).create();
        dialog.setOnShowListener(dialogInterface -> listener.onConsentFormOpened());
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
