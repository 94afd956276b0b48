/*
 * Dialog handler that closes the dialog and then finishes PhotoEditorActivity.
 */
package com.altelor.photoframes.village;

import cn.pedant.SweetAlert.SweetAlertDialog;

class PhotoEditorExitListener implements SweetAlertDialog.OnSweetClickListener {
    final PhotoEditorActivity activity;

    PhotoEditorExitListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismiss();
        activity.finish();
    }
}
