/*
 * Leaves text editing by hiding the text bar and the font style bar and showing the main scroll
 * again, which reverses TextTabListener's switch.
 */
package com.altelor.photoframes.village;

import android.view.View;

class TextBackClickListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    TextBackClickListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.textBar.setVisibility(View.GONE);
        activity.fontStyleBar.setVisibility(View.GONE);
        activity.mainScroll.setVisibility(View.VISIBLE);
    }
}
