/*
 * Helpers for the recordings: where the videos are kept, and how a file's size, date and length
 * are shown as text. Each function stands alone, with no state shared between them.
 */
package com.dalralia.prompt.tici.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BugAppFileUtils {

    /** The recordings folder, made when missing. */
    fun createRootPath(context: Context): String {
        // Falls back to internal storage when external files are unavailable; mkdirs does no harm
        // when the folder already exists.
        val folder = File(context.getExternalFilesDir(null) ?: context.filesDir, "video")
        folder.mkdirs()
        return folder.absolutePath
    }

    /** A size such as 512B, 1.50KB, 2.00MB or 1.00GB. */
    fun formatFileSizeToString(size: Long): String = when {
        size < 1024 -> "${size}B"
        // 1536 bytes gives 1.50KB. The limits are powers of 1024, so 1048575 bytes rounds to
        // 1024.00KB.
        size < 1024 * 1024 -> String.format(Locale.US, "%.2fKB", size / 1024.0)
        size < 1024 * 1024 * 1024 -> String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024))
        else -> String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024))
    }

    fun getFileLastModifiedTime(file: File): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(file.lastModified()))

    /** The video's length as minutes and seconds, 00:00 when its metadata cannot be read. */
    fun getDuration(path: String): String {
        val retriever = MediaMetadataRetriever()
        val millis = try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: RuntimeException) {
            0L
        } finally {
            // Runs on every path, including when reading the metadata fails.
            retriever.release()
        }
        // Seconds are truncated: 125900 ms shows as 02:05.
        val seconds = millis / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
