// Stand-in for the ad consent form: a dialog offering personalised, non-personalised or ad-free.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentForm {
    final Context c;
    final ConsentFormListener l;
    AlertDialog d;

    public ConsentForm(Context c, ConsentFormListener l) {
        this.c = c;
        this.l = l;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(l::onConsentFormLoaded);
    }

    public void show() {
        String[] items = {"Personalised ads", "Non-personalised ads", "Ad-free"};
        // Item w maps to PERSONALIZED, NON_PERSONALIZED, UNKNOWN (ad-free) in turn.
        d = new AlertDialog.Builder(c).setItems(items, (x, w) -> l.onConsentFormClosed(ConsentStatus.values()[2 - w], w == 2)).create();
        d.setOnShowListener(x -> l.onConsentFormOpened());
        d.show();
    }

    public boolean isShowing() {
        return d != null && d.isShowing();
    }
}
