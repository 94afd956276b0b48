/*
 * Switches to text editing by showing the text bar in place of the main scroll and unlocking the
 * sticker view; the done listener locks that view during a capture to hide sticker borders and
 * icons.
 */
package com.altelor.photoframes.village;

import android.view.View;

class TextTabListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    TextTabListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.textBar.setVisibility(View.VISIBLE);
        activity.mainScroll.setVisibility(View.GONE);
        activity.stickerView.setLocked(false);
    }
}
