package com.dalralia.prompt.baidu.aip.asrwakeup3.core.mini;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Checks what recognition needs: the service's keys in the params, the audio permission and, for
 * online recognition, a network. The result goes to the handler as what = 100, obj = this.
 */
public class AutoCheck {
    public static final int RESULT = 100;

    private final Context context;
    private final Handler handler;
    private final boolean enableOffline;
    private final List<String> errors = new ArrayList<>();

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context;
        this.handler = handler;
        this.enableOffline = enableOffline;
    }

    public void checkAsr(Map<String, Object> params) {
        // Holding the lock keeps two checks' errors from mixing when checkAsr runs on two threads.
        synchronized (this) {
            errors.clear();
            // A key counts as missing when it is absent or prints as empty. AuthUtil leaves it
            // empty when the meta-data lacks it.
            for (String key : new String[] {"appid", "key", "secret"}) {
                Object value = params.get(key);
                if (value == null || value.toString().isEmpty()) {
                    errors.add("缺少参数 " + key);
                }
            }
            if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                errors.add("没有录音权限");
            }
            // Offline recognition needs no network, so the check is skipped.
            if (!enableOffline) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    errors.add("网络未连接");
                }
            }
        }
        // Sent after the lock is released, even with no errors. The handler reads them through
        // obtainErrorMessage.
        handler.sendMessage(Message.obtain(handler, RESULT, this));
    }

    /** The problems found, one a line; empty when recognition has what it needs. */
    public String obtainErrorMessage() {
        return String.join("\n", errors);
    }
}
