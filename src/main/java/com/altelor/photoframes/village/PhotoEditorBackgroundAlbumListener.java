/*
 * Opens ViewAlbumActivity on Global.backgroundAlbumPath for a result, so the picked picture comes
 * back through the photo editor's onActivityResult.
 */
package com.altelor.photoframes.village;

import android.content.Intent;
import android.view.View;

class PhotoEditorBackgroundAlbumListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    PhotoEditorBackgroundAlbumListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(activity.getApplicationContext(), ViewAlbumActivity.class);
            intent.putExtra("choice", 4);
            // ViewAlbumActivity lists only the .png, .jpg and .jpeg files from this folder.
            intent.putExtra("path", Global.backgroundAlbumPath);
            // Here choice and request code are both 4; any exception is only logged.
            activity.startActivityForResult(intent, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
