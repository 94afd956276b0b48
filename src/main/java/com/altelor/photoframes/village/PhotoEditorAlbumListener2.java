package com.altelor.photoframes.village;

import android.content.Intent;
import android.view.View;

class PhotoEditorAlbumListener2 implements View.OnClickListener {
    final PhotoEditorActivity activity;

    PhotoEditorAlbumListener2(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(activity.getApplicationContext(), ViewAlbumActivity.class);
            intent.putExtra("choice", 4);
            intent.putExtra("path", Global.secondAlbumPath);
            // Here choice and request code are both 4; any exception is only logged.
            activity.startActivityForResult(intent, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
