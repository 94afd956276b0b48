/*
 * Dialog confirm handler for the photo editor that captures galleryLayout as a bitmap and saves
 * it.
 */
package com.altelor.photoframes.village;

import android.graphics.Bitmap;

import cn.pedant.SweetAlert.SweetAlertDialog;

class PhotoEditorConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final PhotoEditorActivity activity;

    PhotoEditorConfirmListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        // hidePanels and dismiss run before the capture, so the bitmap shows galleryLayout after
        // both calls.
        activity.hidePanels();
        sDialog.dismiss();
        Bitmap bitmap = Helpers.ViewCapture.getBitmap(activity.galleryLayout);
        activity.saveBitmap(bitmap);
    }
}
