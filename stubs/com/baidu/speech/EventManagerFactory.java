package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.speech.asr.SpeechConstant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the speech SDK (a cloud speech service, not served). Its recognizer hears no
 * sound: on start it reads the lines of the plain text file that the system property
 * speech.stub.file names, one sentence a line, and reports each as partial results growing word
 * by word (a word is a part between spaces, or a character in a line without spaces), then as a
 * final result; after the last line, the end. Events come on the main thread, 100 ms apart.
 */
public class EventManagerFactory {
    public static final String WORDS_FILE_PROPERTY = "speech.stub.file";
    private static final long EVENT_GAP_MS = 100;

    /**
     * The context and name are ignored here and every call gives a new recognizer, where the SDK
     * uses the name to choose the kind of manager, such as asr.
     */
    public static EventManager create(Context context, String name) {
        return new Recognizer();
    }

    private static final class Recognizer implements EventManager {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<EventListener> listeners = new ArrayList<>();
        private final Object session = new Object();

        @Override
        public void registerListener(EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }

        /**
         * Params, data, offset and length are ignored, where the SDK reads its start settings from
         * the params JSON, and every event reaches listeners with null data; stop and cancel both
         * drop pending events and send only exit.
         */
        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            switch (name) {
                case SpeechConstant.ASR_START:
                    handler.removeCallbacksAndMessages(session);
                    start();
                    break;
                case SpeechConstant.ASR_STOP:
                case SpeechConstant.ASR_CANCEL:
                    handler.removeCallbacksAndMessages(session);
                    emit(0, SpeechConstant.CALLBACK_EVENT_ASR_EXIT, "{}");
                    break;
                default:
                    break;
            }
        }

        private void start() {
            long at = 0;
            emit(at, SpeechConstant.CALLBACK_EVENT_ASR_READY, "{}");
            String path = System.getProperty(WORDS_FILE_PROPERTY);
            List<String> lines;
            try {
                lines = path == null ? new ArrayList<>() : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
            } catch (IOException e) {
                emit(at += EVENT_GAP_MS, SpeechConstant.CALLBACK_EVENT_ASR_FINISH, "{\"error\":2,\"desc\":\"no words file\"}");
                emit(at + EVENT_GAP_MS, SpeechConstant.CALLBACK_EVENT_ASR_EXIT, "{}");
                return;
            }
            for (String line : lines) {
                String sentence = line.trim();
                if (sentence.isEmpty()) {
                    continue;
                }
                for (String partial : growing(sentence)) {
                    emit(at += EVENT_GAP_MS, SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL, result(partial, "partial_result"));
                }
                emit(at += EVENT_GAP_MS, SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL, result(sentence, "final_result"));
            }
            emit(at += EVENT_GAP_MS, SpeechConstant.CALLBACK_EVENT_ASR_FINISH, "{\"error\":0}");
            emit(at + EVENT_GAP_MS, SpeechConstant.CALLBACK_EVENT_ASR_EXIT, "{}");
        }

        private static List<String> growing(String sentence) {
            List<String> partials = new ArrayList<>();
            if (sentence.contains(" ")) {
                StringBuilder heard = new StringBuilder();
                for (String word : sentence.split("\\s+")) {
                    heard.append(heard.length() == 0 ? "" : " ").append(word);
                    partials.add(heard.toString());
                }
            } else {
                for (int end = 1; end <= sentence.length(); end++) {
                    partials.add(sentence.substring(0, end));
                }
            }
            return partials;
        }

        private static String result(String text, String type) {
            try {
                return new JSONObject().put("results_recognition", new JSONArray().put(text))
                        .put("result_type", type).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        private void emit(long delay, String name, String params) {
            handler.postAtTime(() -> {
                for (EventListener listener : new ArrayList<>(listeners)) {
                    listener.onEvent(name, params, null, 0, 0);
                }
            }, session, android.os.SystemClock.uptimeMillis() + delay);
        }
    }
}
