/*
 * Start screen that gets a photo from the camera or the system picker and passes it to
 * CutEditorActivity. Its other buttons each get their own listener, and a menu leads to the ads
 * privacy consent form. Request 1 opens the picture at the stored cameraUri, and request 2 opens
 * the URI returned by the picker. The picture is first copied to a cache file, and the editor
 * receives that file's path. The consent choice is kept in Global.useAdMobExtras, which later ad
 * requests read.
 */
package com.altelor.photoframes.village;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.PopupMenu;

import com.google.ads.consent.ConsentForm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends Activity {
    public static final String TAG = "MainActivity";
    Uri cameraUri;
    ConsentForm consentForm;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnCamera).setOnClickListener(new CameraCaptureListener(this));
        findViewById(R.id.btnGallery).setOnClickListener(new MainEditListener(this));
        findViewById(R.id.btnAlbum).setOnClickListener(new MainAlbumListener(this));
        findViewById(R.id.btnName).setOnClickListener(new MainNameEditorListener(this));
        findViewById(R.id.btnMenu).setOnClickListener(new MainActionListener(this));
    }

    public void startEditing() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any image MIME type is accepted, and the answer comes back as request 2.
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result does nothing. Request 2 also needs the returned intent,
        // because it carries the picture's URI.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            openCutEditor(cameraUri);
        } else if (requestCode == 2 && data != null) {
            openCutEditor(data.getData());
        }
    }

    // Copies the picture to a file of the app's own, since the cut editor reads it by path.
    private void openCutEditor(Uri uri) {
        // The fixed file name means each new picture replaces the previous copy.
        File file = new File(getCacheDir(), "picture.jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            Helpers.copy(in, out);
            Intent intent = new Intent(this, CutEditorActivity.class);
            intent.putExtra("pic", file.getAbsolutePath());
            startActivity(intent);
        } catch (Exception e) {
            // An unreadable URI or a failed copy is printed, and the editor is not opened.
            e.printStackTrace();
        }
    }

    /**
     * The menu holds a single item, and its listener handles a click on any item the same way.
     */
    public void showMainMenu() {
        PopupMenu menu = new PopupMenu(this, findViewById(R.id.btnMenu));
        menu.getMenu().add("Ads privacy");
        menu.setOnMenuItemClickListener(new MainMenuListener(this));
        menu.show();
    }

    void loadConsentForm() {
        consentForm = new ConsentForm(this, new MainConsentListener(this));
        consentForm.load();
    }

    public void showConsentForm() {
        // consentForm is null until loadConsentForm runs, so this call must come after a load.
        consentForm.show();
    }

    public void showPersonalizedAds() {
        Global.useAdMobExtras = false;
    }

    /**
     * Sets the flag CutEditorActivity checks before it attaches the npa extras to AdMob requests.
     */
    public void showNonPersonalizedAds() {
        Global.useAdMobExtras = true;
    }
}
