/*
 * Click handler that opens SmileyActivity from the cut editor to pick a sticker image.
 */
package com.altelor.photoframes.village;

import android.content.Intent;
import android.view.View;

class CutEditorSmileyListener implements View.OnClickListener {
    final CutEditorActivity activity;

    CutEditorSmileyListener(CutEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(activity.getApplicationContext(), SmileyActivity.class);
            // The extras "pos" = 1 and "ext" = ".png" are passed unchanged to SmileyActivity.
            // Request code 8 lets the editor recognise the returned choice.
            intent.putExtra("pos", 1);
            intent.putExtra("ext", ".png");
            activity.startActivityForResult(intent, 8);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
