/*
 * Banner callback for the album screen that passes its layout to
 * ViewAlbumActivity.showFallbackBanner when the banner fails to load. Receive and click events do
 * nothing.
 */
package com.altelor.photoframes.village;

import android.view.View;
import android.widget.LinearLayout;

import com.startapp.android.publish.ads.banner.BannerListener;

class AlbumBannerListener implements BannerListener {
    final ViewAlbumActivity activity;
    final LinearLayout layout;

    AlbumBannerListener(ViewAlbumActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onReceiveAd(View view) {
    }

    @Override
    public void onFailedToReceiveAd(View view) {
        activity.showFallbackBanner(layout);
    }

    @Override
    public void onClick(View view) {
    }
}
