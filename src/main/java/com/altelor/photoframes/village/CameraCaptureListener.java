/*
 * Click handler that opens the camera app to take a photo, asking it to write into a new
 * media-store entry.
 */
package com.altelor.photoframes.village;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class CameraCaptureListener implements View.OnClickListener {
    final MainActivity activity;

    CameraCaptureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // The empty ContentValues creates a blank image entry. Its URI goes into the shared
            // activity.cameraUri field before the camera starts.
            activity.cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A null URI still launches the camera, only without EXTRA_OUTPUT.
            if (activity.cameraUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
            }
            // Request code 1 marks this result for MainActivity. Any exception is printed and
            // nothing is launched.
            activity.startActivityForResult(intent, 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
