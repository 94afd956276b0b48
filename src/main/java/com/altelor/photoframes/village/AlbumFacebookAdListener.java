/*
 * Facebook ad callback for the album screen that answers any error by passing the stored layout to
 * ViewAlbumActivity.showFallbackBanner. Load, click and impression events do nothing.
 */
package com.altelor.photoframes.village;

import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class AlbumFacebookAdListener implements AdListener {
    final ViewAlbumActivity activity;
    final LinearLayout layout;

    AlbumFacebookAdListener(ViewAlbumActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The adError details are not inspected, so every kind of failure leads to the same
        // fallback.
        activity.showFallbackBanner(layout);
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
