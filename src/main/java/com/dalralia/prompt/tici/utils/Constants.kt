package com.dalralia.prompt.tici.utils

object Constants {
    const val LIST_CAPTION = "list_caption"
    const val TAG_PERMISSION = "audio_permission"
    const val TAG_MININIZE = "mininize"
    const val TAG_SUSPEND = "suspend"
    const val TAG_SETTING = "setting"
    const val ALERTWINDOW="android.permission.SYSTEM_ALERT_WINDOW"
    const val AUDIOPERMISSION="android.permission.RECORD_AUDIO"

    /** The float window's play modes: following speech, or scrolling at a constant speed. */
    const val PLAYMODE_BAIDU = 13107
    const val PLAYMODE_DEFAULT = 8738


    /**
     * Computed once, on first access to Constants, so the application context must already exist
     * by then.
     */
    val VIDEO_PATH: String = BugAppFileUtils.createRootPath(getAppContext())
}
