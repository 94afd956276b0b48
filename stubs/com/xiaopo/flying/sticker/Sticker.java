// Stand-in for the sticker library's Sticker base.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class Sticker {
    final Matrix matrix = new Matrix();
    boolean flipped;

    // Draws in the sticker's own box, (0,0)-(getWidth(),getHeight()).
    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    void render(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (flipped) canvas.scale(-1, 1, getWidth() / 2f, getHeight() / 2f);
        draw(canvas);
        canvas.restore();
    }

    // Maps a point of the box to view coordinates.
    float[] map(float x, float y) {
        float[] p = {x, y};
        matrix.mapPoints(p);
        return p;
    }

    float[] centre() {
        return map(getWidth() / 2f, getHeight() / 2f);
    }

    // Corner c of the box: 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom.
    float[] corner(int c) {
        return map(c % 2 * getWidth(), c / 2 * getHeight());
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        float[] p = {x, y};
        if (!matrix.invert(inverse)) return false;
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }
}
