// Stand-in for the AdMob ad request: keeps its network extras and test devices.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequest {
    final Map<Class<?>, Bundle> extras = new HashMap<>();
    final List<String> testDevices = new ArrayList<>();

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return extras.get(adapterClass);
    }

    public static class Builder {
        final AdRequest request = new AdRequest();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle bundle) {
            request.extras.put(adapterClass, bundle);
            return this;
        }

        public Builder addTestDevice(String id) {
            request.testDevices.add(id);
            return this;
        }

        /**
         * Returns the one request, so later builder calls change it; AdMob builds a new one.
         */
        public AdRequest build() {
            return request;
        }
    }
}
