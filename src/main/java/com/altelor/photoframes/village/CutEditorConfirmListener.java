/*
 * Dialog confirm handler for the cut editor that prepares the view, closes the dialog and saves
 * the captured photo view.
 */
package com.altelor.photoframes.village;

import android.graphics.Bitmap;

import cn.pedant.SweetAlert.SweetAlertDialog;

class CutEditorConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final CutEditorActivity activity;

    CutEditorConfirmListener(CutEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        // prepareSave and dismiss both run before the capture, so the bitmap reflects the view
        // after both calls.
        activity.prepareSave();
        sDialog.dismiss();
        Bitmap bitmap = Helpers.ViewCapture.getBitmap(activity.photoView);
        activity.saveImage(bitmap);
    }
}
