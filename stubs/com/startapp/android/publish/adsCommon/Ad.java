// Stand-in for the StartApp ad base.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
