/*
 * Loads splash ads for one ad unit through the ad SDK and, when asked, lays the rendered splash
 * view over the current activity's window. Construction starts a load. showSplashAd sets a flag
 * and loads again, and onSplashRenderSuccess adds the view to the window's decor view only when
 * that flag is set. Every added view is kept in a static list shared by all instances, which
 * removeSplashAd empties while also destroying the held ad's mediation manager. Load or render
 * failure tears down the same way, and closing the ad tears down and then starts a new load that
 * caches without showing.
 */
package com.dalralia.gromore.splash;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dalralia.utils.device.ATDeviceHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.UUID;

public class Splash implements TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener  {
    private static final String TAG = "text-splash";
    // 当前的所有splash views
    private static ArrayList<View> subViews = new ArrayList<>();
    // 上下文
    protected ReactApplicationContext mContext;

    private String mAdUnitId;
    private String mDoudiAdName;
    private String mDoudiAdId;

    private boolean isLoadedAndShow = false;

    private TTAdNative adNative;
    private AdSlot adSlot;

    private CSJSplashAd mSplashAd;

    //开屏广告加载超时时间(ms)
    private static final int AD_TIME_OUT = 5000;

    public Splash(ReactApplicationContext context, String adUnitId, String doudiAdName, String doudiAdId) {
        mContext = context;
        mAdUnitId = adUnitId;
        mDoudiAdName = doudiAdName;
        mDoudiAdId = doudiAdId;
        this.loadSplashAd();
    }

    /**
     * 加载广告
     */
    public void loadSplashAd() {
        // 开屏广告
        MediationSplashRequestInfo request = new MediationSplashRequestInfo(this.mDoudiAdName, this.mDoudiAdId, "YOUR_APP_ID", ""){};
        // Reuses the slot and loader from the first call, so the random user ID, screen size and
        // activity fixed then apply to every later load.
        if (adNative != null && adSlot != null) {
            adNative.loadSplashAd(adSlot, this, AD_TIME_OUT);
            return;
        }
        adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setImageAcceptedSize(ATDeviceHelper.getScreenWidthInPx(mContext), ATDeviceHelper.getScreenHeightInPx(mContext)) //必须设置真实大小
                .setOrientation(1) //竖屏
                .setUserID(UUID.randomUUID().toString())
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.0f) //禁音时同时设置音量为0
                        .setSplashShakeButton(true) //摇一摇按钮
                        .setSplashPreLoad(true) //等到缓存到图片或视频才返回数据
                        .setMediationSplashRequestInfo(request)
                        .build())
                .build();
        adNative = TTAdSdk.getAdManager().createAdNative(mContext.getCurrentActivity());
        adNative.loadSplashAd(adSlot, this, AD_TIME_OUT);
    }
    /**
     * Returns the decor view, the root of the current activity's window, so an added splash view
     * sits above the activity's content; returns null when that activity has no window.
     */
    public ViewGroup viewGroupForPresentingInterstitial() {
        Window window = mContext.getCurrentActivity().getWindow();
        if (null != window) {
            return (ViewGroup) window.getDecorView();
        }

        return null;
    }

    public void showSplashAd() {
        isLoadedAndShow = true;
        this.loadSplashAd();
    }

    private void removeSplashAd() {
        // Each view is detached from whatever parent it has now; a view with no parent is skipped,
        // and the list is cleared afterwards in every case.
        for (int i = 0; i < subViews.size(); i++) {
            View view = subViews.get(i);
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        subViews.clear();
        if (this.mSplashAd != null && this.mSplashAd.getMediationManager() != null){
            this.mSplashAd.getMediationManager().destroy();
        }
        // Dropped so that the next render finds no current ad and skips its destroy step.
        this.mSplashAd = null;
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        this.removeSplashAd();
        Log.e(TAG, "onSplashLoadFail"+ error.getCode() + ", errMsg: " + error.getMsg());
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd mSplashAd) {
        Log.e(TAG, "onSplashRenderSuccess");
        // This runs after rendering, not on load, because the splash view is only ready to add
        // once it has rendered.
        // An earlier splash that this one replaces is destroyed first.
        if (this.mSplashAd != null && this.mSplashAd != mSplashAd && this.mSplashAd.getMediationManager() != null) {
            this.mSplashAd.getMediationManager().destroy();
        }
        this.mSplashAd = mSplashAd;

        //设置SplashView的交互监听器
        if (this.mSplashAd == null) {
            return;
        }
        this.mSplashAd.setSplashAdListener(this);
        // Without a pending showSplashAd request the rendered ad is only held and its view stays
        // off screen; a later showSplashAd loads and renders a new one, and this held ad is
        // destroyed when that one arrives.
        if (isLoadedAndShow) {
            isLoadedAndShow = false;
            ViewGroup viewGroup = this.viewGroupForPresentingInterstitial();
            if (this.mSplashAd != null && viewGroup != null) {
                View splashView = this.mSplashAd.getSplashView();
                subViews.add(splashView);
                viewGroup.addView(splashView);
            }
        }

    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd mSplashAd) {
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd mSplashAd, CSJAdError error) {
        Log.e(TAG, "onSplashRenderFail"+ error.getCode() + ", errMsg: " + error.getMsg());
        this.removeSplashAd();
    }

    /**
     * 开屏广告展示
     */
    @Override
    public void onSplashAdShow(CSJSplashAd splashAd) {
        Log.e(TAG, "onSplashAdShow");
    }

    /**
     * 开屏广告点击
     */
    @Override
    public void onSplashAdClick(CSJSplashAd splashAd) {
        Log.e(TAG, "onSplashAdClick");
    }

    @Override
    public void onSplashAdClose(CSJSplashAd splashAd, int type) {
        Log.e(TAG, "onSplashAdClose");
        // Teardown comes before the reload so the closed view is off screen and its manager
        // destroyed before the next ad can render.
        this.removeSplashAd();
        loadSplashAd();
    }
}
