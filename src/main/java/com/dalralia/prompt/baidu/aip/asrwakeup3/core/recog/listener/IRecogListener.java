package com.dalralia.prompt.baidu.aip.asrwakeup3.core.recog.listener;

/** What MyRecognizer reports of a recognition, in the order it happens. */
public interface IRecogListener {
    /** The recognizer is listening. */
    void onAsrReady();

    /** Words heard so far in the current sentence; results[0] is the best guess. */
    void onAsrPartialResult(String[] results);

    /** The current sentence as finally recognised. */
    void onAsrFinalResult(String[] results);

    /** Recognition ended with an error. */
    void onAsrFinishError(int errorCode, String description);

    /** The recognizer stopped listening. */
    void onAsrExit();
}
