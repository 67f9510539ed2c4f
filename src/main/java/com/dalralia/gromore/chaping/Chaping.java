/*
 * Loads full-screen video ads through the ad SDK for one ad unit and shows one on request inside
 * the React Native host. Construction starts a load at once. showChapingAd raises a flag and
 * starts another load, and the cached callback shows the ad only when that flag is set, clearing
 * it first. Load errors and ad closes are reported to JavaScript through GroMoreAd.sentEventToJS.
 * Each close starts a new load, so a fresh ad is cached for the next request.
 */
package com.dalralia.gromore.chaping;

import com.dalralia.gromore.GroMoreAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.UUID;

public class Chaping implements
        TTAdNative.FullScreenVideoAdListener,
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    private static String TAG = "App-chaping";

    // 上下文
    protected ReactApplicationContext mContext;
    private String mAdUnitId;

    /**
     * Set by showChapingAd and cleared in onFullScreenVideoCached just before showing, so one
     * request shows at most one cached ad, however many times show was called before the cache
     * callback.
     */
    private boolean isLoadedAndShow = false;

    private TTAdNative adNative;
    private AdSlot adSlot;

    private TTFullScreenVideoAd mChapingAd;


    public Chaping(ReactApplicationContext context, String adUnitId) {
        mContext = context;
        mAdUnitId = adUnitId;
        this.loadChapingAd();
    }


    // 视频广告
    public void loadChapingAd () {
        // The slot and loader are built once and reused, so every later load keeps the first
        // random user ID and the activity that was current on the first load.
        if (adNative != null && adSlot != null) {
            adNative.loadFullScreenVideoAd(adSlot, this);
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
        adNative.loadFullScreenVideoAd(adSlot, this);
    }

    public void showChapingAd() {
        isLoadedAndShow = true;
        this.loadChapingAd();
    }


    @Override
    public void onError(int i, String s) {
        GroMoreAd.sentEventToJS(mContext, "onChapingError");
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
        mChapingAd = ttFullScreenVideoAd;
        mChapingAd.setFullScreenVideoAdInteractionListener(this);
        // Without a pending show request the ad is only held; a later showChapingAd starts a new
        // load rather than showing this one.
        if (isLoadedAndShow) {
            isLoadedAndShow = false;
            mChapingAd.showFullScreenVideoAd(mContext.getCurrentActivity());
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
        GroMoreAd.sentEventToJS(mContext, "onChapingClosed");
        loadChapingAd();
    }
    
    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onSkippedVideo() {
    }
}
