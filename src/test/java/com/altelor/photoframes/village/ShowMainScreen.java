/*
 * Starts the main screen, captures its whole decor view and writes it as a lossless PNG; it
 * asserts nothing, so it fails only on an exception.
 */
package com.altelor.photoframes.village;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * The start: runs the app's main screen under Robolectric and saves it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowMainScreen {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bitmap screen = Helpers.ViewCapture.getBitmap(activity.getWindow().getDecorView());
        // The path is relative to the working directory, and the target folder must already exist,
        // since FileOutputStream does not create folders.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen saved to target/main-screen.png");
    }
}
