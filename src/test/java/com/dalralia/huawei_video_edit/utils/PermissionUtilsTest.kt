/*
 * Tests the permission helper's three-way answer for a camera-and-microphone pair in a resumed
 * Robolectric activity. Before any request, the test expects both permissions to be reported as
 * ones to ask for. After a request in which only the microphone is granted, the test expects the
 * camera alone to be routed to the settings screen. Reply turns whichever callback fired into one
 * string, so each assertion checks the callback and its arguments together.
 */
package com.dalralia.huawei_video_edit.utils

import android.Manifest
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import www.textandroid.textcreate.Host

@RunWith(RobolectricTestRunner::class)
class PermissionUtilsTest : Host() {
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    /** Which callback answered, with the permissions that it was given. */
    private class Reply : PermissionUtils.PermissionCheckCallBack {
        var text = ""
        override fun onUserHasReject(vararg permissions: String?) { text = "ask " + permissions.joinToString() }
        override fun onUserRejectAndDontAsk(vararg permissions: String?) { text = "settings " + permissions.joinToString() }
        override fun onHasPermission() { text = "granted" }
    }

    @Test
    fun aFirstCheckAsksAndOnlyADenialForGoodLeadsToTheSettings() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The result arrives only through the callback. Reply keeps just the last callback's text.
        val first = Reply().also { PermissionUtils.checkManyPermissions(activity, permissions, it) }
        assertEquals("ask " + permissions.joinToString(), first.text)

        // Makes the request once, so the later check treats the still-denied camera as a repeated
        // denial rather than a first ask.
        PermissionUtils.requestManyPermissions(activity, permissions, 1)
        // The user grants the microphone and denies the camera for good (no rationale any more).
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val later = Reply().also { PermissionUtils.checkManyPermissions(activity, permissions, it) }
        // The microphone, now granted, must drop out of the list, leaving only the camera.
        assertEquals("settings " + Manifest.permission.CAMERA, later.text)
    }
}
