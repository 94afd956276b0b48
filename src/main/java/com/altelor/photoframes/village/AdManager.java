/*
 * Holds the ad configuration and turns it into two slot numbers, firstPriority and secondPriority,
 * where 1, 2 and 3 stand for AdMob, Facebook and the third network. applyConfig fills those slots
 * and then starts the SDK of each enabled network that has one, AdMob and Facebook. The
 * constructor only stores the context and builds a helper, so applyConfig must run before the
 * slots or SDKs are ready.
 */
package com.altelor.photoframes.village;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

public class AdManager {
    Context context;

    public Helpers.AdConfig config;

    /**
     * 0 means no network holds the slot. Each assignment below keeps a nonzero value, so a slot
     * set by an earlier applyConfig call survives later calls.
     */
    int firstPriority = 0;
    int secondPriority = 0;

    Helpers.AdHelper helper = null;

    public AdManager(Context context) {
        this.context = context;

        helper = new Helpers.AdHelper(context);
    }

    public void applyConfig(Helpers.AdConfig config) {
        this.config = config;

        // A null config is still stored, but the slots stay as they were and no SDK is started.
        if (this.config == null)
            return;

        // The first enabled network that is marked for a slot takes that slot (1, 2 or 3).
        firstPriority = (firstPriority == 0 && this.config.isAdmobPrimary() && this.config.isAdmobEnabled()) ? 1 : firstPriority;
        secondPriority = (secondPriority == 0 && this.config.isAdmobSecondary() && this.config.isAdmobEnabled()) ? 1 : secondPriority;

        firstPriority = (firstPriority == 0 && this.config.isFacebookPrimary() && this.config.isFacebookEnabled()) ? 2 : firstPriority;
        secondPriority = (secondPriority == 0 && this.config.isFacebookSecondary() && this.config.isFacebookEnabled()) ? 2 : secondPriority;

        firstPriority = (firstPriority == 0 && this.config.isThirdNetworkPrimary() && this.config.isThirdNetworkEnabled()) ? 3 : firstPriority;
        secondPriority = (secondPriority == 0 && this.config.isThirdNetworkSecondary() && this.config.isThirdNetworkEnabled()) ? 3 : secondPriority;

        // SDK start-up follows only the enabled flags, not the slots. An enabled AdMob is started
        // even when it holds neither slot.
        if (this.config.isAdmobEnabled())
            initAdMob();

        if (this.config.isFacebookEnabled())
            AudienceNetworkAds.initialize(context);
    }

    private void initAdMob() {
        MobileAds.initialize(context, config.getAdmobAppId());
    }
}
