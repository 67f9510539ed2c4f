package com.baidu.speech;

/** Stand-in for the speech SDK (a cloud speech service, not served): a recognizer's controls. */
public interface EventManager {
    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
