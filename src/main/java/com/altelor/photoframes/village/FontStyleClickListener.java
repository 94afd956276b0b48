/*
 * Any state other than VISIBLE, including INVISIBLE, counts as hidden, so a tap then shows the
 * font style bar. A visible bar is set to GONE.
 */
package com.altelor.photoframes.village;

import android.view.View;

class FontStyleClickListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    FontStyleClickListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Shows or hides the font gallery.
        activity.fontStyleBar.setVisibility(activity.fontStyleBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
