/*
 * Lets the user rub out parts of the shared cut picture. It draws on an editable ARGB copy with a
 * round-capped stroke that clears pixels, and maps each touch from view to bitmap coordinates
 * through the inverse of the image matrix. Each move draws a segment from the previous point to
 * the new one. Done writes the copy back to the static field and returns RESULT_OK, while leaving
 * any other way keeps the original picture.
 */
package com.altelor.photoframes.village;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

// Erases CutEditorActivity.picture under the finger.
public class EraseActivity extends Activity implements View.OnTouchListener, View.OnClickListener {
    ImageView imageView;
    Bitmap bitmap;
    Canvas canvas;
    Paint paint = new Paint();
    float[] last;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_erase);
        // Working on a copy means the original stays untouched until Done.
        bitmap = CutEditorActivity.picture.copy(Bitmap.Config.ARGB_8888, true);
        // A JPEG decodes as opaque; erased pixels must stay see-through.
        bitmap.setHasAlpha(true);
        canvas = new Canvas(bitmap);
        // CLEAR makes the covered pixels fully transparent instead of painting a colour.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        imageView = (ImageView) findViewById(R.id.image);
        imageView.setImageBitmap(bitmap);
        imageView.setOnTouchListener(this);
        findViewById(R.id.done).setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Matrix matrix = new Matrix();
        // The inverse matrix takes a touch in view pixels to the bitmap pixel under it, however
        // the image is scaled.
        imageView.getImageMatrix().invert(matrix);
        float[] point = {event.getX(), event.getY()};
        matrix.mapPoints(point);
        // A down event only records the start point. last is null until the first touch, so
        // drawing waits for a move.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            // 40 screen pixels wide
            paint.setStrokeWidth(matrix.mapRadius(20) * 2);
            // With the image shown at half size the inverse scale is 2, so radius 20 maps to 40
            // and the stroke is 80 bitmap pixels wide.
            canvas.drawLine(last[0], last[1], point[0], point[1], paint);
            imageView.invalidate();
        }
        last = point;
        return true;
    }

    @Override
    public void onClick(View view) {
        CutEditorActivity.picture = bitmap;
        setResult(RESULT_OK);
        finish();
    }
}
