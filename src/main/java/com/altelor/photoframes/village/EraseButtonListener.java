/*
 * Click handler that opens EraseActivity from the cut editor with request code 6, which the editor
 * uses to recognise the returned result.
 */
package com.altelor.photoframes.village;

import android.content.Intent;
import android.view.View;

class EraseButtonListener implements View.OnClickListener {
    final CutEditorActivity activity;

    EraseButtonListener(CutEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, EraseActivity.class);
        activity.startActivityForResult(intent, 6);
    }
}
