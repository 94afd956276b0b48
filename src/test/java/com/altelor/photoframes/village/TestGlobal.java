/*
 * Robolectric runs a class named Test plus the application class name, in the same package, as the
 * application under test. This one registers a package and content provider for downloadable
 * fonts, then runs the app's own startup.
 */
package com.altelor.photoframes.village;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.support.v4.content.res.FontResourcesParserCompat;

import com.google.android.gms.fonts.FontsProvider;

import org.robolectric.Robolectric;

// The host's part: the fonts provider app is installed before the app starts
public class TestGlobal extends Global {
    @Override
    public void onCreate() {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.google.android.gms.fonts";
        provider.packageName = "com.google.android.gms";
        PackageInfo info = new PackageInfo();
        info.packageName = provider.packageName;
        info.providers = new ProviderInfo[]{provider};
        // The certificate, read as FontsContractCompat reads it
        byte[] cert = FontResourcesParserCompat.readCerts(getResources(), R.array.com_google_android_gms_fonts_certs).get(0).get(0);
        // The signature is the app's own listed certificate, so the fonts library accepts this
        // package as the provider.
        info.signatures = new Signature[]{new Signature(cert)};
        shadowOf(getPackageManager()).installPackage(info);
        // The provider is served under the same authority that is listed in the installed package.
        Robolectric.setupContentProvider(FontsProvider.class, provider.authority);
        // Runs last, so the provider is in place before any startup code asks for fonts.
        super.onCreate();
    }
}
