/*
 * Runs the photo editing screen: it loads the chosen photo, scaled down by file size and turned
 * upright from its EXIF tag, shows it in a preview frame under a sticker layer, and wires the
 * toolbar buttons to listener objects built with this activity. Other screens report back through
 * onActivityResult, which sets the frame, overlay or background image, the text settings, or adds
 * an asset sticker. Effects run through RenderScript inside an AsyncTask that writes into three
 * rotating output bitmaps, and a gallery shows 31 tint presets built from a small thumbnail.
 * Saving writes a JPEG to external storage and then opens the share screen, possibly after an
 * interstitial ad. The ad code keeps one pending intent, which launchPending starts once the ad
 * step is done or skipped, and it rotates the network stored in the shared Global instance.
 */
package com.altelor.photoframes.village;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.provider.FontRequest;
import android.support.v4.provider.FontsContractCompat;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.turkialkhateeb.materialcolorpicker.ColorChooserDialog;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import filters.BrightnessScript;
import filters.EffectScript;
import helpers.AdUnit;
import helpers.AdsConfig;
import helpers.ConnectionChecker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;

/**
 * Serves as its own OnItemSelectedListener, registered on the font gallery, so that picking a font
 * reloads the typeface of the selected text sticker. Views and the photo are filled in by
 * onCreate. The brightness and effect fields are set only when their init methods run.
 */
public class PhotoEditorActivity extends Activity implements AdapterView.OnItemSelectedListener {
    LinearLayout overlayBar;
    FrameLayout previewFrame;
    LinearLayout mainBar, brightnessBar, saturationBar;
    ViewGroup galleryLayout;
    Gallery effectGallery;
    SeekBar brightnessSeekBar, saturationSeekBar, overlaySeekBar;
    File tempFile;
    String picturePath, fontFamily, text;
    ImageView frameImage, overlayImage;
    /**
     * onCreate points both fields at the same Bitmap object. photo is what the brightness pipeline
     * wraps and writes back into in place.
     */
    Bitmap originalPhoto, photo;
    //filters
    private RenderScript brightnessScript, effectScript;
    private Allocation brightnessInput, brightnessOutput, effectInput;
    BrightnessScript brightnessFilter;
    private EffectScript effectFilter;
    ScrollView mainScroll;
    /**
     * Static, so one value is shared by every instance. loadPhotoBitmap sets them from the small
     * thumbnail decode, not from the full-size photo.
     */
    public static int photoWidth, photoHeight;
    public static Matrix photoMatrix;
    LinearLayout fontStyleBar, textBar;
    String[] fontFamilies;
    Gallery fontGallery;
    /**
     * Parallel to effectBitmaps: effectOutputs[i] is the allocation created from effectBitmaps[i],
     * and FilterTask copies each result from one into the other.
     */
    private Allocation[] effectOutputs;
    private Bitmap[] effectBitmaps;
    View previewView;
    StickerView stickerView;
    /**
     * Number of output slots the effect task rotates through. It sizes both slot arrays and is the
     * modulus for effectIndex.
     */
    private final int sampleCount = 3;
    static TextSticker textSticker;
    TextSticker currentSticker;
    public int brightness, saturation;
    AdsConfig adsConfig = null;
    int photoIndex = 0;
    boolean panelOpen = false;
    /**
     * Holds the last started effect task so that startFilterTask can cancel it before starting the
     * next.
     */
    FilterTask filterTask = null;
    /**
     * Slot that FilterTask writes next. It moves on by one, modulo sampleCount, after each
     * filtered write.
     */
    private int effectIndex = 0;
    /**
     * Created on first use by getFontHandler. onDestroy quits its looper.
     */
    private Handler fontHandler = null;
    public Typeface typeface;
    Context context;

    /**
     * Asks the Google Play services font provider for the family held in fontFamily, and the
     * certificate array lets the provider be verified. The fetch runs on the fonts handler thread
     * and reports to FontRequestCallback. Request code 1 in onActivityResult calls this after
     * storing the new font.
     */
    final void loadCurrentFont() {
        String font = new FontQuery(fontFamily).build();
        FontsContractCompat.requestFont(
                this,
                new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", font, R.array.com_google_android_gms_fonts_certs),
                new FontRequestCallback(this),
                getFontHandler());
    }

    /**
     * Locks the sticker view so stickers can't be dragged, hides the font style bar, the effect
     * gallery and the brightness, saturation and overlay bars, and clears panelOpen. The lock is
     * skipped if the sticker view hasn't been found yet.
     */
    final void hidePanels() {
        if (stickerView != null) {
            stickerView.setLocked(true);
        }
        findViewById(R.id.llFontStyle).setVisibility(View.GONE);
        findViewById(R.id.myGallery1).setVisibility(View.GONE);
        findViewById(R.id.topBar_Brightness).setVisibility(View.GONE);
        findViewById(R.id.topBar_Saturation).setVisibility(View.GONE);
        findViewById(R.id.topBar_Overlay).setVisibility(View.GONE);
        panelOpen = false;
    }

