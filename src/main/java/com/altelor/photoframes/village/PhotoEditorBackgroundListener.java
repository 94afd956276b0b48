/*
 * Click handler that hides the effect panels and sets a blurred copy of the current photo as the
 * preview frame's background.
 */
package com.altelor.photoframes.village;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class PhotoEditorBackgroundListener implements View.OnClickListener {
    final PhotoEditorActivity activity;

    PhotoEditorBackgroundListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // The panels are hidden first, so they stay hidden even if blurring throws.
            activity.effectGallery.setVisibility(View.GONE);
            activity.brightnessBar.setVisibility(View.INVISIBLE);
            activity.saturationBar.setVisibility(View.INVISIBLE);
            // blurBitmap gets activity.photo with the fixed arguments 0.4f and 7.5f. Its result,
            // wrapped with the activity's resources, becomes the background of previewFrame.
            Bitmap bmpBlurred = PhotoEditorActivity.blurBitmap(activity, activity.photo, 0.4f, 7.5f);
            BitmapDrawable background = new BitmapDrawable(activity.getResources(), bmpBlurred);
            activity.previewFrame.setBackground(background);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
