/*
 * Robolectric tests that drive CutEditorActivity with an 80x80 red JPEG written to the cache
 * directory and follow its hand-offs to other screens. They cover erasing through EraseActivity,
 * picking a sticker from SmileyActivity, adding a text sticker from a simulated name editor
 * result, saving on Apply, and the back dialog. Results are passed back by hand with
 * receiveResult. idle(), taken from PhotoEditorTextTest, runs queued work so that delayed steps
 * finish before the checks.
 */
package com.altelor.photoframes.village;

import static org.junit.Assert.*;
import static com.altelor.photoframes.village.PhotoEditorTextTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.view.*;
import android.widget.GridView;

import com.google.android.gms.ads.InterstitialAd;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CutEditorActivityTest {
    /**
     * Builds a fresh picture file and activity for each test, so no test depends on another's
     * edits.
     */
    CutEditorActivity open() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg");
        Bitmap b = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // setup() takes the activity through create, start and resume until it is visible, so its
        // views have sizes before they are captured.
        return Robolectric.buildActivity(CutEditorActivity.class, new Intent().putExtra("pic", f.getPath())).setup().get();
    }

    /**
     * Accepts either a View, which is captured first, or a Bitmap, and samples the centre pixel,
     * for example (40, 40) on an 80x80 image.
     */
    static int mid(Object o) {
        Bitmap b = o instanceof View ? Helpers.ViewCapture.getBitmap((View) o) : (Bitmap) o;
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /**
     * The tolerance absorbs the colour shift of JPEG compression at quality 90.
     */
    static boolean red(int c) {
        return Color.alpha(c) == 255 && Color.red(c) > 240 && Color.green(c) < 16;
    }

    /**
     * Returns the activity the click started for a result, so the test can build that screen from
     * the same intent.
     */
    static IntentForResult click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    @Test
    public void pictureShowsAndDragErasesIt() throws Exception {
        CutEditorActivity a = open();
        assertTrue(red(mid(a.photoView)));
        IntentForResult r = click(a, R.id.erase);
        EraseActivity e = Robolectric.buildActivity(EraseActivity.class, r.intent).setup().get();
        View v = e.findViewById(R.id.image);
        int x = v.getWidth() / 2, y = v.getHeight() / 2;
        // The stroke runs along the middle row from 30 px left of centre to 5 px right of it.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x - 30, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + 5, y, 0));
        Bitmap shown = Helpers.ViewCapture.getBitmap(v);
        assertEquals(0, Color.alpha(shown.getPixel(x, y)));
        // The point 25 px past the stroke's end must stay red, so the brush must not reach that
        // far.
        assertTrue(red(shown.getPixel(x + 30, y)));
        e.findViewById(R.id.done).performClick();
        // The result carries no data, so the cut editor has to pick up the erased picture without
        // the result intent.
        shadowOf(a).receiveResult(r.intent, shadowOf(e).getResultCode(), null);
        assertEquals(0, Color.alpha(mid(a.photoView)));
    }

    @Test
    public void smileyPickAddsSticker() throws Exception {
        CutEditorActivity a = open();
        IntentForResult r = click(a, R.id.smiley);
        SmileyActivity s = Robolectric.buildActivity(SmileyActivity.class, r.intent).setup().get();
        GridView g = s.findViewById(R.id.grid);
        // The test assets give exactly four cells in this grid.
        assertEquals(4, g.getCount());
        // Taps the second cell, whose asset path is checked next.
        g.performItemClick(g.getChildAt(1), 1, 1);
        Intent d = shadowOf(s).getResultIntent();
        assertEquals("stickers1/2.png", d.getStringExtra("imgPath"));
        shadowOf(a).receiveResult(r.intent, shadowOf(s).getResultCode(), d);
        assertTrue(a.stickerView.getCurrentSticker() instanceof DrawableSticker);
    }

    /**
     * Opens the font dialog, chooses its fourth item and lets the queued work run so the font
     * request can finish.
     */
    static void pickFont(Activity a) {
        a.findViewById(R.id.font).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        idle();
    }

    @Test
    public void textStickerColourAndFont() throws Exception {
        CutEditorActivity a = open();
        IntentForResult r = click(a, R.id.text);
        // Simulates the name editor's result with the same extra keys its done listener sends;
        // textTypeface is a font index.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("text", "Hi").putExtra("textTypeface", 1).putExtra("textColor", Color.BLUE));
        idle();
        assertTrue(a.stickerView.getCurrentSticker() instanceof TextSticker);
        assertTrue(PhotoEditorTextTest.has(Helpers.ViewCapture.getBitmap(a.stickerView), Color.BLUE));
        a.findViewById(R.id.colour).performClick();
        ViewGroup swatches = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The fifth swatch, which the next assertion expects to paint green and to replace the
        // blue.
        swatches.getChildAt(4).performClick();
        Bitmap green = Helpers.ViewCapture.getBitmap(a.stickerView);
        assertTrue(PhotoEditorTextTest.has(green, Color.GREEN) && !PhotoEditorTextTest.has(green, Color.BLUE));
        pickFont(a);
        Bitmap fonted = Helpers.ViewCapture.getBitmap(a.stickerView);
        // A new font must change the rendered pixels.
        assertFalse(green.sameAs(fonted));
        a.findViewById(R.id.colour).performClick(); // the same colour again keeps the font
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(4).performClick();
        // Choosing the same colour again must leave the capture pixel for pixel the same.
        assertTrue(fonted.sameAs(Helpers.ViewCapture.getBitmap(a.stickerView)));
        // A family name that cannot be found makes the request fail, and the toast must show
        // request_failed formatted with 1.
        a.fontFamilies[3] = "Nope";
        pickFont(a);
        assertEquals(a.getString(R.string.request_failed, 1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applySavesPngThroughInterstitial() throws Exception {
        // The static flag is on while opening, so the interstitial fills during setup and idle; it
        // is switched off before Apply.
        InterstitialAd.fill = true;
        CutEditorActivity a = open();
        idle();
        InterstitialAd.fill = false;
        a.findViewById(R.id.apply).performClick();
        // Nothing starts at the click itself; the PhotoEditorActivity launch appears only after
        // idle() runs the queued work.
        assertNull(shadowOf(a).getNextStartedActivity());
        idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), i.getComponent().getClassName());
        BitmapFactory.Options o = new BitmapFactory.Options();
        assertTrue(red(mid(BitmapFactory.decodeFile(i.getStringExtra("pic"), o))));
        // The picture passed on as pic must be a PNG whose centre is still red, although the input
        // was a JPEG.
        assertEquals("image/png", o.outMimeType);
    }

    @Test
    public void backConfirmSavesExitLeaves() throws Exception {
        CutEditorActivity a = open();
        a.onBackPressed();
        // Confirm in the back dialog saves and moves on to PhotoEditorActivity, while cancel,
        // tested next, finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(PhotoEditorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        assertTrue(a.isFinishing());
    }
}
