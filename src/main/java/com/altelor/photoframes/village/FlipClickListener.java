/*
 * Mirrors the editor's photo left to right. A matrix with x scale -1 is applied through
 * createBitmap, the result replaces the activity's photo, and the preview is given the new bitmap
 * and redrawn.
 */
package com.altelor.photoframes.village;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

class FlipClickListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    FlipClickListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1);
        activity.photo = Bitmap.createBitmap(activity.photo, 0, 0, activity.photo.getWidth(), activity.photo.getHeight(), matrix, true);
        PreviewView.setBitmap(activity.photo);
        activity.previewView.invalidate();
    }
}
