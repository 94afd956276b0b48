// Stand-in for the sticker library's ZoomIconEvent.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

// Dragging the icon scales and turns the selected sticker around its centre, following the finger.
public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void move(StickerView view, MotionEvent event) {
        Sticker s = view.current;
        if (s == null) return;
        float[] c = s.centre();
        double x0 = view.lastX - c[0], y0 = view.lastY - c[1], x1 = event.getX() - c[0], y1 = event.getY() - c[1];
        double d0 = Math.hypot(x0, y0), d1 = Math.hypot(x1, y1);
        if (d0 < 1 || d1 < 1) return;
        s.matrix.postScale((float) (d1 / d0), (float) (d1 / d0), c[0], c[1]);
        s.matrix.postRotate((float) Math.toDegrees(Math.atan2(y1, x1) - Math.atan2(y0, x0)), c[0], c[1]);
    }
}