    /**
     * Handles results by request code: 1 brings back text, font index and text colour; 2, 3 and 4
     * bring back a file path whose image becomes the overlay, the frame or the preview background;
     * 8 brings back an asset path that becomes a new drawable sticker. Results other than
     * RESULT_OK are ignored. Each branch catches its own exceptions, so a bad result only prints a
     * stack trace.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                try {
                    text = data.getStringExtra("text");
                    // The index is stored in the shared TextSettings and then used to index
                    // fontFamilies. An index outside that array throws, which skips the gallery
                    // update, colour and font load below, although text has already been set.
                    TextSettings.fontIndex = data.getExtras().getInt("textTypeface");
                    fontFamily = fontFamilies[TextSettings.fontIndex];
                    fontGallery.setSelection(TextSettings.fontIndex);
                    TextSettings.textColor = data.getExtras().getInt("textColor");
                    loadCurrentFont();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (requestCode == 2 && data != null) {
                try {

                    File file = new File(data.getStringExtra("FILE_PATH"));
                    if (file.exists()) {
                        overlayImage.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(file.getAbsolutePath())));
                    }
                    // Shown even when the returned file doesn't exist, so the overlay slider
                    // appears after any successful return with a path.
                    findViewById(R.id.topBar_Overlay).setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == 3 && data != null) {

                try {
                    File file = new File(data.getStringExtra("FILE_PATH"));
                    if (file.exists()) {
                        frameImage.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(file.getAbsolutePath())));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == 4 && data != null) {

                try {
                    File file = new File(data.getStringExtra("FILE_PATH"));
                    if (file.exists()) {
                        previewFrame.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(file.getAbsolutePath())));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 8) {
                try {
                    String path = data.getStringExtra("imgPath");
                    // Code 8 paths are opened from the app's assets, not the file system. The
                    // stream is closed before the sticker is added.
                    InputStream in = getAssets().open(path);
                    Drawable drawable = Drawable.createFromStream(in, null);
                    in.close();
                    this.stickerView.addSticker(new DrawableSticker(drawable));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs for every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back doesn't leave at once. It shows a warning dialog whose "Save" button goes to
     * PhotoEditorConfirmListener and whose cancel button, labelled from action_ok, goes to
     * PhotoEditorExitListener.
     */
    @Override
    public void onBackPressed() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getResources().getString(R.string.title_confirm))
                .setContentText("Won't be able to recover this file!")
                .setConfirmText("Save")
                .setConfirmClickListener(new PhotoEditorConfirmListener(this))
                .setCancelText(getResources().getString(R.string.action_ok))
                .setCancelClickListener(new PhotoEditorExitListener(this))
                .show();
    }

    public PhotoEditorActivity() {
    }

    /**
     * The whole setup runs in one try block, so a failure at any step prints a stack trace and
     * leaves the later views unwired. Order matters: the photo is loaded before the effect
     * buffers, which copy its size and config. The effect gallery's source is decoded again
     * separately, at a much smaller size.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.activity_photo_editor);
            this.context = this;
            this.adsConfig = new AdsConfig();
            this.connectionChecker = new ConnectionChecker(this);
            // Without a connection at creation, no interstitial is loaded and adsReady keeps its
            // starting true. A later startWithAd that finds a connection then reaches
            // showInterstitialAd, which launches directly because no ad object exists.
            if (this.connectionChecker.isConnected()) {
                loadInterstitialAd();
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            this.screenHeight = displayMetrics.heightPixels;
            this.screenWidth = displayMetrics.widthPixels;

            findViewById(R.id.emoji_smily).setOnClickListener(new EmojiClickListener(this));
            findViewById(R.id.overlay).setOnClickListener(new PhotoEditorAlbumListener(this));
            findViewById(R.id.frame).setOnClickListener(new PhotoEditorTemplateListener(this));
            findViewById(R.id.backgrounds).setOnClickListener(new PhotoEditorBackgroundAlbumListener(this));

            findViewById(R.id.blurBg).setOnClickListener(new PhotoEditorBackgroundListener(this));

            this.galleryLayout = (ViewGroup) findViewById(R.id.galleryImageLayout);
            this.previewFrame = (FrameLayout) findViewById(R.id.camera_preview1);
            this.frameImage = (ImageView) findViewById(R.id.imgFrames);
            this.overlayImage = (ImageView) findViewById(R.id.imgOverlay);

            this.overlaySeekBar = (SeekBar) findViewById(R.id.sb_overlay);
            this.overlaySeekBar.setProgress(2);
            this.overlayBar = (LinearLayout) findViewById(R.id.topBar_Overlay);
            findViewById(R.id.ok_overlay).setOnClickListener(new PhotoEditorHideOverlayListener(this));
            this.overlaySeekBar.setOnSeekBarChangeListener(new OverlaySeekListener(this));

            this.stickerView = (StickerView) findViewById(R.id.sticker_view_new);
            // Three corner handles: top left deletes the sticker, bottom right zooms it, and top
            // right flips it horizontally.
            BitmapStickerIcon closeIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), BitmapStickerIcon.LEFT_TOP);
            closeIcon.setIconEvent(new DeleteIconEvent());
            BitmapStickerIcon scaleIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTOM);
            scaleIcon.setIconEvent(new ZoomIconEvent());
            BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
            flipIcon.setIconEvent(new FlipHorizontallyEvent());
            this.stickerView.setIcons(Arrays.asList(new BitmapStickerIcon[]{closeIcon, scaleIcon, flipIcon}));
            this.stickerView.setBackgroundColor(Color.TRANSPARENT);
            // Stickers start unlocked so they can be moved right away. hidePanels locks them
            // again.
            this.stickerView.setLocked(false);
            this.stickerView.setConstrained(true);

            stickerView.setOnTouchListener(new StickerTouchListener(this));


            this.brightnessSeekBar = (SeekBar) findViewById(R.id.sb_bright);
            this.saturationSeekBar = (SeekBar) findViewById(R.id.sb_saturation);
            // Only the fields start at 0 and 50. The seek bars' own progress isn't set here, so
            // they keep whatever the layout gives them.
            this.brightness = 0;
            this.saturation = 50;
            this.brightnessBar = (LinearLayout) findViewById(R.id.topBar_Brightness);
            this.saturationBar = (LinearLayout) findViewById(R.id.topBar_Saturation);


            this.mainBar = (LinearLayout) findViewById(R.id.bottombar_Main);
            this.mainScroll = (ScrollView) findViewById(R.id.svMainOptions);
            this.textBar = (LinearLayout) findViewById(R.id.llTextOptions);
            this.fontStyleBar = (LinearLayout) findViewById(R.id.llFontStyle);
            // Opens with the main option list showing and both text bars hidden.
            this.fontStyleBar.setVisibility(View.GONE);
            this.textBar.setVisibility(View.GONE);
            this.mainScroll.setVisibility(View.VISIBLE);


            this.fontFamilies = getResources().getStringArray(R.array.family_names);
            this.fontGallery = (Gallery) findViewById(R.id.fontGalley);
            this.fontGallery.setAdapter(new FontAdapter(this, this.fontFamilies));
            this.fontGallery.setOnItemSelectedListener(this);
            // Opens the gallery on the font index left in the shared TextSettings.
            this.fontGallery.setSelection(TextSettings.fontIndex);
            findViewById(R.id.textBack).setOnClickListener(new TextBackClickListener(this));
            findViewById(R.id.btnTextAdd).setOnClickListener(new TextAddClickListener(this));
            findViewById(R.id.btnTextColor).setOnClickListener(new TextColorClickListener(this));

            findViewById(R.id.btnFontStyle).setOnClickListener(new FontStyleClickListener(this));
            findViewById(R.id.ok_bright).setOnClickListener(new BrightnessOkListener(this));

            findViewById(R.id.cancel_bright).setOnClickListener(new BrightnessCancelListener(this));

            findViewById(R.id.ok_saturation).setOnClickListener(new SaturationOkListener(this));

            findViewById(R.id.cancel_saturation).setOnClickListener(new SaturationCancelListener(this));

            findViewById(R.id.flip).setOnClickListener(new FlipClickListener(this));
            findViewById(R.id.brightness).setOnClickListener(new BrightnessTabListener(this));

            findViewById(R.id.saturation).setOnClickListener(new SaturationTabListener(this));

            Intent intent = getIntent();
            // Both extras are read through getExtras(), so starting this screen without extras
            // throws here and the rest of onCreate is skipped.
            photoIndex = intent.getExtras().getInt("index_photo");


            picturePath = intent.getExtras().getString("pic");
            photo = loadPhoto(picturePath);
            // This is the same object, not a copy: pixels written into photo in place, as
            // commitBrightness does, are also seen through originalPhoto.
            originalPhoto = photo;
            previewView = new PreviewView(this, photo);
            previewFrame.addView(previewView);


            // Output buffers the effect task cycles through
            effectBitmaps = new Bitmap[sampleCount];


            // One blank bitmap per slot with the photo's size and config, e.g. a 1000x750 photo
            // gives three 1000x750 buffers.
            for (int i = 0; i < sampleCount; i++) {
                effectBitmaps[i] = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), photo.getConfig());
            }
            // With effectIndex at 0 this adds (0 + 1) % 3 = 1, so the first filter run writes slot
            // 1.
            effectIndex += (effectIndex + 1) % sampleCount;


            this.brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
            this.saturationSeekBar.setOnSeekBarChangeListener(new SaturationSeekListener(this));

            // Decoded toward 30x30 through calculateInSampleSize, and this small bitmap is the
            // source of every gallery thumbnail. The same call also sets the static photoWidth,
            // photoHeight and photoMatrix.
            Bitmap loadPhotoBitmap = loadPhotoBitmap(picturePath);
            this.effectGallery = (Gallery) findViewById(R.id.myGallery1);
            this.effectGallery.setAdapter(new EffectAdapter(this, loadPhotoBitmap));
            this.effectGallery.setOnItemClickListener(new EffectItemClickListener(this));
            findViewById(R.id.effect).setOnClickListener(new EffectTabListener(this));
            findViewById(R.id.text).setOnClickListener(new TextTabListener(this));
            findViewById(R.id.save).setOnClickListener(new SaveClickListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the ad views and the Facebook interstitial, then quits the fonts thread with
     * quitSafely, which lets messages already due run before its looper stops.
     */
    @Override
    public void onDestroy() {
        if (this.admobBanner != null) {
            this.admobBanner.destroy();
        }
        if (this.fbBanner != null) {
            this.fbBanner.destroy();
            this.fbBanner = null;
        }
        if (this.fbInterstitial != null) {
            this.fbInterstitial.destroy();
            this.fbInterstitial = null;
        }
        if (fontHandler != null) {
            fontHandler.getLooper().quitSafely();
        }
        super.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            // The font is changed only while the current sticker is a TextSticker
            // instance. Selecting a font with any other sticker selected does nothing.
            if (position >= 0 && stickerView.getCurrentSticker() instanceof TextSticker) {
                TextSettings.fontIndex = position;
                loadFont(fontFamilies[TextSettings.fontIndex]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Pauses the AdMob banner and the StartApp ad along with the screen. The other ad objects get
     * no pause call.
     */
    @Override
    public void onPause() {
        if (this.admobBanner != null) {
            this.admobBanner.pause();
        }
        if (this.startAppAd != null) {
            this.startAppAd.onPause();
        }
        super.onPause();
    }

    /**
     * Resumes the AdMob banner and the StartApp ad before the superclass resumes.
     */
    @Override
    public void onResume() {
        if (this.admobBanner != null) {
            this.admobBanner.resume();
        }
        if (this.startAppAd != null) {
            this.startAppAd.onResume();
        }
        super.onResume();
    }


    /**
     * Builds the brightness pipeline on its own RenderScript context: the input allocation is made
     * from photo, the output has the same type, and the script reads one and writes the other. It
     * needs photo loaded first. Until it runs, brightnessFilter is null and commitBrightness does
     * nothing.
     */
    final void initBrightnessFilter() {
        brightnessScript = RenderScript.create(this);
        brightnessInput = Allocation.createFromBitmap(brightnessScript, photo, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        brightnessOutput = Allocation.createTyped(brightnessScript, brightnessInput.getType());
        brightnessFilter = new BrightnessScript(brightnessScript, getResources(), R.raw.brightness);
        brightnessFilter.setInput(brightnessInput);
        brightnessFilter.setOutput(brightnessOutput);
        brightnessFilter.setScript(brightnessFilter);
    }

    /**
     * Builds a second RenderScript context with one input made from photo and one output per
     * effectBitmaps slot, so it needs the slots that onCreate creates. While effectFilter is null,
     * FilterTask runs no filter.
     */
    final void initEffectFilter() {
        effectScript = RenderScript.create(this);
        effectInput = Allocation.createFromBitmap(effectScript, photo);
        effectOutputs = new Allocation[sampleCount];
        for (int i = 0; i < sampleCount; i++) {
            effectOutputs[i] = Allocation.createFromBitmap(effectScript, effectBitmaps[i]);
        }
        effectFilter = new EffectScript(effectScript);
    }

    /**
     * Starts one HandlerThread named "fonts" on first call and reuses its handler after that, so
     * font fetches from loadCurrentFont and loadFont run on that background thread.
     */
    private Handler getFontHandler() {
        if (fontHandler == null) {
            HandlerThread handlerThread = new HandlerThread("fonts");
            handlerThread.start();
            fontHandler = new Handler(handlerThread.getLooper());
        }
        return fontHandler;
    }

    /**
     * Same provider request as loadCurrentFont, but for the family passed in and reporting to
     * FontFamilyCallback. onItemSelected calls it when a font is picked while a text sticker is
     * selected.
     */
    private void loadFont(String family) {
        String query = new FontQuery(family).build();
        FontsContractCompat.requestFont(
                this,
                new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", query, R.array.com_google_android_gms_fonts_certs),
                new FontFamilyCallback(this),
                getFontHandler());
    }


    /**
     * Runs the brightness script once and copies its output into photo, overwriting those pixels
     * in place. Because originalPhoto is the same object, it changes too.
     */
    protected void commitBrightness() {
        if (brightnessFilter != null) {
            brightnessFilter.runFilter();
            brightnessOutput.copyTo(photo);
        }
    }

    /**
     * Each task does one effect run: its float argument goes to effectFilter, the result lands in
     * the current slot, and the slot index goes back to the UI thread for display. started records
     * whether doInBackground passed its cancel check, so a task cancelled mid-run can still show
     * its finished output.
     */
    private class FilterTask extends AsyncTask<Float, Integer, Integer> {
        Boolean started = false;

        private FilterTask() {
        }

        @Override
        protected Integer doInBackground(Float... values) {
            int i;
            // A task cancelled before it begins returns -1, which showResult ignores.
            if (!isCancelled()) {
                started = true;
                i = effectIndex;
                // Without effectFilter, neither the slot nor effectIndex changes, but i still
                // names that slot, so its current bitmap is shown.
                if (effectFilter != null) {
                    effectFilter.setValue(values[0]);
                    effectFilter.apply(effectInput, effectOutputs[i]);
                    effectOutputs[i].copyTo(effectBitmaps[i]);
                    // Advances only after the write, e.g. starting from onCreate's 1, successive
                    // runs use slots 1, 2, 0, 1.
                    effectIndex = (effectIndex + 1) % sampleCount;
                }
            } else {
                i = -1;
            }
            return i;
        }

        @Override
        protected void onPostExecute(Integer index) {
            showResult(index);
        }


        /**
         * PreviewView.setBitmap is called on the class, not on previewView. Removing and re-adding
         * previewView makes the frame lay it out and draw it again with the new bitmap.
         */
        void showResult(Integer index) {
            if (index != -1) {
                PreviewView.setBitmap(effectBitmaps[index]);
                previewFrame.removeView(previewView);
                previewFrame.addView(previewView);
            }
        }

        /**
         * startFilterTask cancels with false, so a running doInBackground finishes and this runs
         * in place of onPostExecute. started separates a finished run from one that never began
         * and returned -1.
         */
        @Override
        protected void onCancelled(Integer index) {
            if (started) {
                showResult(index);
            }
        }
    }

    /**
     * Adapter for the effect gallery. All 31 thumbnails, presets 0 to 30 of applyTintPreset, are
     * built up front from the small bitmap. Each position doubles as both the item and the id.
     */
    public class EffectAdapter extends BaseAdapter {
        ArrayList<Bitmap> thumbnails;
        Bitmap sourceBitmap = null;
        private Context context;
        int placeholderRes;

        public EffectAdapter(Context context, Bitmap bitmap) {
            this.context = context;
            sourceBitmap = bitmap;
            placeholderRes = R.drawable.box;
            buildThumbnails(sourceBitmap);
        }

        /**
         * Replaces the list on each call. Entry 0 is the source bitmap itself, not a copy.
         */
        public void buildThumbnails(Bitmap bitmap) {
            thumbnails = new ArrayList<>();
            for (int i = 0; i <= 30; i++) {
                thumbnails.add(applyTintPreset(bitmap, i));
            }
        }

        @Override
        public int getCount() {
            return thumbnails.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Makes a new ImageView on every call and doesn't reuse the recycled view argument.
            // Each cell is 180 by 150 pixels with 5 pixels of padding over the box drawable.
            ImageView imageView = new ImageView(context);
            imageView.setImageBitmap(thumbnails.get(position));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackgroundResource(placeholderRes);
            imageView.setLayoutParams(new Gallery.LayoutParams(180, 150));
            imageView.setPadding(5, 5, 5, 5);
            return imageView;
        }
    }

    /**
     * Starts whatever startWithAd stored. A positive request code uses startActivityForResult.
     * Otherwise pendingFinish decides whether this screen finishes after a plain startActivity.
     * Each path clears the pending intent after starting it, so a second call starts nothing. E.g.
     * saveBitmap passes code 0 and false, which starts the share screen and keeps the editor open.
     */
    public void launchPending() {

        if (pendingIntent != null) {
            if (pendingRequestCode > 0) {
                startActivityForResult(pendingIntent, pendingRequestCode);
                pendingIntent = null;
                pendingRequestCode = 0;
                try {
                    // Uses a fade transition. A failure here is printed and doesn't undo the
                    // launch that already happened.
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (pendingFinish) {
                    startActivity(pendingIntent);
                    pendingRequestCode = 0;
                    pendingIntent = null;
                    pendingFinish = false;
                    try {
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after the pending state is cleared, so the editor closes once the new
                    // screen has been started.
                    finish();
                } else {
                    startActivity(pendingIntent);
                    pendingRequestCode = 0;
                    pendingIntent = null;
                    pendingFinish = false;
                    try {
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // With no pending intent, nothing is started. The flag is read and nothing else
            // happens.
            pendingFinish.booleanValue();
        }
    }

    /**
     * Ad objects. loadInterstitialAd loads at most one interstitial network per creation of this
     * screen.
     */
    private StartAppAd startAppAd = null;
    private Banner startAppBanner = null;
    private com.google.android.gms.ads.AdView admobBanner = null;
    private com.google.android.gms.ads.InterstitialAd admobInterstitial = null;
    String admobAdId;
    private AdView fbBanner = null;
    private InterstitialAd fbInterstitial = null;
    String fbAdId;
    ConnectionChecker connectionChecker = null;
    int screenWidth;
    int screenHeight;
    /**
     * Deferred launch shared by startWithAd, which sets it, and launchPending, which starts it and
     * clears it.
     */
    Intent pendingIntent = null;
    int pendingRequestCode = 0;
    Boolean pendingFinish = false;
    /**
     * Appended to the ad unit keys in loadInterstitialAd, so this screen looks up units of its
     * own.
     */
    String screenTag = "PhotoEditorActivity";
    /**
     * Starts true. loadInterstitialAd sets it false when the chosen network has no ad unit id, and
     * startWithAd then skips the ad.
     */
    Boolean adsReady = true;


    /**
     * Creates an AdMob interstitial for admobAdId, which loadInterstitialAd sets first. Both
     * request variants name the test device from resources, and the network extras bundle is added
     * only when Global.useAdMobExtras is set.
     */
    public void loadAdMobInterstitial() {
        this.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        this.admobInterstitial.setAdUnitId(this.admobAdId);
        if (Global.useAdMobExtras) {
            this.admobInterstitial.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, Global.getAdMobExtras()).addTestDevice(getResources().getString(R.string.a_TestDeviceID)).build());
        } else {
            this.admobInterstitial.loadAd(new AdRequest.Builder().addTestDevice(getResources().getString(R.string.a_TestDeviceID)).build());
        }
        this.admobInterstitial.setAdListener(new PhotoEditorAdListener(this));
    }


    /**
     * Chooses by the shared Global.getInstance().adNetwork value, 1 for AdMob, 2 for Facebook and
     * 3 for StartApp, and loads only when that network and its interstitial are both enabled.
     * AdMob and Facebook need an ad unit keyed by their resource string plus screenTag, and a
     * missing or empty id sets adsReady false. StartApp needs no unit. When no branch matches,
     * nothing loads and adsReady keeps its value.
     */
    public void loadInterstitialAd() {
        if (Global.adSettings.isAdmobEnabled() && Global.getInstance().adNetwork == 1 && Global.adSettings.isAdmobInterstitialEnabled()) {
            AdUnit adUnit = Global.adUnits.get(getResources().getString(R.string.admob_inter) + this.screenTag);
            if (adUnit == null || adUnit.getId().equalsIgnoreCase("")) {
                this.adsReady = false;
                return;
            }
            this.admobAdId = adUnit.getId().trim();
            loadAdMobInterstitial();
            this.adsReady = true;
            return;
        } else if (Global.adSettings.isFacebookEnabled() && Global.getInstance().adNetwork == 2 && Global.adSettings.isFacebookInterstitialEnabled()) {
            AdUnit adUnit = Global.adUnits.get(getResources().getString(R.string.fb_inter) + this.screenTag);
            if (adUnit == null || adUnit.getId().equalsIgnoreCase("")) {
                this.adsReady = false;
                return;
            }
            this.fbAdId = adUnit.getId().trim();
            loadFbInterstitial();
            this.adsReady = true;
            return;
        } else if (Global.adSettings.isStartAppEnabled() && Global.getInstance().adNetwork == 3 && Global.adSettings.isStartAppInterstitialEnabled()) {
            loadStartAppAd();
            this.adsReady = true;
            return;
        } else {
            return;
        }
    }

    /**
     * Creates a Facebook interstitial for fbAdId, which loadInterstitialAd sets first, and
     * attaches its listener before loadAd.
     */
    public void loadFbInterstitial() {
        this.fbInterstitial = new InterstitialAd(this, this.fbAdId);
        this.fbInterstitial.setAdListener(new FbInterstitialListener(this));
        this.fbInterstitial.loadAd();
    }

    /**
     * Loads a StartApp ad in automatic mode, and load events go to PhotoEditorStartAdListener.
     */
    public void loadStartAppAd() {
        this.startAppAd = new StartAppAd(this);
        this.startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, new PhotoEditorStartAdListener(this));
    }

    /**
     * Opens the colour chooser titled from title_font_color. The picked colour goes to
     * ColorPickListener.
     */
    public void showColorDialog() {
        ColorChooserDialog colorChooserDialog = new ColorChooserDialog(this);
        colorChooserDialog.setTitle(getResources().getString(R.string.title_font_color));
        colorChooserDialog.setColorListener(new ColorPickListener(this));


        colorChooserDialog.show();
    }


    /**
     * Decodes the full photo with a sample size chosen from the file's length, then returns it
     * turned upright. In those units, 50 or less gives 1, 51 to 250 gives 2, 251 to 1499 gives 4,
     * 1500 to 2999 gives 8, 3000 to 4500 gives 12, and anything larger gives 16. E.g. a
     * 3,200,000-byte file is 320 units and picks 4. A missing file measures 0 and gets 1.
     */
    public Bitmap loadPhoto(String path) {
        // Sample size grows with the file size, counted in units of 10,000 bytes
        long fileSize = folderSize(new File(path)) / 10000;
        int sampleSize = 1;
        if (fileSize > 50) {
            if (fileSize > 50 && fileSize <= 250) {
                sampleSize = 2;
            } else if (fileSize > 250 && fileSize < 1500) {
                sampleSize = 4;
            } else if (fileSize >= 1500 && fileSize < 3000) {
                sampleSize = 8;
            } else if (fileSize >= 3000 && fileSize <= 4500) {
                sampleSize = 12;
            } else if (fileSize >= 4500) {
                sampleSize = 16;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // EXIF orientation 3 rotates by 180, 6 by 90 and 8 by 270. Any other value, including the
        // mirrored ones, leaves the pixels unrotated. A missing tag, or EXIF that can't be read,
        // reads as 1, meaning normal.
        int orientation = exifInterface == null ? ExifInterface.ORIENTATION_NORMAL : exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        Matrix matrix = new Matrix();
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180.0f);
            return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90.0f);
            return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270.0f);
            return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        } else {
            // The unrotated case still goes through createBitmap with an identity rotation, so
            // every branch returns the same way.
            matrix.postRotate(0.0f);
            return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        }
    }


    /**
     * Two-pass decode: the first pass, with inJustDecodeBounds, reads only the size,
     * calculateInSampleSize picks a power-of-two reduction toward 30x30, and the second pass
     * decodes the pixels. The EXIF rotation is then applied, and the result's size and the matrix
     * are stored in the static fields. If EXIF can't be read, the unrotated decode is returned and
     * the static fields keep their old values.
     */
    public Bitmap loadPhotoBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, 30, 30);
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inJustDecodeBounds = false;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        try {
            // Unlike loadPhoto, the missing-tag default here is ORIENTATION_UNDEFINED. Either way
            // no rotation is applied, and neither are the mirrored values.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90.0f);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180.0f);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270.0f);
            }
            decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            photoWidth = decoded.getWidth();
            photoHeight = decoded.getHeight();
            photoMatrix = matrix;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return decoded;
    }

    /**
     * Doubles the sample size while both half-sides, divided by it, stay above the requested
     * sizes, and stops once either reaches its limit. E.g. 4000x3000 against 30x30 gives halves
     * 2000 and 1500. At 32 these are 62 and 46, still above 30, so it doubles to 64, where 1500/64
     * = 23, and 64 is returned. An image no larger than the request on both sides gets 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            inSampleSize = 1;
            while (true) {
                if (halfHeight / inSampleSize <= reqHeight || halfWidth / inSampleSize <= reqWidth) {
                    break;
                }
                inSampleSize *= 2;
            }
        } else {
            inSampleSize = 1;
        }
        return inSampleSize;
    }

    /**
     * A plain file gives its length, and a null or missing path gives 0. A directory is walked
     * breadth first through a queue, adding the length of every entry at every depth, subdirectory
     * entries included. Empty or unlistable directories add nothing.
     */
    public long folderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        if (!file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        LinkedList<File> queue = new LinkedList<>();
        queue.add(file);
        while (!queue.isEmpty()) {
            File dir = queue.remove(0);
            if (dir.exists()) {
                File[] listFiles = dir.listFiles();
                if (!(listFiles == null || listFiles.length == 0)) {
                    for (File child : listFiles) {
                        size += child.length();
                        if (child.isDirectory()) {
                            queue.add(child);
                        }
                    }
                } else {
                    continue;
                }
            }
        }
        return size;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG, named by the current time in yyyy-MM-dd_HH-mm-ss
     * form, in a folder named after the app on external storage. It then asks the media scanner to
     * index the file, stores the path in Global.savedImagePath and opens ShareImageActivity. The
     * folder isn't created here, so if it's absent FileOutputStream throws FileNotFoundException
     * and nothing is saved or opened.
     */
    void saveBitmap(Bitmap bitmap) {
        try {
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStorageDirectory());
            sb.append("/");
            sb.append(getResources().getString(R.string.app_name));
            sb.append("/");
            sb.append(simpleDateFormat.format(date));
            sb.append(".jpeg");
            String path = sb.toString();
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            File file = new File(path);
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(file));
            sendBroadcast(intent);
            Intent shareIntent = new Intent(getApplicationContext(), ShareImageActivity.class);
            Global.savedImagePath = path;
            if (this.connectionChecker.isConnected()) {
                // Passes code 0 and no finish, so launchPending starts the share screen with a
                // plain startActivity and the editor stays open.
                startWithAd(shareIntent, 0, false);
            } else {
                startActivity(shareIntent);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a gallery position to a look. Preset 0, and any value outside 0 to 30, returns the
     * input object unchanged. Preset 2 returns a grayscale copy. Every other preset tints with a
     * fixed colour through tintBitmap. The order matches the EffectAdapter positions.
     */
    public Bitmap applyTintPreset(Bitmap bitmap, int preset) {
        switch (preset) {
            case 0:
                return bitmap;
            case 1:
                return tintBitmap(bitmap, Color.rgb(213, 216, 220));
            case 2:
                return desaturate(bitmap);
            case 3:
                return tintBitmap(bitmap, Color.LTGRAY);
            case 4:
                return tintBitmap(bitmap, Color.rgb(250, 219, 216));
            case 5:
                return tintBitmap(bitmap, Color.rgb(245, 183, 177));
            case 6:
                return tintBitmap(bitmap, Color.rgb(241, 148, 138));
            case 7:
                return tintBitmap(bitmap, Color.rgb(232, 218, 239));
            case 8:
                return tintBitmap(bitmap, Color.rgb(210, 180, 222));
            case 9:
                return tintBitmap(bitmap, Color.rgb(187, 143, 206));
            case 10:
                return tintBitmap(bitmap, Color.rgb(214, 234, 248));
            case 11:
                return tintBitmap(bitmap, Color.rgb(174, 214, 241));
            case 12:
                return tintBitmap(bitmap, Color.rgb(133, 193, 233));
            case 13:
                return tintBitmap(bitmap, Color.rgb(208, 236, 231));
            case 14:
                return tintBitmap(bitmap, Color.rgb(162, 217, 206));
            case 15:
                return tintBitmap(bitmap, Color.rgb(115, 198, 182));
            case 16:
                return tintBitmap(bitmap, Color.rgb(213, 245, 227));
            case 17:
                return tintBitmap(bitmap, Color.rgb(171, 235, 198));
            case 18:
                return tintBitmap(bitmap, Color.rgb(130, 224, 170));
            case 19:
                return tintBitmap(bitmap, Color.rgb(253, 235, 208));
            case 20:
                return tintBitmap(bitmap, Color.rgb(250, 215, 160));
            case 21:
                return tintBitmap(bitmap, Color.rgb(248, 196, 113));
            case 22:
                return tintBitmap(bitmap, Color.rgb(246, 221, 204));
            case 23:
                return tintBitmap(bitmap, Color.rgb(237, 187, 153));
            case 24:
                return tintBitmap(bitmap, Color.rgb(229, 152, 102));
            case 25:
                return tintBitmap(bitmap, Color.rgb(234, 237, 237));
            case 26:
                return tintBitmap(bitmap, Color.rgb(213, 219, 219));
            case 27:
                return tintBitmap(bitmap, Color.rgb(191, 201, 202));
            case 28:
                return tintBitmap(bitmap, Color.rgb(214, 219, 223));
            case 29:
                return tintBitmap(bitmap, Color.rgb(174, 182, 191));
            case 30:
                return tintBitmap(bitmap, Color.rgb(133, 146, 158));
            default:
                return bitmap;
        }
    }

    /**
     * Copies the input to a mutable ARGB_8888 bitmap and draws the copy onto itself through a
     * colour matrix with saturation 0. The input stays as it was and the gray copy is returned.
     */
    private Bitmap desaturate(Bitmap bitmap) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setColorFilter(colorMatrixColorFilter);
        new Canvas(copy).drawBitmap(copy, 0.0f, 0.0f, paint);
        return copy;
    }

    /**
     * Cancels the previous task without interrupting it and starts a new one with the given value.
     * With AsyncTask's default serial executor, the tasks run one after another.
     */
    void startFilterTask(float value) {
        if (this.filterTask != null) {
            this.filterTask.cancel(false);
        }
        this.filterTask = new FilterTask();
        this.filterTask.execute(value);
    }

    /**
     * Crops one pixel off the right and bottom, e.g. 120x90 becomes 119x89, then redraws the crop
     * onto itself through a LightingColorFilter. The filter multiplies each channel by the tint's
     * channel over 255 and adds 1. With tint (250, 219, 216), a pixel (100, 100, 100) becomes
     * about (99, 87, 86).
     */
    public Bitmap tintBitmap(Bitmap bitmap, int color) {
        Bitmap tinted = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - 1, bitmap.getHeight() - 1);
        Paint paint = new Paint();
        paint.setColorFilter(new LightingColorFilter(color, 1));
        Canvas canvas = new Canvas(tinted);
        canvas.drawBitmap(tinted, 0.0f, 0.0f, paint);
        canvas.save();
        canvas.restore();
        return tinted;
    }

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float scale, float radius) {
        // Both sides are scaled before blurring: 1000x800 with scale 0.4 becomes 400x320.
        // The result keeps the reduced size.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), false);
        // A separate copy of the scaled bitmap serves as the output buffer, so the blur doesn't
        // write over its own input.
        Bitmap blurred = Bitmap.createBitmap(scaled);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation input = Allocation.createFromBitmap(rs, scaled);
        Allocation output = Allocation.createFromBitmap(rs, blurred);
        // ScriptIntrinsicBlur takes radii above 0 and up to 25.
        blur.setRadius(radius);
        blur.setInput(input);
        blur.forEach(output);
        output.copyTo(blurred);
        // The context is destroyed only after the output has been copied back, since both
        // allocations belong to it.
        rs.destroy();
        return blurred;
    }

    /**
     * Shows the current network's interstitial if it has loaded, or launches the pending intent at
     * once if not; when an ad is shown, launchPending isn't called here. If the current network is
     * disabled, it launches directly and leaves the network unchanged. When enabled in settings,
     * StartApp's automatic interstitial is switched off for the duration and back on at the end.
     */
    public void showInterstitialAd() {
        if (Global.adSettings.isStartAppAutoInterstitialEnabled()) {
            StartAppAd.disableAutoInterstitial();
        }
        // Show the current network's ad, then rotate to the next enabled network
        if (Global.getInstance().adNetwork == 1 && Global.adSettings.isAdmobEnabled() && Global.adSettings.isAdmobInterstitialEnabled()) {
            if (this.admobInterstitial == null || !this.admobInterstitial.isLoaded()) {
                launchPending();
            } else {
                this.admobInterstitial.show();
            }
            // Two steps: the first moves 1 to 2 when Facebook is on, and the second acts only if
            // the value is still 1, moving it to 3 when StartApp is on. E.g. with Facebook off and
            // StartApp on, 1 becomes 3.
            Global.getInstance().adNetwork = Global.getInstance().adNetwork == 1 && Global.adSettings.isFacebookEnabled().booleanValue() && Global.adSettings.isFacebookInterstitialEnabled().booleanValue() ? 2 : Global.getInstance().adNetwork;
            Global.getInstance().adNetwork = Global.getInstance().adNetwork == 1 && Global.adSettings.isStartAppEnabled().booleanValue() && Global.adSettings.isStartAppInterstitialEnabled().booleanValue() ? 3 : Global.getInstance().adNetwork;
        } else if (Global.getInstance().adNetwork == 2 && Global.adSettings.isFacebookEnabled().booleanValue() && Global.adSettings.isFacebookInterstitialEnabled().booleanValue()) {
            if (this.fbInterstitial == null || !this.fbInterstitial.isAdLoaded()) {
                launchPending();
            } else {
                this.fbInterstitial.show();
            }
            // From 2, StartApp is preferred and gives 3. Only if that fails does the next line
            // move to 1 when AdMob is on. Otherwise the value stays 2.
            Global.getInstance().adNetwork = Global.getInstance().adNetwork == 2 && Global.adSettings.isStartAppEnabled().booleanValue() && Global.adSettings.isStartAppInterstitialEnabled().booleanValue() ? 3 : Global.getInstance().adNetwork;
            Global.getInstance().adNetwork = Global.getInstance().adNetwork == 2 && Global.adSettings.isAdmobEnabled().booleanValue() && Global.adSettings.isAdmobInterstitialEnabled().booleanValue() ? 1 : Global.getInstance().adNetwork;
        } else if (Global.getInstance().adNetwork == 3 && Global.adSettings.isStartAppEnabled().booleanValue() && Global.adSettings.isStartAppInterstitialEnabled().booleanValue()) {
            if (this.startAppAd == null || !this.startAppAd.isReady()) {
                launchPending();
            } else {
                this.startAppAd.showAd(new PhotoEditorAdDisplayListener(this));
            }
            // From 3, AdMob is preferred and gives 1, then Facebook gives 2, so the rotation order
            // is 1, 2, 3 over enabled networks.
            Global.getInstance().adNetwork = Global.getInstance().adNetwork == 3 && Global.adSettings.isAdmobEnabled().booleanValue() && Global.adSettings.isAdmobInterstitialEnabled().booleanValue() ? 1 : Global.getInstance().adNetwork;
            Global.getInstance().adNetwork = Global.getInstance().adNetwork == 3 && Global.adSettings.isFacebookEnabled().booleanValue() && Global.adSettings.isFacebookInterstitialEnabled().booleanValue() ? 2 : Global.getInstance().adNetwork;
        } else {
            launchPending();
        }
        if (Global.adSettings.isStartAppAutoInterstitialEnabled()) {
            StartAppAd.enableAutoInterstitial();
        }
    }

    /**
     * Stores the intent, request code and finish flag, then either shows an interstitial or
     * launches at once. It calls showInterstitialAd only when there is a connection, at least one
     * network has both its own switch and its interstitial switch on, and adsReady is true. In
     * every other case launchPending runs directly. An exception is printed and leaves the stored
     * intent unlaunched.
     */
    public void startWithAd(Intent intent, int requestCode, boolean finish) {
        try {
            this.pendingIntent = intent;
            this.pendingRequestCode = requestCode;
            this.pendingFinish = finish;
            if (this.connectionChecker.isConnected()) {
                if ((!Global.adSettings.isFacebookInterstitialEnabled().booleanValue() || !Global.adSettings.isFacebookEnabled().booleanValue()) && ((!Global.adSettings.isStartAppInterstitialEnabled().booleanValue() || !Global.adSettings.isStartAppEnabled().booleanValue()) && (!Global.adSettings.isAdmobInterstitialEnabled().booleanValue() || !Global.adSettings.isAdmobEnabled().booleanValue()))) {
                    launchPending();
                } else if (this.adsReady.booleanValue()) {
                    showInterstitialAd();
                } else {
                    launchPending();
                }
            } else {
                launchPending();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
