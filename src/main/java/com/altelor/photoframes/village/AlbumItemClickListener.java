/*
 * Turns a tap on an album item into a file path, then either opens the share screen with it or
 * returns it as the album screen's result.
 */
package com.altelor.photoframes.village;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final ViewAlbumActivity activity;

    AlbumItemClickListener(ViewAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter position indexes straight into the loaded file array, so both must list the
        // files in the same order.
        String path = activity.albumLoader.files[position].getAbsolutePath();
        // Choice 1 is the saved pictures album, opened from the main screen without a result.
        if (activity.choice == 1) {
            Global.savedImagePath = path;
            activity.startActivity(new Intent(activity, ShareImageActivity.class));
        } else {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("FILE_PATH", path));
            activity.finish();
        }
    }
}
