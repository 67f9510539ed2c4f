package com.baidu.speech.asr;

/** Stand-in for the speech SDK (a cloud speech service, not served): the event names used. */
public class SpeechConstant {
    public static final String ASR_START = "asr.start";
    public static final String ASR_STOP = "asr.stop";
    public static final String ASR_CANCEL = "asr.cancel";
    public static final String CALLBACK_EVENT_ASR_READY = "asr.ready";
    public static final String CALLBACK_EVENT_ASR_PARTIAL = "asr.partial";
    public static final String CALLBACK_EVENT_ASR_FINISH = "asr.finish";
    public static final String CALLBACK_EVENT_ASR_EXIT = "asr.exit";
}
