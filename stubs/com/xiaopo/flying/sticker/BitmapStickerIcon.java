// Stand-in for the sticker library's BitmapStickerIcon.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

// An icon drawn centred on one corner of the selected sticker.
public class BitmapStickerIcon extends DrawableSticker {
    // The corners, numbered as in Sticker.corner; RIGHT_BOTOM is spelled as the library spells it.
    public static final int LEFT_TOP = 0, RIGHT_TOP = 1, LEFT_BOTTOM = 2, RIGHT_BOTOM = 3;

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
