/*
 * Sends the last saved image at Global.savedImagePath to another app through the system chooser,
 * exposed as a FileProvider content URI.
 */
package com.altelor.photoframes.village;

import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
    final ShareImageActivity activity;

    ShareClickListener(ShareImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The authority must match the provider the app declares; getUriForFile rejects a file
        // outside that provider's configured paths with IllegalArgumentException.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.altelor.photoframes.village.fileprovider", new File(Global.savedImagePath)));
        // Gives the receiving app temporary read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
