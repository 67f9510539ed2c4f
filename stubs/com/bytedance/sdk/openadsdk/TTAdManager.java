package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Stand-in for the ad SDK (an ad service, not served): only the members the app calls. */
public class TTAdManager {
    public TTAdNative createAdNative(Activity activity) {
        return new TTAdNative(activity);
    }
}
