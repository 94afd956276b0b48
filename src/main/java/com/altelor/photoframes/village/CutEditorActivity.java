/*
 * Hosts the cut step between choosing a photo and the main editor. It decodes the picture from the
 * path in the "pic" extra, shows it under a sticker layer, and lets the user add emoji and text
 * stickers and change the colour or font of text. Results come back through onActivityResult: code
 * 1 brings new text, code 6 redisplays the shared picture and code 8 brings an asset path for a
 * drawable sticker. Saving writes a PNG to the cache and stores an intent for PhotoEditorActivity,
 * which starts once an interstitial is shown or no ad is ready. The picture is held in a static
 * field, so EraseActivity can read and replace it.
 */
package com.altelor.photoframes.village;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.provider.FontsContractCompat;
import android.view.View;
import android.widget.ImageView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.turkialkhateeb.materialcolorpicker.ColorChooserDialog;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import helpers.AdUnit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;

public class CutEditorActivity extends Activity implements View.OnClickListener, DialogInterface.OnClickListener {
    // The picture being cut; EraseActivity edits it.
    static Bitmap picture;
    static TextSticker currentSticker;
    View photoView;
    ImageView imageView;
    StickerView stickerView;
    Typeface typeface;
    TextSticker newSticker;
    String stickerText;
    String[] fontFamilies;
    /**
     * Holds the screen to open after the ad. It is set to null once started, so it launches at
     * most once.
     */
    Intent pendingIntent;
    /**
     * At most one of the two ads is created per load, chosen by the ad network setting, and the
     * other stays null.
     */
    InterstitialAd admobInterstitial;
    StartAppAd startAppAd;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cut_editor);
        photoView = findViewById(R.id.photoView);
        imageView = (ImageView) findViewById(R.id.image);
        picture = BitmapFactory.decodeFile(getIntent().getStringExtra("pic"));
        imageView.setImageBitmap(picture);
        stickerView = (StickerView) findViewById(R.id.stickerView);
        // Each corner icon carries its own action: delete at top left, zoom at bottom right and
        // horizontal flip at top right.
        BitmapStickerIcon closeIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), BitmapStickerIcon.LEFT_TOP);
        closeIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon scaleIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTOM);
        scaleIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        stickerView.setIcons(Arrays.asList(closeIcon, scaleIcon, flipIcon));
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        // Left unlocked so stickers can be moved and edited; prepareSave locks them.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        // The family names feed both the font list dialog and FontQuery, which are indexed by
        // TextSettings.fontIndex.
        fontFamilies = getResources().getStringArray(R.array.family_names);
        findViewById(R.id.apply).setOnClickListener(new CutEditorApplyListener(this));
        findViewById(R.id.erase).setOnClickListener(new EraseButtonListener(this));
        findViewById(R.id.smiley).setOnClickListener(new CutEditorSmileyListener(this));
        findViewById(R.id.text).setOnClickListener(this);
        findViewById(R.id.colour).setOnClickListener(this);
        findViewById(R.id.font).setOnClickListener(this);
        loadInterstitialAd();
    }

    /**
     * One handler serves three buttons: text opens the name editor under request 1, colour opens
     * the picker, and any other id shows the family list. Only the font button reaches that last
     * branch here.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.text) {
            startActivityForResult(new Intent(this, NameEditorActivity.class), 1);
        } else if (view.getId() == R.id.colour) {
            ColorChooserDialog dialog = new ColorChooserDialog(this);
            dialog.setTitle(getString(R.string.title_font_color));
            dialog.setColorListener(new CutEditorColorListener(this));
            dialog.show();
        } else {
            // Passing this activity as the item listener sends the chosen index to the dialog
            // onClick below.
            new AlertDialog.Builder(this).setItems(fontFamilies, this).show();
        }
    }

    // A font picked from the list restyles the selected text sticker.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stored globally before the request, because requestFont reads the index from
        // TextSettings.
        TextSettings.fontIndex = which;
        requestFont(new CutEditorFontCallback(this));
    }

    /**
     * The index must lie within fontFamilies. The callback receives the typeface on the main
     * thread.
     */
    void requestFont(FontsContractCompat.FontRequestCallback callback) {
        new FontQuery(fontFamilies[TextSettings.fontIndex]).request(this, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. Any exception while reading the extras or opening the
        // asset is printed, not thrown.
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == 1) {
                    stickerText = data.getStringExtra("text");
                    // The name editor returns text, font index and colour. Putting them in
                    // TextSettings lets the font callback build the sticker.
                    TextSettings.fontIndex = data.getExtras().getInt("textTypeface");
                    // CutEditorStickerFontCallback colours the new sticker with TextSettings.color.
                    TextSettings.color = data.getExtras().getInt("textColor");
                    requestFont(new CutEditorStickerFontCallback(this));
                } else if (requestCode == 6) {
                    // The shared static picture may have been replaced while this screen was away,
                    // so it is set on the view again.
                    imageView.setImageBitmap(picture);
                } else if (requestCode == 8) {
                    // imgPath names a file in the app's assets, and try-with-resources closes the
                    // stream once the drawable is decoded.
                    try (InputStream in = getAssets().open(data.getStringExtra("imgPath"))) {
                        stickerView.addSticker(new DrawableSticker(Drawable.createFromStream(in, null)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Confirm saves through CutEditorConfirmListener and the cancel button exits through
        // CutEditorExitListener. The back key alone never closes the screen, since super is not
        // called.
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.title_confirm))
                .setContentText("Won't be able to recover this file!")
                .setConfirmText("Save")
                .setConfirmClickListener(new CutEditorConfirmListener(this))
                .setCancelText(getString(R.string.action_ok))
                .setCancelClickListener(new CutEditorExitListener(this))
                .show();
    }

    /**
     * Locking stops sticker edits and hides the border and corner icons, so anything drawn from
     * the view afterwards shows no handles.
     */
    void prepareSave() {
        stickerView.setLocked(true);
    }

    /**
     * Writes the bitmap as PNG, which is lossless and ignores the quality of 100 and keeps erased
     * areas transparent. It then queues PhotoEditorActivity with that path and index_photo 0 and
     * tries an ad first. The fixed name cut.png means each save overwrites the last, and a write
     * failure is printed without launching anything.
     */
    void saveImage(Bitmap bitmap) {
        try {
            File file = new File(getCacheDir(), "cut.png");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            pendingIntent = new Intent(this, PhotoEditorActivity.class)
                    .putExtra("pic", file.getAbsolutePath()).putExtra("index_photo", 0);
            showInterstitialAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // With no ad ready the editor opens at once.
    void showInterstitialAd() {
        // AdMob is tried before StartApp, and only an ad that has finished loading is shown.
        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        } else if (startAppAd != null && startAppAd.isReady()) {
            startAppAd.showAd(new CutEditorAdDisplayListener(this));
        } else {
            launchPendingAction();
        }
    }

    /**
     * Clearing the intent after starting it means any repeated call opens nothing.
     */
    void launchPendingAction() {
        if (pendingIntent != null) {
            startActivity(pendingIntent);
            pendingIntent = null;
        }
    }

    /**
     * Loads at most one interstitial. Network 1 selects AdMob and 3 selects StartApp, and each
     * also needs its enabled and interstitial flags, or no ad is created.
     */
    void loadInterstitialAd() {
        int network = Global.getInstance().adNetwork;
        if (network == 1 && Global.adSettings.isAdmobEnabled() && Global.adSettings.isAdmobInterstitialEnabled()) {
            // Units are keyed by the admob_inter string plus this screen's class name. A missing
            // or blank id leaves both ads null, so saving opens the editor at once.
            AdUnit adUnit = Global.adUnits.get(getString(R.string.admob_inter) + "CutEditorActivity");
            if (adUnit == null || adUnit.getId().trim().isEmpty()) {
                return;
            }
            AdRequest.Builder builder = new AdRequest.Builder();
            // Set when the user chose non-personalised ads, which attaches the npa extras.
            if (Global.useAdMobExtras) {
                builder.addNetworkExtrasBundle(AdMobAdapter.class, Global.getAdMobExtras());
            }
            admobInterstitial = new InterstitialAd(this);
            admobInterstitial.setAdUnitId(adUnit.getId().trim());
            admobInterstitial.setAdListener(new CutEditorAdListener(this));
            // The test device id is added to every request built here.
            admobInterstitial.loadAd(builder.addTestDevice(getString(R.string.a_TestDeviceID)).build());
        } else if (network == 3 && Global.adSettings.isStartAppEnabled() && Global.adSettings.isStartAppInterstitialEnabled()) {
            startAppAd = new StartAppAd(this);
            startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, new CutEditorAdEventListener(this));
        }
    }
}
