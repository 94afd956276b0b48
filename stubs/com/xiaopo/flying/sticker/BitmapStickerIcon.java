// Stand-in for the sticker library's BitmapStickerIcon.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

// An icon drawn centred on one corner of the selected sticker.
public class BitmapStickerIcon extends DrawableSticker {
    final int corner;
    StickerIconEvent event;

    public BitmapStickerIcon(Drawable drawable, int corner) {
        super(drawable);
        this.corner = corner;
    }

    public void setIconEvent(StickerIconEvent event) {
        this.event = event;
    }
}
