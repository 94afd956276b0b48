// Stand-in for the sticker library's StickerIconEvent.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * The library names these onActionDown, onActionMove and onActionUp, with no default bodies.
 */
public interface StickerIconEvent {
    default void down(StickerView view, MotionEvent event) {
    }

    default void move(StickerView view, MotionEvent event) {
    }

    default void up(StickerView view, MotionEvent event) {
    }
}
