/*
 * Dialog handler that closes the dialog and then finishes CutEditorActivity, leaving the editor.
 */
package com.altelor.photoframes.village;

import cn.pedant.SweetAlert.SweetAlertDialog;

class CutEditorExitListener implements SweetAlertDialog.OnSweetClickListener {

    final CutEditorActivity activity;

    CutEditorExitListener(CutEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        activity.finish();
    }
}
