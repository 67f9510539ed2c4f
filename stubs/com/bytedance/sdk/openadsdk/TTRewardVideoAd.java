package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the ad SDK (an ad service, not served): only the members the app calls. */
public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Only onAdShow and onAdClose fire here; the SDK also reports video completion and the reward.
     */
    public void showRewardVideoAd(Activity activity) {
        PlaceholderAd.showFullScreen(activity, () -> listener.onAdShow(), () -> listener.onAdClose());
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }
}
