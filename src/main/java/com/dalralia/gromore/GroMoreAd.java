package com.dalralia.gromore;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/** Starts the ad SDK and sends the ad classes' events to JavaScript. */
public class GroMoreAd {

    public static void initSDK(Activity activity) {
        // The SDK gets the application context, which outlives this activity.
        TTAdSdk.init(activity.getApplicationContext(), new TTAdConfig.Builder()
                .appName(activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString())
                .build());
    }

    /** Sends the event with no payload; it is dropped while JavaScript is not running. */
    public static void sentEventToJS(ReactContext context, String eventName) {
        if (context.hasActiveReactInstance()) {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, null);
        }
    }
}
