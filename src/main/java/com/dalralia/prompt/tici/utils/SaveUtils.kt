/*
 * Copies a finished recording into the shared MediaStore video collection, where other apps can
 * find it.
 */
package com.dalralia.prompt.tici.utils

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import java.io.File
import java.io.IOException

object SaveUtils {

    /** Copies the video into the system's video collection; false when it cannot be read or written. */
    fun saveVideoToAlbum(context: Context, videoPath: String): Boolean {
        val video = File(videoPath)
        if (!video.isFile) return false
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, video.name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        }
        val resolver = context.contentResolver
        // insert creates a new empty entry; null means the store refused it.
        val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return try {
            // True only when an output stream opened and the copy finished. A copy that fails with
            // an IOException removes the empty entry.
            resolver.openOutputStream(uri)?.use { out -> video.inputStream().use { it.copyTo(out) } } != null
        } catch (e: IOException) {
            resolver.delete(uri, null, null)
            false
        }
    }
}
