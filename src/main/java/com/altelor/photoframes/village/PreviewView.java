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

    PreviewView(Context context, Bitmap b) {
        super(context);
        bitmap = b;
    }

    static void setBitmap(Bitmap b) {
        bitmap = b;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float s = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float l = (getWidth() - bitmap.getWidth() * s) / 2, t = (getHeight() - bitmap.getHeight() * s) / 2;
        canvas.drawBitmap(bitmap, null, new RectF(l, t, getWidth() - l, getHeight() - t), new Paint(Paint.FILTER_BITMAP_FLAG));
    }
}
