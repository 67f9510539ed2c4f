package com.dalralia.huawei_video_edit.utils;

/**
 * Constant class
 */
public class SampleConstant {

    /**
     * Select audio result
     */
    public static final String CHOOSE_AUDIO_ACTION = "com.huawei.hms.audioeditor.chooseaudio";

    /**
     * Audio temporary save path pathValue
     */
    public static final String EXTRA_SELECT_RESULT = "select_result";

    /**
     * Audio selection type
     */
    public static final String TRANS_AUDIO_FORMAT_TYPE = "transferFormat";

    /**
     * Audio format type flac
     */
    public static final String AUDIO_TYPE_FLAC = "flac";

    /**
     * Audio format type mp3
     */
    public static final String AUDIO_TYPE_MP3 = "mp3";

    /**
     * Audio format type WAV
     */
    public static final String AUDIO_TYPE_WAV = "wav";

    /**
     * Select audio status code
     */
    public static final int RESULT_CODE = 200;
}
