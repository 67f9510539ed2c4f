package com.dalralia.prompt.tici.utils

import android.content.Context

/** Small values kept in the app's preferences: Strings, Ints, Longs, Floats and Booleans. */
object BugSharedPreference {
    /**
     * Opened on first use, so appContext must be set before any read or write.
     */
    private val preferences by lazy { appContext.getSharedPreferences("bug_data", Context.MODE_PRIVATE) }

    /**
     * Any other type throws instead of being dropped without notice.
     */
    fun putAValue(key: String, value: Any) {
        val editor = preferences.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> throw IllegalArgumentException("Cannot keep a ${value.javaClass.name}")
        }
        // apply returns at once and writes to disk later; an immediate read still sees the new
        // value.
        editor.apply()
    }

    /** The kept value, or defaultValue when none is kept; its type says how the value is read. */
    fun getAValue(key: String, defaultValue: Any): Any = when (defaultValue) {
        is String -> preferences.getString(key, defaultValue)!!
        is Int -> preferences.getInt(key, defaultValue)
        is Long -> preferences.getLong(key, defaultValue)
        is Float -> preferences.getFloat(key, defaultValue)
        is Boolean -> preferences.getBoolean(key, defaultValue)
        else -> throw IllegalArgumentException("Cannot read a ${defaultValue.javaClass.name}")
    }
}
