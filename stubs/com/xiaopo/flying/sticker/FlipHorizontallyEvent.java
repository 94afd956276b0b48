// Stand-in for the sticker library's FlipHorizontallyEvent.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

// Mirrors the selected sticker left to right.
public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override
    public void up(StickerView view, MotionEvent event) {
        if (view.current != null) view.current.flipped = !view.current.flipped;
    }
}
