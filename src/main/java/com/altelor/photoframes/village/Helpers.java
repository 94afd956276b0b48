/*
 * Holds small shared helpers: a stream copy that Global and MainActivity use to write assets and
 * picked pictures to files, a view-to-bitmap capture, an ad settings reader that adds per-network
 * slot flags on top of AdsConfig, and an AdHelper that only holds a context.
 */
package com.altelor.photoframes.village;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import helpers.AdsConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class Helpers {

    /**
     * Copies in 8192-byte chunks until read reports no more data. It closes neither stream, so
     * callers open both in try-with-resources.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    public static class ViewCapture {
        public static Bitmap getBitmap(View view) {
            // The bitmap takes the view's current size, so the view must already be laid out. A
            // width or height of zero makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        }
    }

    /**
     * The ad switches with each network's slot (primary or secondary) and AdMob's app id.
     */
    public static class AdConfig extends AdsConfig {
        public AdConfig(Properties settings) {
            super(settings);
        }

        public boolean isAdmobPrimary() {
            return is("admob.primary");
        }

        public boolean isAdmobSecondary() {
            return is("admob.secondary");
        }

        public boolean isFacebookPrimary() {
            return is("facebook.primary");
        }

        public boolean isFacebookSecondary() {
            return is("facebook.secondary");
        }

        /**
         * The third network's slot flags are read from the startapp keys.
         */
        public boolean isThirdNetworkPrimary() {
            return is("startapp.primary");
        }

        public boolean isThirdNetworkSecondary() {
            return is("startapp.secondary");
        }

        public boolean isThirdNetworkEnabled() {
            return isStartAppEnabled();
        }

        /**
         * Returns an empty string when the key is absent.
         */
        public String getAdmobAppId() {
            return settings.getProperty("admob.app_id", "");
        }
    }

    public static class AdHelper {
        final Context context;

        public AdHelper(Context context) {
            this.context = context;
        }
    }
}
