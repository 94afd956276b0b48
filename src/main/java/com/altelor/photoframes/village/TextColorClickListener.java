/*
 * Passes clicks on to the photo editor's showColorDialog, which handles the colour choice.
 */
package com.altelor.photoframes.village;

import android.view.View;

class TextColorClickListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    TextColorClickListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showColorDialog();
    }
}
