/*
 * Each switch reads one property key and parses it with Boolean.valueOf, which gives true only for
 * the text true in any letter case; a missing key or any other value reads as false. The
 * no-argument constructor starts from empty properties, so every switch is false. The other
 * constructor keeps the given Properties object itself, so later changes to it show up in the
 * switches.
 */
package helpers;

import java.util.Properties;

/**
 * The ad switches of the settings file (assets/ads.properties).
 */
public class AdsConfig {
    protected Properties settings;

    public AdsConfig() {
        this(new Properties());
    }

    public AdsConfig(Properties settings) {
        this.settings = settings;
    }

    /**
     * For example, TRUE gives true, while yes or 1 give false.
     */
    protected Boolean is(String key) {
        return Boolean.valueOf(settings.getProperty(key));
    }

    public Boolean isAdmobEnabled() {
        return is("admob");
    }

    public Boolean isAdmobInterstitialEnabled() {
        return is("admob.interstitial");
    }

    public Boolean isFacebookEnabled() {
        return is("facebook");
    }

    public Boolean isFacebookInterstitialEnabled() {
        return is("facebook.interstitial");
    }

    public Boolean isStartAppEnabled() {
        return is("startapp");
    }

    public Boolean isStartAppInterstitialEnabled() {
        return is("startapp.interstitial");
    }

    public Boolean isStartAppAutoInterstitialEnabled() {
        return is("startapp.auto_interstitial");
    }
}
