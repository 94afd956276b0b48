// Stand-in for the sticker library's DeleteIconEvent.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

// Removes the selected sticker.
public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void up(StickerView view, MotionEvent event) {
        view.stickers.remove(view.current);
        view.current = null;
    }
}
