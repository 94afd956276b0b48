// Stand-in for the sticker library's TextSticker.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

// Text over a background drawable; the box is the drawable's size.
public class TextSticker extends DrawableSticker {
    final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    String text = "";
    Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    public TextSticker(Context context) {
        // No background yet, so setDrawable must come before any sizing or drawing; the library's
        // constructor supplies a transparent default background.
        super(null);
    }

    public TextSticker setDrawable(Drawable background) {
        drawable = background;
        return this;
    }

    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        return this;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    // Largest text size where no word is wider than the box and the text fits its height.
    public TextSticker resizeText() {
        for (float size = getHeight(); size > 1; size--) {
            paint.setTextSize(size);
            boolean fits = layout().getHeight() <= getHeight();
            for (String word : text.split("\\s+")) fits &= paint.measureText(word) <= getWidth();
            if (fits) break;
        }
        return this;
    }

    StaticLayout layout() {
        return new StaticLayout(text, paint, getWidth(), alignment, 1, 0, false);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        StaticLayout layout = layout();
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
    }
}
