package com.dalralia.prompt.baidu.aip.asrwakeup3.core.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dalralia.prompt.tici.utils.ContextHolderKt;

import java.util.HashMap;
import java.util.Map;

/**
 * The recognizer's start params. The speech service's app id, api key and secret key are
 * settings: the manifest's meta-data com.baidu.speech.APP_ID, API_KEY and SECRET_KEY.
 */
public class AuthUtil {

    public static Map<String, Object> getParam() {
        Map<String, Object> params = new HashMap<>();
        Bundle metaData = null;
        try {
            // The keys are read from the manifest on every call.
            ApplicationInfo info = ContextHolderKt.appContext.getPackageManager().getApplicationInfo(
                    ContextHolderKt.appContext.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always found.
        }
        // Without meta-data the keys are left out, and AutoCheck reports them missing.
        if (metaData != null) {
            // A missing entry gives "", which AutoCheck also counts as missing.
            params.put("appid", metaData.getString("com.baidu.speech.APP_ID", ""));
            params.put("key", metaData.getString("com.baidu.speech.API_KEY", ""));
            params.put("secret", metaData.getString("com.baidu.speech.SECRET_KEY", ""));
        }
        // Mandarin with punctuation, results while speaking, no end to a long recording.
        params.put("pid", 15372);
        // The recognizer is asked for no volume events.
        params.put("accept-audio-volume", false);
        params.put("vad.endpoint-timeout", 0);
        return params;
    }
}
