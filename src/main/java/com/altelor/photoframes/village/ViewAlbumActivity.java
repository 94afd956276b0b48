/*
 * Shows the pictures of the folder given as the path extra in a grid and carries one ad banner.
 * onCreate gives the grid an AlbumLoader, plus click and close listeners that receive this
 * activity. It then picks the banner from Global's adNetwork value: 1 goes to AdMob through
 * showFallbackBanner, 2 to Facebook and 3 to StartApp, each only when its AdsConfig switch is on.
 * Any other value, a switch that is off, or a missing ad unit leaves the banner layout empty.
 * onDestroy releases whichever banner views were created.
 */
package com.altelor.photoframes.village;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.ads.banner.Banner;

import helpers.AdUnit;

import java.io.File;
import java.util.Arrays;

public class ViewAlbumActivity extends Activity {
    /**
     * Defaults to 1 when the caller sends no choice; the background album opener sends 4.
     */
    int choice;
    AlbumLoader albumLoader;
    /**
     * Suffix of the ad unit keys, as in fb_banner_ViewAlbumActivity and
     * admob_banner_ViewAlbumActivity.
     */
    String screenTag = "ViewAlbumActivity";
    com.google.android.gms.ads.AdView admobBanner;
    AdView fbBanner;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_view_album);
        choice = getIntent().getIntExtra("choice", 1);
        // A missing path extra gives new File(null) inside AlbumLoader, which throws before the
        // grid is set up.
        albumLoader = new AlbumLoader(getIntent().getStringExtra("path"));
        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(albumLoader);
        grid.setOnItemClickListener(new AlbumItemClickListener(this));
        findViewById(R.id.close).setOnClickListener(new AlbumCloseListener(this));
        LinearLayout layout = (LinearLayout) findViewById(R.id.banner);
        int network = Global.getInstance().adNetwork;
        AdUnit unit = Global.adUnits.get("fb_banner_" + screenTag);
        if (network == 1 && Global.adSettings.isAdmobEnabled()) {
            showFallbackBanner(layout);
        } else if (network == 2 && Global.adSettings.isFacebookEnabled() && unit != null) {
            fbBanner = new AdView(this, unit.getId());
            fbBanner.setAdListener(new AlbumFacebookAdListener(this, layout));
            layout.addView(fbBanner);
            fbBanner.loadAd();
        } else if (network == 3 && Global.adSettings.isStartAppEnabled()) {
            layout.addView(new Banner(this, new AlbumBannerListener(this, layout)));
        }
    }

    void showFallbackBanner(LinearLayout layout) {
        // Clears any banner already in the layout, so the AdMob banner replaces it rather than
        // sitting beside it.
        layout.removeAllViews();
        AdUnit unit = Global.adUnits.get("admob_banner_" + screenTag);
        if (unit == null) {
            return;
        }
        admobBanner = new com.google.android.gms.ads.AdView(this);
        admobBanner.setAdUnitId(unit.getId());
        layout.addView(admobBanner);
        AdRequest.Builder builder = new AdRequest.Builder().addTestDevice(getString(R.string.a_TestDeviceID));
        // Extra network parameters are added only when Global asks for them.
        if (Global.useAdMobExtras) {
            builder.addNetworkExtrasBundle(AdMobAdapter.class, Global.getAdMobExtras());
        }
        admobBanner.loadAd(builder.build());
    }

    @Override
    protected void onDestroy() {
        // Each banner is destroyed only if it was created, and before the activity's own teardown.
        if (admobBanner != null) {
            admobBanner.destroy();
        }
        if (fbBanner != null) {
            fbBanner.destroy();
        }
        super.onDestroy();
    }

    // Lists the folder's pictures newest first and shows them as thumbnails.
    class AlbumLoader extends BaseAdapter {
        File[] files;

        AlbumLoader(String path) {
            // The whole lowercased name must match, so IMG.JPG, a.jpeg and b.png pass, while c.gif
            // and d.jpg.bak do not.
            files = new File(path).listFiles(file -> file.getName().toLowerCase().matches(".*\\.(png|jpe?g)"));
            // listFiles returns null when the path is not a readable directory; the empty array
            // then gives an empty grid instead of a crash.
            if (files == null) {
                files = new File[0];
            }
            Arrays.sort(files, new FileDateComparator(this));
        }

        @Override
        public int getCount() {
            return files.length;
        }

        @Override
        public Object getItem(int position) {
            return files[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(files[position].getPath(), options);
            // Two decodes: the first reads only the size, which calculateInSampleSize turns into a
            // reduction for a 300x300 target, and the second decodes the reduced bitmap to keep
            // memory per cell low.
            options.inSampleSize = PhotoEditorActivity.calculateInSampleSize(options, 300, 300);
            options.inJustDecodeBounds = false;
            // A new view is made on every call and the recycled one is ignored, so scrolling back
            // decodes the file again.
            ImageView imageView = new ImageView(ViewAlbumActivity.this);
            imageView.setImageBitmap(BitmapFactory.decodeFile(files[position].getPath(), options));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Cells are 300 px tall and span the column, and CENTER_CROP fills them by cropping.
            imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 300));
            return imageView;
        }
    }
}
