/*
 * Click handler that opens the album viewer on Global.albumPath, so the user can pick a photo for
 * the photo editor.
 */
package com.altelor.photoframes.village;

import android.content.Intent;
import android.view.View;

class PhotoEditorAlbumListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    PhotoEditorAlbumListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(activity.getApplicationContext(), ViewAlbumActivity.class);
            // choice 2 tells ViewAlbumActivity which album this is. Request code 2 lets the editor
            // match the returned pick.
            intent.putExtra("choice", 2);
            intent.putExtra("path", Global.albumPath);
            activity.startActivityForResult(intent, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
