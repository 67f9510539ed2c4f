/*
 * Wraps one speech SDK event manager named "asr". Start sends the params as JSON, and stop and
 * cancel send their commands. Every SDK callback is routed through onEvent to the listener given
 * at construction. Partial-result events are split by result_type into partial and final results.
 * A finish event reaches the listener only when it carries a non-zero error. Release cancels and
 * then unregisters the listener.
 */
package com.dalralia.prompt.baidu.aip.asrwakeup3.core.recog;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.baidu.speech.asr.SpeechConstant;
import com.dalralia.prompt.baidu.aip.asrwakeup3.core.recog.listener.IRecogListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** Drives the speech SDK's recognizer and passes its events on to the listener. */
public class MyRecognizer {
    private final EventManager asr;
    private final EventListener eventListener;

    public MyRecognizer(Context context, IRecogListener listener) {
        asr = EventManagerFactory.create(context, "asr");
        // The lambda is kept in a field so that release can unregister the same object; the audio
        // data, offset and length are ignored.
        eventListener = (name, params, data, offset, length) -> onEvent(listener, name, params);
        asr.registerListener(eventListener);
    }

    public void start(Map<String, Object> params) {
        // Map keys become JSON keys unchanged; for example, a "pid" entry of 15372 is sent as
        // "pid":15372.
        asr.send(SpeechConstant.ASR_START, new JSONObject(params).toString(), null, 0, 0);
    }

    /** Stops listening; what was heard so far is still recognised. */
    public void stop() {
        asr.send(SpeechConstant.ASR_STOP, null, null, 0, 0);
    }

    /** Stops listening and drops what was heard. */
    public void cancel() {
        asr.send(SpeechConstant.ASR_CANCEL, null, null, 0, 0);
    }

    public void release() {
        // Cancelling first drops any recognition in progress before the listener is detached.
        cancel();
        asr.unregisterListener(eventListener);
    }

    private static void onEvent(IRecogListener listener, String name, String params) {
        // With a null listener, every event is a no-op rather than an exception.
        if (listener == null) {
            return;
        }
        try {
            switch (name) {
                case SpeechConstant.CALLBACK_EVENT_ASR_READY:
                    listener.onAsrReady();
                    break;
                case SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL:
                    JSONObject result = new JSONObject(params);
                    // getJSONArray throws when results_recognition is missing, which lands in the
                    // catch below.
                    String[] results = strings(result.getJSONArray("results_recognition"));
                    // For example, {"result_type":"final_result","results_recognition":["hi"]}
                    // goes to onAsrFinalResult with ["hi"]; any other or missing result_type
                    // counts as a partial result.
                    if ("final_result".equals(result.optString("result_type"))) {
                        listener.onAsrFinalResult(results);
                    } else {
                        listener.onAsrPartialResult(results);
                    }
                    break;
                case SpeechConstant.CALLBACK_EVENT_ASR_FINISH:
                    JSONObject finish = new JSONObject(params);
                    // optInt gives 0 when error is absent, so a normal finish is silent; the end
                    // is reported by the exit event instead.
                    if (finish.optInt("error") != 0) {
                        listener.onAsrFinishError(finish.optInt("error"), finish.optString("desc"));
                    }
                    break;
                case SpeechConstant.CALLBACK_EVENT_ASR_EXIT:
                    listener.onAsrExit();
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            // Only the partial and finish cases parse JSON, so only they can get here. The raw
            // params are passed on in the description.
            listener.onAsrFinishError(-1, "unreadable result: " + params);
        }
    }

    private static String[] strings(JSONArray array) throws JSONException {
        String[] strings = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            strings[i] = array.getString(i);
        }
        return strings;
    }
}
