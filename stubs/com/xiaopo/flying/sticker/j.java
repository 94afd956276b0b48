// Stand-in for the sticker library's text sticker, obfuscated as j.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

// Text over a background drawable; the box is the drawable's size.
public class j extends DrawableSticker {
    final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    String text = "";
    Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    public j(Context context) {
        super(null);
    }

    public j a(Drawable background) {
        drawable = background;
        return this;
    }

    public j a(String text) {
        this.text = text;
        return this;
    }

    public j a(Typeface typeface) {
        paint.setTypeface(typeface);
        return this;
    }

    public j a(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public j a(int color) {
        paint.setColor(color);
        return this;
    }

    // Largest text size where no word is wider than the box and the text fits its height.
    public j i() {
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
