/*
 * Click handler that hides the photo editor's overlay bar. INVISIBLE keeps its space in the
 * layout, whereas GONE would not.
 */
package com.altelor.photoframes.village;

import android.view.View;

class PhotoEditorHideOverlayListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    PhotoEditorHideOverlayListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.overlayBar.setVisibility(View.INVISIBLE);
    }
}
