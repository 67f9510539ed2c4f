/*
 * Each method hops to the UI thread, builds its ad object on the first call and then shows it. The
 * three fields are read and written only inside those UI-thread lambdas, so they need no locking.
 */
package com.dalralia.gromore;

import com.dalralia.gromore.chaping.Chaping;
import com.dalralia.gromore.splash.Splash;
import com.dalralia.gromore.video.RewardVideo;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;

/**
 * Shows the splash, the interstitial (Chaping) and the reward video. Each ad object is made on
 * first use, which starts its load, and kept, so later shows reuse its slot.
 */
public class RNGroMoreAdModule extends ReactContextBaseJavaModule {
    private Splash mSplash;
    private Chaping mChaping;
    private RewardVideo mRewardVideo;

    public RNGroMoreAdModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNGroMoreAd";
    }

    @ReactMethod
    public void showSplashAd(String adUnitId, String doudiAdName, String doudiAdId) {
        // React methods arrive off the main thread, so the ad object is built and shown inside
        // runOnUiThread.
        UiThreadUtil.runOnUiThread(() -> {
            // Only the first call's adUnitId and doudi arguments are used. A later call with other
            // values still shows the first slot.
            if (mSplash == null) {
                mSplash = new Splash(getReactApplicationContext(), adUnitId, doudiAdName, doudiAdId);
            }
            mSplash.showSplashAd();
        });
    }

    @ReactMethod
    public void showChapingAd(String adUnitId) {
        UiThreadUtil.runOnUiThread(() -> {
            // Like the splash: the adUnitId of the first call is the one kept.
            if (mChaping == null) {
                mChaping = new Chaping(getReactApplicationContext(), adUnitId);
            }
            mChaping.showChapingAd();
        });
    }

    @ReactMethod
    public void showRewardVideoAd(String adUnitId) {
        UiThreadUtil.runOnUiThread(() -> {
            if (mRewardVideo == null) {
                mRewardVideo = new RewardVideo(getReactApplicationContext(), adUnitId);
            }
            mRewardVideo.showVideoAd();
        });
    }
}
