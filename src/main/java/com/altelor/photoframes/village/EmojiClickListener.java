/*
 * Opens the smiley picker with its pos and ext extras and waits for its answer under request code
 * 8. A failure to start it is printed instead of crashing.
 */
package com.altelor.photoframes.village;

import android.content.Intent;
import android.view.View;

class EmojiClickListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    EmojiClickListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(activity.getApplicationContext(), SmileyActivity.class);
            intent.putExtra("pos", 1);
            intent.putExtra("ext", ".png");
            activity.startActivityForResult(intent, 8);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
