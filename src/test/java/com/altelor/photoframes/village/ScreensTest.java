/*
 * Tests the name editor, album and share screens. The name editor is built with or without a
 * calling activity to cover both ways of finishing. The album is pointed at a temporary folder of
 * dated PNGs. Text colour and font live in static TextSettings fields, and the saved picture's
 * path lives in Global.savedImagePath, so these values pass between screens and tests.
 */
package com.altelor.photoframes.village;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    File png(File f, long time) throws Exception {
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // Fixed modification times make the album's newest-first order predictable.
        f.setLastModified(time);
        return f;
    }

    String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    NameEditorActivity name(boolean forResult) {
        var c = Robolectric.buildActivity(NameEditorActivity.class);
        // The caller is set before setup() so it is already in place while the activity's
        // lifecycle runs.
        if (forResult) shadowOf(c.get()).setCallingActivity(new ComponentName(c.get(), PhotoEditorActivity.class));
        NameEditorActivity a = c.setup().get();
        ((EditText) a.findViewById(R.id.name_text)).setText("Ann Lee");
        return a;
    }

    ViewAlbumActivity album(int choice, File dir) {
        Intent i = new Intent().putExtra("choice", choice).putExtra("path", dir.getPath());
        return Robolectric.buildActivity(ViewAlbumActivity.class, i).setup().get();
    }

    @Test
    public void nameStickerColourAndFont() throws Exception {
        NameEditorActivity a = name(false);
        Runnable green = () -> {
            a.findViewById(R.id.color).performClick();
            ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(4).performClick();
        };
        green.run();
        Bitmap coloured = Helpers.ViewCapture.getBitmap(a.stickerView);
        // The colour picked is stored in TextSettings.color and must show in the captured sticker.
        assertTrue(PhotoEditorTextTest.has(coloured, TextSettings.color));
        ((ListView) a.findViewById(R.id.fonts)).performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking list position 2 must store font index 2.
        assertEquals(2, TextSettings.fontIndex);
        Bitmap fonted = Helpers.ViewCapture.getBitmap(a.stickerView);
        assertFalse(coloured.sameAs(fonted));
        green.run(); // the same colour again keeps the font
        assertTrue(fonted.sameAs(Helpers.ViewCapture.getBitmap(a.stickerView)));
    }

    @Test
    public void doneReturnsTextOrSavesAndShares() {
        NameEditorActivity a = name(true);
        TextSettings.fontIndex = 3;
        TextSettings.color = 7;
        a.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent r = shadowOf(a).getResultIntent();
        // With a caller, done returns the typed text plus the static font and colour values as its
        // result.
        assertEquals("Ann Lee 3 7", r.getStringExtra("text") + " " + r.getIntExtra("textTypeface", 0) + " " + r.getIntExtra("textColor", 0));
        (a = name(false)).findViewById(R.id.done).performClick();
        assertEquals(ShareImageActivity.class.getName(), next(a));
        assertEquals(Global.savedImagesPath, new File(Global.savedImagePath).getParent());
        // Without a caller, done saves a capture of the sticker view into the saved-images folder
        // and opens the share screen.
        assertEquals(a.stickerView.getWidth(), BitmapFactory.decodeFile(Global.savedImagePath).getWidth());
    }

    @Test
    public void albumNewestFirstPickReturnsOrShares() throws Exception {
        File old = png(tmp.newFile("a.png"), 1000000), young = png(tmp.newFile("b.JPG"), 2000000);
        tmp.newFile("c.txt");
        ViewAlbumActivity a = album(2, tmp.getRoot());
        GridView grid = a.findViewById(R.id.grid);
        // The uppercase .JPG counts as a picture and the .txt does not, leaving two.
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Position 0 is the newer b.JPG. Choice 2 returns the picked path and finishes.
        assertEquals(young.getPath(), shadowOf(a).getResultIntent().getStringExtra("FILE_PATH"));
        assertTrue(a.isFinishing());
        a = album(1, tmp.getRoot());
        ((GridView) a.findViewById(R.id.grid)).performItemClick(null, 1, 1);
        // Position 1 is the older a.png. Choice 1 records it as the saved image and shares it
        // instead of returning it.
        assertEquals(old.getPath(), Global.savedImagePath);
        assertEquals(ShareImageActivity.class.getName(), next(a));
    }

    @Test
    public void missingFolderEmptyGridAndClose() {
        ViewAlbumActivity a = album(3, new File(tmp.getRoot(), "none"));
        // A folder that does not exist gives an empty grid.
        assertEquals(0, ((GridView) a.findViewById(R.id.grid)).getAdapter().getCount());
        a.findViewById(R.id.close).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void unfilledFacebookBannerFallsBackToAdMob() {
        Global.getInstance().adNetwork = 2;
        ViewAlbumActivity a = album(2, tmp.getRoot());
        LinearLayout banner = a.findViewById(R.id.banner);
        assertEquals(1, banner.getChildCount());
        // With no ad fill, network 2's banner does not load, and the banner slot ends up holding a
        // single AdMob view.
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void shareShowsAndSendsPicture() throws Exception {
        File f = png(new File(Global.savedImagesPath, "s.png"), 1000000);
        Global.savedImagePath = f.getPath();
        ShareImageActivity a = Robolectric.buildActivity(ShareImageActivity.class).setup().get();
        // The preview shows the 4x3 PNG at its real width of 4.
        assertEquals(4, ((ImageView) a.findViewById(R.id.image)).getDrawable().getIntrinsicWidth());
        a.findViewById(R.id.share).performClick();
        // The send intent comes wrapped in EXTRA_INTENT of the started intent, as a chooser wraps
        // it.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        try (InputStream in = a.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            // The streamed Uri must give back the file's exact bytes.
            assertArrayEquals(Files.readAllBytes(f.toPath()), in.readAllBytes());
        }
    }
}
