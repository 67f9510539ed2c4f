package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for the ad SDK (an ad service, not served): only the members the app calls. */
public interface MediationSplashManager {
    void destroy();
}
