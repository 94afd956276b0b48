/*
 * Click handler that closes the album screen by finishing the ViewAlbumActivity it was built with.
 */
package com.altelor.photoframes.village;

import android.view.View;

class AlbumCloseListener implements View.OnClickListener {
    final ViewAlbumActivity activity;

    AlbumCloseListener(ViewAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
