package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK (an ad service, not served): only the members the app calls. */
public class TTAdConfig {

    /** The placeholder ads need nothing of the app, so its name is taken and not kept. */
    public static class Builder {
        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
