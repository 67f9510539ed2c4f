package com.baidu.speech;

/** Stand-in for the speech SDK (a cloud speech service, not served): told each recognizer event. */
public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
