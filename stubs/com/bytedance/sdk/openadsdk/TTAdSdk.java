package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the ad SDK (an ad service, not served): only the members the app calls. It serves placeholder ads. */
public class TTAdSdk {
    private static TTAdManager manager;

    public static void init(Context context, TTAdConfig config) {
        manager = new TTAdManager();
    }

    /** The manager that init made; null before init, as the real SDK leaves it unusable then. */
    public static TTAdManager getAdManager() {
        return manager;
    }
}
