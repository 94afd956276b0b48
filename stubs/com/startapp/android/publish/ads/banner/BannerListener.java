// Stand-in for the StartApp banner listener.
package com.startapp.android.publish.ads.banner;

import android.view.View;

public interface BannerListener {
    void onReceiveAd(View v);

    void onFailedToReceiveAd(View v);

    void onClick(View v);
}
