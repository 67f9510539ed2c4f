/*
 * Loads rewarded video ads through the ad SDK for one ad unit and plays one when requested from
 * React Native. The constructor loads immediately. showVideoAd sets a flag and loads again, and
 * onRewardVideoCached plays the cached ad only while that flag is set, clearing it first. Load
 * failures and playback errors both send the same onVideoError event to JavaScript. A close sends
 * onVideoAdClosed and then starts the next load.
 */
package com.dalralia.gromore.video;

import android.os.Bundle;
import android.util.Log;

import com.dalralia.gromore.GroMoreAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.UUID;

public class RewardVideo implements
        TTAdNative.RewardVideoAdListener,
        TTRewardVideoAd.RewardAdInteractionListener {
    private String TAG = "RewardVideo";

    private TTAdNative adNative;
    private AdSlot adSlot;

    private TTRewardVideoAd mVideoAd;

    // 上下文
    protected ReactApplicationContext mContext;
    private String mAdUnitId;

    /**
     * A single request flag: calling showVideoAd twice before the cache callback still plays only
     * one ad.
     */
    private boolean isLoadedAndShow = false;

    public RewardVideo(ReactApplicationContext context, String adUnitId) {
        mContext = context;
        mAdUnitId = adUnitId;
        this.loadVideoAd();
    }


    // 视频广告
    public void loadVideoAd () {
        // After the first call the same slot and loader are reused, keeping the first random user
        // ID and the activity current at that time.
        if (adNative != null && adSlot != null) {
            adNative.loadRewardVideoAd(adSlot, this);
            return;
        }
        adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setOrientation(1) //竖屏
                .setUserID(UUID.randomUUID().toString())
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.0f) //禁音时同时设置音量为0
                        .setRewardName("积分") //奖励的名称
                        .setRewardAmount(0)  //奖励的数量
                        .build())
                .build();
        adNative = TTAdSdk.getAdManager().createAdNative(mContext.getCurrentActivity());
        adNative.loadRewardVideoAd(adSlot, this);
    }

    public void showVideoAd() {
        isLoadedAndShow = true;
        this.loadVideoAd();
    }


    @Override
    public void onError(int i, String s) {
        Log.e(TAG, "onError load fail: errCode: "+ i +", errMsg: " + s);
        GroMoreAd.sentEventToJS(mContext, "onVideoError");
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        // Kept and wired to this listener even when not shown, so onAdClose and onVideoError reach
        // this object once it plays.
        mVideoAd = ttRewardVideoAd;
        mVideoAd.setRewardAdInteractionListener(this);
        if (isLoadedAndShow) {
            isLoadedAndShow = false;
            mVideoAd.showRewardVideoAd(mContext.getCurrentActivity());
        }
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onAdClose() {
        GroMoreAd.sentEventToJS(mContext, "onVideoAdClosed");
        // Reloading after close keeps a fresh ad requested. It is cached but not played, because
        // isLoadedAndShow was cleared when the previous ad started.
        loadVideoAd();
    }
    
    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onVideoError() {
        GroMoreAd.sentEventToJS(mContext, "onVideoError");
    }

    @Override
    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
    }

    @Override
    public void onRewardArrived(boolean b, int i, Bundle bundle) {
    }
}
