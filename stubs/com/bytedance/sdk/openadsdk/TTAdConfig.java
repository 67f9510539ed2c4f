package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK (an ad service, not served): only the members the app calls. */
public class TTAdConfig {
    private final String appName;

    private TTAdConfig(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public static class Builder {
        private String appName;

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appName);
        }
    }
}
