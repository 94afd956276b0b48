/*
 * Tests the photo editor on one turned JPEG written before each test. open() starts the editor
 * with that file, and each click or seek idles the main looper so posted work is done before
 * checking. The committed picture is read from a.photo and the preview from the static
 * PreviewView.bitmap. The brightness and saturation tests compare the two through cancel and OK.
 * Ad state, meaning the fill flags, Global.adNetwork and Global.adSettings, is static, so it
 * outlives a single open.
 */
package com.altelor.photoframes.village;

import static org.junit.Assert.*;
import static com.altelor.photoframes.village.PhotoEditorTextTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;
import com.startapp.android.publish.adsCommon.StartAppAd;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import java.io.*;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorActivityTest {
    PhotoEditorActivity a;
    String pic;

    // 40x20 JPEG (temp cache), red, top-left quarter blue, EXIF 6: shown 20x40, blue top-right.
    @Before public void photo() throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(200, 40, 40));
        Paint p = new Paint();
        p.setColor(Color.BLUE);
        new Canvas(b).drawRect(0, 0, 20, 10, p);
        pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg").getPath();
        b.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(pic));
        ExifInterface e = new ExifInterface(pic);
        // Orientation 6 is a 90° clockwise turn: stored pixel (x, y) is shown at (19 - y, x), so
        // the blue 20x10 block ends up covering x 10-19, y 0-19.
        e.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        e.saveAttributes();
    }

    @After public void noFill() {
        // Static flags that interstitialsTakeTurns sets to true; putting them back after each test
        // keeps later tests from starting with them on.
        com.google.android.gms.ads.InterstitialAd.fill = com.facebook.ads.InterstitialAd.fill = StartAppAd.fill = false;
    }

    void open() {
        a = Robolectric.buildActivity(PhotoEditorActivity.class, new Intent().putExtra("pic", pic).putExtra("index_photo", 0)).setup().get();
        idle();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    void seek(int id, int progress) {
        ((SeekBar) a.findViewById(id)).setProgress(progress);
        idle();
    }

    static int red(Bitmap b) {
        // (5,30) is in the lower half of the turned picture, where only the red fill was drawn, so
        // it is a plain sample free of the blue block.
        return Color.red(b.getPixel(5, 30));
    }

    static boolean blue(int c) {
        // JPEG shifts colours slightly, so blue is judged by a threshold rather than an exact
        // value.
        return Color.blue(c) > 150;
    }

    static void assertGrey(int c) {
        assertTrue(Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c));
    }

    void assertShare() {
        assertEquals(ShareImageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void opensTurnedPhoto() {
        open();
        assertEquals(20, a.photo.getWidth());
        assertEquals(40, a.photo.getHeight());
        // From the turn above, (15,5) lies in the blue block and (5,5) in the red.
        assertTrue(blue(a.photo.getPixel(15, 5)) && !blue(a.photo.getPixel(5, 5)));
        assertEquals(31, a.effectGallery.getAdapter().getCount());
        Bitmap shot = Helpers.ViewCapture.getBitmap(a.galleryLayout);
        assertTrue(Color.red(shot.getPixel(shot.getWidth() / 2, shot.getHeight() * 3 / 4)) > 150);
        // The capture is red around its lower middle but fully transparent at the corner, so the
        // picture does not fill the whole layout.
        assertEquals(0, shot.getPixel(0, 0));
    }

    @Test public void effectShowsPreset() {
        open();
        click(R.id.effect);
        assertEquals(View.VISIBLE, a.effectGallery.getVisibility());
        a.effectGallery.performItemClick(null, 2, 2);
        assertGrey(PreviewView.bitmap.getPixel(5, 30));
    }

    @Test public void brightnessSeekCancelOk() {
        open();
        int r = red(a.photo);
        click(R.id.brightness);
        assertEquals(View.VISIBLE, a.brightnessBar.getVisibility());
        // 255 is the no-change point, so 295 should add 40 to each red value in the preview only,
        // while a.photo keeps r until OK.
        seek(R.id.sb_bright, 255 + 40);
        assertEquals(r + 40, red(PreviewView.bitmap));
        // Cancel must restore the unchanged picture and hide the bar with GONE.
        click(R.id.cancel_bright);
        assertEquals(r, red(a.photo));
        assertEquals(View.GONE, a.brightnessBar.getVisibility());
        click(R.id.brightness);
        seek(R.id.sb_bright, 255 - 40);
        click(R.id.ok_bright);
        assertEquals(r - 40, red(a.photo));
    }

    @Test public void saturationSeekCancelOk() {
        // AsyncTask work now runs on the calling thread, so the saturation preview is ready once
        // the seek and idle return.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        open();
        int c = a.photo.getPixel(5, 30);
        click(R.id.saturation);
        seek(R.id.sb_saturation, 0);
        assertGrey(PreviewView.bitmap.getPixel(5, 30));
        click(R.id.cancel_saturation);
        // After cancel, the preview must hold the original pixel exactly.
        assertEquals(c, PreviewView.bitmap.getPixel(5, 30));
        click(R.id.saturation);
        seek(R.id.sb_saturation, 0);
        click(R.id.ok_saturation);
        assertGrey(a.photo.getPixel(5, 30));
    }

    @Test public void picksShowOnLayers() {
        open();
        int[] ids = {R.id.overlay, R.id.frame, R.id.backgrounds};
        for (int i = 0; i < 3; i++) {
            click(ids[i]);
            Intent next = shadowOf(a).getNextStartedActivity();
            // Overlay, frame and backgrounds open the album with choices 2, 3 and 4. Each is
            // answered with the test JPEG as FILE_PATH.
            assertEquals(i + 2, next.getIntExtra("choice", 0));
            shadowOf(a).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("FILE_PATH", pic));
        }
        for (View v : new View[]{a.overlayImage, a.frameImage, a.previewFrame}) {
            // Width 40 means each layer shows the file as stored, without the EXIF turn.
            assertEquals(40, ((BitmapDrawable) v.getBackground()).getBitmap().getWidth());
        }
        assertEquals(View.VISIBLE, a.overlayBar.getVisibility());
        seek(R.id.sb_overlay, 5);
        assertEquals(0.5f, a.overlayImage.getAlpha(), 0);
        // OK hides this bar with INVISIBLE, whereas the brightness bar uses GONE.
        click(R.id.ok_overlay);
        assertEquals(View.INVISIBLE, a.overlayBar.getVisibility());
    }

    @Test public void blurBecomesBackground() {
        open();
        click(R.id.blurBg);
        Bitmap bg = ((BitmapDrawable) a.previewFrame.getBackground()).getBitmap();
        // The blurred background is kept smaller than the photo: 16 pixels high against 40.
        assertEquals(16, bg.getHeight());
        assertTrue(Color.blue(bg.getPixel(2, 4)) > 60);
    }

    @Test public void flipMirrors() {
        open();
        click(R.id.flip);
        assertTrue(blue(a.photo.getPixel(5, 5)) && !blue(a.photo.getPixel(15, 5)));
        // The preview must show the very same Bitmap object as photo, not a copy.
        assertSame(a.photo, PreviewView.bitmap);
    }

    @Test public void saveWritesScansSharesAtOnce() {
        open();
        click(R.id.effect);
        // No idle after save: with no ad filled, the share screen must start at once.
        a.findViewById(R.id.save).performClick();
        assertShare();
        assertEquals(View.GONE, a.effectGallery.getVisibility());
        File f = new File(Global.savedImagePath);
        assertEquals(Global.savedImagesPath, f.getParent());
        // The saved file is a capture of the whole gallery layout, hence the same height.
        assertEquals(a.galleryLayout.getHeight(), BitmapFactory.decodeFile(f.getPath()).getHeight());
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(f), scan.getData());
    }

    @Test public void backAsksSaveOrLeave() {
        open();
        a.onBackPressed();
        // Confirm saves and goes on to share; the second back press below takes cancel, which must
        // finish the editor.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle();
        assertShare();
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        assertTrue(a.isFinishing());
    }

    // Bigger files decode with a bigger sample: 2,515,000 bytes fall between the 250 and 1500 steps, so 1/4.
    @Test public void sampleGrowsWithFileSize() throws Exception {
        try (RandomAccessFile f = new RandomAccessFile(pic, "rw")) {
            f.setLength(2515000);
        }
        open();
        // 40x20 decoded at 1/4 is 10x5, and turned it is 5x10, hence height 10.
        assertEquals(10, a.photo.getHeight());
    }

    @Test public void interstitialsTakeTurns() {
        com.google.android.gms.ads.InterstitialAd.fill = com.facebook.ads.InterstitialAd.fill = StartAppAd.fill = true;
        for (int next : new int[]{2, 3, 1}) {
            open();
            a.findViewById(R.id.save).performClick();
            // With ads filled, save first shows an interstitial instead of sharing. Sharing starts
            // only once the looper idles, and by then the turn has moved on: 2, 3, then back to 1.
            assertNull(shadowOf(a).getNextStartedActivity());
            idle();
            assertShare();
            assertEquals(next, Global.getInstance().adNetwork);
        }
        // Facebook switched off: AdMob's turn passes to StartApp.
        java.util.Properties on = new java.util.Properties();
        for (String key : "admob admob.interstitial startapp startapp.interstitial".split(" ")) on.setProperty(key, "true");
        // adSettings is static, so the next open already reads these settings.
        Global.adSettings = new Helpers.AdConfig(on);
        open();
        a.findViewById(R.id.save).performClick();
        idle();
        assertShare();
        assertEquals(3, Global.getInstance().adNetwork);
    }
}
