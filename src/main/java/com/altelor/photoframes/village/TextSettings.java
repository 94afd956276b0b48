package com.altelor.photoframes.village;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * The text style shared by the editors, so that it carries over from one text sticker to the next.
 */
public class TextSettings {
    public static int fontIndex = 0;
    public static int textColor = Color.BLACK;
    public static int color = Color.BLACK;
    public static Typeface typeface = null;
}
