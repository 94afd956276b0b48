// Stand-in for the sticker library's StickerView.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

// Draws child views, stickers, then the selected sticker's border and icons.
public class StickerView extends FrameLayout {
    final List<Sticker> stickers = new ArrayList<>();
    List<BitmapStickerIcon> icons = new ArrayList<>();
    final Paint border = new Paint();
    Sticker current;
    BitmapStickerIcon activeIcon;
    boolean locked, constrained, dragging;
    float lastX, lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
    }

    // Locked: no border or icons, no touch handling.
    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }

    // Constrained: a dragged sticker's centre stays inside the view.
    public StickerView setConstrained(boolean constrained) {
        this.constrained = constrained;
        return this;
    }

    // Adds the sticker centred and selects it.
    public StickerView addSticker(Sticker sticker) {
        // Only centres, at the sticker's own size; the library also scales the sticker to the view
        // and, before layout, waits until the view is laid out.
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        current = sticker;
        invalidate();
        return this;
    }

    // Puts the sticker in place of the selected one.
    public boolean replace(Sticker sticker) {
        if (current == null) return false;
        sticker.matrix.set(current.matrix);
        sticker.flipped = current.flipped;
        stickers.set(stickers.indexOf(current), sticker);
        current = sticker;
        invalidate();
        return true;
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    // On a sticker or on an icon of the selected one.
    public boolean isOnSticker(float x, float y) {
        return iconAt(x, y) != null || !locked && stickerAt(x, y) != null;
    }

    Sticker stickerAt(float x, float y) {
        for (int k = stickers.size() - 1; k >= 0; k--)
            if (stickers.get(k).contains(x, y)) return stickers.get(k);
        return null;
    }

    BitmapStickerIcon iconAt(float x, float y) {
        if (locked || current == null) return null;
        for (BitmapStickerIcon icon : icons) {
            place(icon);
            // Hits anywhere in the icon's drawable box; the library tests a circle of the icon's
            // radius around the corner.
            if (icon.contains(x, y)) return icon;
        }
        return null;
    }

    void place(BitmapStickerIcon icon) {
        float[] p = current.corner(icon.corner);
        icon.matrix.setTranslate(p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight() / 2f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker s : stickers) s.render(canvas);
        if (locked || current == null) return;
        canvas.save();
        canvas.concat(current.matrix);
        canvas.drawRect(0, 0, current.getWidth(), current.getHeight(), border);
        canvas.restore();
        for (BitmapStickerIcon icon : icons) {
            place(icon);
            icon.render(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return false;
        float x = event.getX(), y = event.getY();
        // One finger only: with no ACTION_POINTER_DOWN branch, the library's two-finger zoom and
        // rotate do not happen here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activeIcon = iconAt(x, y);
                if (activeIcon != null) {
                    activeIcon.event.down(this, event);
                } else {
                    current = stickerAt(x, y);
                    invalidate();
                    if (!(dragging = current != null)) return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activeIcon != null) {
                    activeIcon.event.move(this, event);
                } else if (dragging) {
                    current.matrix.postTranslate(x - lastX, y - lastY);
                    if (constrained) {
                        float[] c = current.centre();
                        current.matrix.postTranslate(Math.max(0, Math.min(getWidth(), c[0])) - c[0],
                                Math.max(0, Math.min(getHeight(), c[1])) - c[1]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (activeIcon != null) activeIcon.event.up(this, event);
                activeIcon = null;
                dragging = false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
