/*
 * Hides the editor panels, then captures galleryLayout and passes the bitmap to saveBitmap, so the
 * capture reflects the layout after hidePanels has run.
 */
package com.altelor.photoframes.village;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    SaveClickListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // As the back dialog's Save.
        activity.hidePanels();
        activity.saveBitmap(Helpers.ViewCapture.getBitmap(activity.galleryLayout));
    }
}
