/*
 * Click handler that opens the album viewer on the saved-images folder.
 */
package com.altelor.photoframes.village;

import android.content.Intent;
import android.view.View;

class MainAlbumListener implements View.OnClickListener {
    final MainActivity activity;

    MainAlbumListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(activity.getApplicationContext(), ViewAlbumActivity.class);
            // choice 1 together with Global.savedImagesPath selects this album. It uses
            // startActivity, so no result comes back, unlike the editor's album requests.
            intent.putExtra("choice", 1);
            intent.putExtra("path", Global.savedImagesPath);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
