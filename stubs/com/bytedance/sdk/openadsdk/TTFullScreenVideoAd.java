package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Stand-in for the ad SDK (an ad service, not served): only the members the app calls. */
public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        // Only show and close are reported; no video plays.
        PlaceholderAd.showFullScreen(activity, () -> listener.onAdShow(), () -> listener.onAdClose());
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
