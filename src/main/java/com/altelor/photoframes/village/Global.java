/*
 * Loads ad settings from the ads.properties asset when the app starts and keeps them in static
 * fields that the screens read, along with the chosen ad network and the storage folders. Keys
 * starting with unit. become AdUnit entries. The picker folders for overlays, frames and
 * backgrounds are filled from asset folders of the same name while they are empty, and a folder
 * named after the app is made on shared storage for saved images.
 */
package com.altelor.photoframes.village;

import android.app.Application;
import android.os.Bundle;
import android.os.Environment;

import helpers.AdUnit;
import helpers.AdsConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Properties;

public class Global extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static Global instance;
    /**
     * Holds the network AdManager ranks first. CutEditorActivity compares it with 1 for AdMob and
     * 3 for StartApp.
     */
    public int adNetwork;
    public static AdsConfig adSettings;
    public static HashMap<String, AdUnit> adUnits = new HashMap<>();
    public static boolean useAdMobExtras = false;
    public static String savedImagesPath, albumPath, templatePath, backgroundAlbumPath, savedImagePath;

    public static Global getInstance() {
        return instance;
    }

    // The extras that make AdMob serve non-personalised ads.
    public static Bundle getAdMobExtras() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Properties settings = new Properties();
        // A missing or unreadable file leaves the properties empty instead of stopping start-up.
        try (InputStream in = getAssets().open("ads.properties")) {
            settings.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Helpers.AdConfig config = new Helpers.AdConfig(settings);
        adSettings = config;
        for (String key : settings.stringPropertyNames()) {
            if (key.startsWith("unit.")) {
                // The five-character prefix "unit." is cut off, so unit.home would be stored under
                // home.
                adUnits.put(key.substring(5), new AdUnit(settings.getProperty(key)));
            }
        }
        AdManager adManager = new AdManager(this);
        adManager.applyConfig(config);
        adNetwork = adManager.firstPriority;

        File saved = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        saved.mkdirs();
        savedImagesPath = saved.getAbsolutePath();
        albumPath = prepareFolder("overlays");
        templatePath = prepareFolder("frames");
        backgroundAlbumPath = prepareFolder("backgrounds");
    }

    // Fills an empty picker folder with the pictures bundled in the assets folder of the same name.
    private String prepareFolder(String name) {
        File folder = getExternalFilesDir(name);
        folder.mkdirs();
        try {
            String[] files = folder.list();
            // Copies only when the folder is empty, so files already there are never overwritten.
            // A null listing, which means the folder could not be read, also triggers the copy.
            if (files == null || files.length == 0) {
                for (String file : getAssets().list(name)) {
                    try (InputStream in = getAssets().open(name + "/" + file);
                         OutputStream out = new FileOutputStream(new File(folder, file))) {
                        Helpers.copy(in, out);
                    }
                }
            }
        } catch (IOException e) {
            // A copy failure stops the remaining copies, but the folder path is still returned.
            e.printStackTrace();
        }
        return folder.getAbsolutePath();
    }
}
