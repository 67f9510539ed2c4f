package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for the ad SDK (an ad service, not served): only the members the app calls. The fallback ad network's request for a splash. */
public abstract class MediationSplashRequestInfo {
    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
    }
}
