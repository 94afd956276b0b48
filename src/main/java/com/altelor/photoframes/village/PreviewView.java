/*
 * Every instance and every caller share the one static bitmap, so the editor's listeners change
 * what is shown by calling setBitmap and then invalidate on the view; a null bitmap draws nothing.
 */
package com.altelor.photoframes.village;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws the current bitmap fitted into the view, centred, aspect kept. The bitmap is static.
 */
class PreviewView extends View {
    static Bitmap bitmap;

    PreviewView(Context context, Bitmap bitmap) {
        super(context);
        // Replaces the shared bitmap for all instances, not just this one.
        PreviewView.bitmap = bitmap;
    }

    static void setBitmap(Bitmap bitmap) {
        PreviewView.bitmap = bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // The fit uses the smaller ratio: a 400x300 view and a 200x200 bitmap give min(2, 1.5) =
        // 1.5, so the image is drawn 300x300 with left 50 and top 0, into the rect 50,0 to
        // 350,300.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float left = (getWidth() - bitmap.getWidth() * scale) / 2, top = (getHeight() - bitmap.getHeight() * scale) / 2;
        canvas.drawBitmap(bitmap, null, new RectF(left, top, getWidth() - left, getHeight() - top), new Paint(Paint.FILTER_BITMAP_FLAG));
    }
}
