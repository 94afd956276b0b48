/*
 * Click handler that opens the album viewer on Global.templatePath, so a template can be picked.
 */
package com.altelor.photoframes.village;

import android.content.Intent;
import android.view.View;

class PhotoEditorTemplateListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    PhotoEditorTemplateListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(activity.getApplicationContext(), ViewAlbumActivity.class);
            // choice 3 selects the template listing. Request code 3 lets PhotoEditorActivity match
            // the result.
            intent.putExtra("choice", 3);
            intent.putExtra("path", Global.templatePath);
            activity.startActivityForResult(intent, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
