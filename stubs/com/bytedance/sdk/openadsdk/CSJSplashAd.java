package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

/** Stand-in for the ad SDK (an ad service, not served): only the members the app calls. The splash's view is the placeholder; tapping it closes the splash. */
public class CSJSplashAd {
    private final View splashView;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        splashView = PlaceholderAd.view(context, () -> {
            if (listener != null) {
                listener.onSplashAdClose(this, 1);
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationSplashManager getMediationManager() {
        // destroy does nothing here, so no resources are released.
        return () -> { };
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
