/*
 * Tests the editor's stickers, text bar and touch gestures on a plain 60x40 JPEG kept in a
 * per-test temporary folder. Clicks that start an activity for a result are checked by started();
 * the test answers them with receiveResult, and the result should appear on stickerView. Some
 * rendering finishes only after background work. await() therefore polls, idling the main looper
 * between tries. idle() and has() are static so other test classes reuse them.
 */
package com.altelor.photoframes.village;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTextTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    PhotoEditorActivity open() throws Exception {
        File f = tmp.newFile("p.jpg");
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        Intent i = new Intent().putExtra("pic", f.getPath()).putExtra("index_photo", 0);
        return Robolectric.buildActivity(PhotoEditorActivity.class, i).setup().get();
    }

    IntentForResult started(PhotoEditorActivity a, int id, Class<?> c, int code) {
        a.findViewById(id).performClick();
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(c.getName(), r.intent.getComponent().getClassName());
        // Fails unless the click started that activity for a result with that request code; the
        // returned record lets the test answer it.
        assertEquals(code, r.requestCode);
        return r;
    }

    static void await(BooleanSupplier done) throws Exception {
        // Up to 100 tries 50 ms apart, about 5 seconds, idling after each sleep so work posted
        // back to the main thread is delivered.
        for (int n = 0; n < 100 && !done.getAsBoolean(); n++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean has(Bitmap b, int c) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // Needs only one pixel of exactly that colour, so blended edges around text don't matter.
        for (int x : p) if (x == c) return true;
        return false;
    }

    @Test
    public void emojiPickAddsSticker() throws Exception {
        PhotoEditorActivity a = open();
        IntentForResult r = started(a, R.id.emoji_smily, SmileyActivity.class, 8);
        // The imgPath of the answer must become a DrawableSticker, selected as current.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("imgPath", "stickers1/1.png"));
        assertTrue(a.stickerView.getCurrentSticker() instanceof DrawableSticker);
    }

    @Test
    public void textBarAddColourAndFont() throws Exception {
        PhotoEditorActivity a = open();
        a.findViewById(R.id.text).performClick();
        assertEquals(View.VISIBLE, a.textBar.getVisibility());
        assertEquals(View.GONE, a.mainScroll.getVisibility());
        IntentForResult r = started(a, R.id.btnTextAdd, NameEditorActivity.class, 1);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("text", "Hello")
                .putExtra("textTypeface", 1).putExtra("textColor", Color.RED));
        // The text sticker appears only later, so it is waited for rather than checked at once.
        await(() -> a.stickerView.getCurrentSticker() instanceof TextSticker);
        assertTrue(has(Helpers.ViewCapture.getBitmap(a.stickerView), Color.RED));
        a.findViewById(R.id.btnTextColor).performClick();
        ViewGroup grid = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(4).performClick(); // green swatch
        a.findViewById(R.id.btnFontStyle).performClick();
        idle();
        Bitmap green = Helpers.ViewCapture.getBitmap(a.stickerView);
        // After the green pick and the font-style click, the text must be green with no red left.
        assertTrue(has(green, Color.GREEN) && !has(green, Color.RED));
        Typeface serif = a.typeface;
        a.fontGallery.setSelection(2);
        // Choosing font 2 must change the typeface and the rendered sticker; both come later,
        // hence await.
        await(() -> a.typeface != serif && !Helpers.ViewCapture.getBitmap(a.stickerView).sameAs(green));
        a.findViewById(R.id.textBack).performClick();
        assertEquals(View.GONE, a.textBar.getVisibility());
        assertEquals(View.VISIBLE, a.mainScroll.getVisibility());
    }

    static MotionEvent ev(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        // Pointer i gets id i and position (xy[2i], xy[2i+1]); the remaining arguments are meta
        // and button state 0, precision 1, and device, edge flags, source and flags 0.
        return MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void touchesOffStickersMoveZoomAndTurnPhoto() throws Exception {
        PhotoEditorActivity a = open();
        View s = a.stickerView, p = a.previewView;
        s.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 10, 10));
        s.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 30, 50));
        s.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, 30, 50));
        assertEquals(20, p.getTranslationX(), 0.01);
        // The drag starts off any sticker and moves from (10,10) to (30,50), so the photo shifts
        // by (20,40).
        assertEquals(40, p.getTranslationY(), 0.01);
        s.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 100, 100));
        // 0x100 puts pointer index 1 in the action. The second finger lands at (150,100), 50
        // pixels right of the first.
        s.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN | 0x100, 100, 100, 150, 100));
        s.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 100, 100, 100, 200));
        assertEquals(2, p.getScaleX(), 0.01);
        assertEquals(90, p.getRotation(), 0.01);
        // The second finger moves to (100,200), 100 pixels straight below the first. The span
        // doubles from 50 to 100, giving scale 2, and the angle goes from 0° to 90°. The first
        // finger stays still, so the translation keeps its 20.
        assertEquals(20, p.getTranslationX(), 0.01);
    }
}
