package com.dalralia.prompt.baidu.aip.asrwakeup3.core.recog.listener;

import android.os.Handler;
import android.os.Message;

import com.dalralia.prompt.baidu.aip.asrwakeup3.core.event.LiveDataBus;
import com.dalralia.prompt.tici.utils.BugSharedPreference;

/**
 * Posts recognition results on LiveDataBus for the screen that BugSharedPreference's "mode"
 * names (1 float window, 2 prompt board, 3 shoot prompt): partial results under baidu_temp, final
 * ones under baidu_result, each key with the screen's suffix. Every status also goes to the
 * handler, as what = the status and obj = its text.
 */
public class MessageStatusRecogListener implements IRecogListener {
    public static final int STATUS_READY = 1;
    public static final int STATUS_PARTIAL = 2;
    public static final int STATUS_FINAL = 3;
    public static final int STATUS_ERROR = 4;
    public static final int STATUS_EXIT = 5;

    private final Handler handler;

    public MessageStatusRecogListener(Handler handler) {
        this.handler = handler;
    }

    /** "" for the float window, "2" for the prompt board, "3" for the shoot prompt screen. */
    private static String suffix() {
        // Read on every result, so a mode change applies from the next one. Mode 1 is used when
        // none is stored.
        int mode = (int) BugSharedPreference.INSTANCE.getAValue("mode", 1);
        return mode == 1 ? "" : String.valueOf(mode);
    }

    @Override
    public void onAsrReady() {
        send(STATUS_READY, "ready");
    }

    @Override
    public void onAsrPartialResult(String[] results) {
        // postValue may be called from any thread. Observers get the value on the main thread, and
        // only the latest if several are posted before it runs.
        LiveDataBus.getInstance().with("baidu_temp" + suffix(), String.class).postValue(results[0]);
        send(STATUS_PARTIAL, results[0]);
    }

    @Override
    public void onAsrFinalResult(String[] results) {
        LiveDataBus.getInstance().with("baidu_result" + suffix(), String.class).postValue(results[0]);
        send(STATUS_FINAL, results[0]);
    }

    @Override
    public void onAsrFinishError(int errorCode, String description) {
        // Error 2 with "network" gives the text "2 network".
        send(STATUS_ERROR, errorCode + " " + description);
    }

    @Override
    public void onAsrExit() {
        send(STATUS_EXIT, "exit");
    }

    private void send(int status, String text) {
        // With a null handler, only the LiveDataBus posts happen.
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, status, text));
        }
    }
}
