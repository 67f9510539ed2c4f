package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK (an ad service, not served): only the members the app calls. A load answers on the main thread: a slot without a code id fails with
 * error 40006, any other loads and caches a placeholder ad.
 */
public class TTAdNative {
    static final int ERROR_CODE_ID_EMPTY = 40006;
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Activity activity) {
        this.activity = activity;
    }

    private static boolean fails(AdSlot slot) {
        return slot.getCodeId() == null || slot.getCodeId().isEmpty();
    }

    /**
     * The timeout is ignored and onSplashRenderFail is never called, whereas the SDK fails a load
     * that runs past the timeout.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        handler.post(() -> {
            if (fails(slot)) {
                listener.onSplashLoadFail(new CSJAdError(ERROR_CODE_ID_EMPTY, "code id is empty"));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(activity);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        handler.post(() -> {
            if (fails(slot)) {
                listener.onError(ERROR_CODE_ID_EMPTY, "code id is empty");
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        handler.post(() -> {
            if (fails(slot)) {
                listener.onError(ERROR_CODE_ID_EMPTY, "code id is empty");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
