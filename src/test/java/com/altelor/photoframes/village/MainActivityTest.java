/*
 * Drives the home screen under Robolectric: each test gets a freshly set-up MainActivity, clicks
 * its buttons and takes the started intents from the shadow activity. Camera and gallery answers
 * go back through receiveResult. The test registers the bytes behind the returned Uri with the
 * shadow content resolver, then checks that the cut editor gets a file with the same bytes. The
 * consent tests set the mode through the menu's dialog. They then build a PhotoEditorActivity and
 * read the AdMob extras of its interstitial request to see which mode took effect.
 */
package com.altelor.photoframes.village;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.PopupMenu;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for every test method, so each test starts with its own activity,
     * already taken through the lifecycle by setup().
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    Intent click(int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so it gives null when the click
        // started nothing, and a later call sees only newer starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    // The picture the other app hands back is copied to a file the cut editor opens.
    void assertCutEditorOpensWith(byte[] picture) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CutEditorActivity.class.getName(), next.getComponent().getClassName());
        // The path comes from the "pic" extra; comparing every byte shows the picture was copied
        // unchanged, not decoded and re-encoded.
        assertArrayEquals(picture, Files.readAllBytes(new File(next.getStringExtra("pic")).toPath()));
    }

    @Test
    public void startsWithGlobalAndFolders() {
        assertTrue(Global.getInstance().adNetwork == 1 && Global.adSettings.isAdmobEnabled());
        assertTrue(new File(Global.savedImagesPath).isDirectory());
        // Each of these folders is expected to hold exactly three entries right after the first
        // start.
        assertEquals(3, new File(Global.templatePath).list().length);
        assertEquals(3, new File(Global.albumPath).list().length);
        assertEquals(3, new File(Global.backgroundAlbumPath).list().length);
    }

    @Test
    public void cameraPictureOpensCutEditor() throws Exception {
        Intent camera = click(R.id.btnCamera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture result comes back with null data, so the picture can only be found at the
        // output Uri the activity keeps in cameraUri.
        assertEquals(activity.cameraUri, output);
        byte[] picture = {1, 2, 3};
        // From here on, opening that Uri through the content resolver yields exactly these bytes.
        shadowOf(activity.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(picture));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertCutEditorOpensWith(picture);
    }

    @Test
    public void galleryPickOpensCutEditorAndCancelOpensNothing() throws Exception {
        Intent pick = click(R.id.btnGallery);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // A cancelled pick must start nothing; the pick intent itself was already taken off the
        // queue by click.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Uri uri = Uri.parse("content://gallery/7");
        byte[] picture = {4, 5};
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        // On OK the picked picture arrives as the data Uri of the result intent.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertCutEditorOpensWith(picture);
    }

    @Test
    public void albumAndNameEditorButtons() {
        Intent album = click(R.id.btnAlbum);
        assertEquals(ViewAlbumActivity.class.getName(), album.getComponent().getClassName());
        // Choice 1 is the album mode that, in ScreensTest, shares the picked picture instead of
        // returning it.
        assertEquals(1, album.getIntExtra("choice", 0));
        assertEquals(Global.savedImagesPath, album.getStringExtra("path"));
        assertEquals(NameEditorActivity.class.getName(), click(R.id.btnName).getComponent().getClassName());
    }

    // Menu, then its item loads the consent form, which shows once loaded: 0 personalised, 1 non-personalised.
    void chooseInConsentForm(int item) {
        click(R.id.btnMenu);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the first item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        // The dialog is looked up only after pending main-thread work has run.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    Bundle adMobExtrasOfNextRequest() {
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class).setup().get();
        // Both fields are private, so they are read by reflection: the editor's interstitial and
        // the AdRequest it holds.
        Object request = ReflectionHelpers.getField(ReflectionHelpers.getField(editor, "admobInterstitial"), "request");
        // getNetworkExtrasBundle gives null when the request carries no extras for that adapter.
        return ((AdRequest) request).getNetworkExtrasBundle(AdMobAdapter.class);
    }

    @Test
    public void consentChoiceSetsAdMode() {
        chooseInConsentForm(1);
        assertEquals("1", adMobExtrasOfNextRequest().getString("npa"));
        chooseInConsentForm(0);
        // Going back to personalised must drop the extras bundle altogether, not just change npa.
        assertNull(adMobExtrasOfNextRequest());
    }

    @Test
    public void adManagerGivesEarlierEnabledNetworksTheSlots() {
        Properties settings = new Properties();
        settings.setProperty("facebook", "true");
        settings.setProperty("facebook.primary", "true");
        settings.setProperty("startapp", "true");
        settings.setProperty("startapp.primary", "true");
        settings.setProperty("startapp.secondary", "true");
        // admob.primary is set while admob itself stays off, so it must not take a slot: the first
        // goes to 2 and the second to 3.
        settings.setProperty("admob.primary", "true");
        AdManager manager = new AdManager(activity);
        manager.applyConfig(new Helpers.AdConfig(settings));
        assertEquals(2, manager.firstPriority);
        assertEquals(3, manager.secondPriority);
        settings.setProperty("admob", "true");
        manager.applyConfig(new Helpers.AdConfig(settings));
        // Turning admob on afterwards still leaves the first slot at 2.
        assertEquals(2, manager.firstPriority);
    }
}
