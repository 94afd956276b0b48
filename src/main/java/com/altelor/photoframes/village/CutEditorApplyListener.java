/*
 * Click handler that saves the cut editor's photo view as an image.
 */
package com.altelor.photoframes.village;

import android.graphics.Bitmap;
import android.view.View;

class CutEditorApplyListener implements View.OnClickListener {
    final CutEditorActivity activity;

    CutEditorApplyListener(CutEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // prepareSave runs before capturing photoView, so the bitmap shows the view as left by
            // that call. Any exception is printed and nothing is saved.
            activity.prepareSave();
            Bitmap bitmap = Helpers.ViewCapture.getBitmap(activity.photoView);
            activity.saveImage(bitmap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
