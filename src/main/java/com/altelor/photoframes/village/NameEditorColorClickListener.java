/*
 * Opens a colour chooser dialog, titled from resources, whenever its view is clicked; the chosen
 * colour goes to a NameEditorColorListener bound to the same editor activity.
 */
package com.altelor.photoframes.village;

import android.view.View;

import com.turkialkhateeb.materialcolorpicker.ColorChooserDialog;

class NameEditorColorClickListener implements View.OnClickListener {
    final NameEditorActivity activity;

    NameEditorColorClickListener(NameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ColorChooserDialog dialog = new ColorChooserDialog(activity);
        dialog.setTitle(activity.getString(R.string.title_font_color));
        dialog.setColorListener(new NameEditorColorListener(activity));
        dialog.show();
    }
}
