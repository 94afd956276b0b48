package com.altelor.photoframes.village;

import android.content.Intent;
import android.view.View;

class TextAddClickListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    TextAddClickListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The text, font index and colour come back in onActivityResult (request 1).
        activity.startActivityForResult(new Intent(activity.getApplicationContext(), NameEditorActivity.class), 1);
    }
}
