/*
 * Drives the privacy consent flow and the in-app web page under Robolectric. launch builds the
 * consent activity with the given extras, runs it to resumed and idles, and dialogView reaches the
 * newest dialog's views by id. The tests cover four cases of the consent screen: agreeing (consent
 * stored, policy grant reported, main screen started with the incoming extras), a later launch
 * that skips the dialog, declining (process killed, nothing stored), and the two linked titles
 * inside the dialog text. Two more tests check the web page activity with and without a url.
 */
package com.dalralia.privacy

import android.content.Intent
import android.os.Process
import android.text.Spanned
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.dalralia.main.AppMainActivity
import com.dalralia.utils.webview.WebViewActivity
import com.mob.MobSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import www.textandroid.textcreate.Host
import www.textandroid.textcreate.R

@RunWith(RobolectricTestRunner::class)
class PrivacyTest : Host() {

    /**
     * The default is an empty Intent, for tests that need no extras.
     */
    private fun launch(extras: Intent = Intent()) =
        Robolectric.buildActivity(PrivacyActivity::class.java, extras).setup().get().also { idle() }

    private fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun firstLaunchAgreeStoresGrantAndOpensMainWithExtras() {
        val activity = launch(Intent().putExtra("push", "news-7"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Nothing may start while the dialog waits for a choice.
        assertNull(shadowOf(activity).nextStartedActivity)

        // Clicking agree must store consent, report the policy grant, start the main screen and
        // finish this activity.
        dialogView().findViewById<View>(R.id.privacy_policy_agree).performClick()

        assertTrue(StorageHelper.shared().isPrivacyShowed)
        // The SDK's policy grant result must be true after agreeing.
        assertEquals(true, MobSDK.getPolicyGrantResult())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AppMainActivity::class.java.name, next.component!!.className)
        // The incoming extra must be forwarded to the main screen unchanged.
        assertEquals("news-7", next.getStringExtra("push"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun laterLaunchSkipsTheDialogAndKeepsItsExtras() {
        // Setting the stored flag first acts as an earlier agreement, so launch must go straight
        // to the main screen.
        StorageHelper.shared().setIsPrivacyShowed(true)
        val activity = launch(Intent().putExtra("push", "news-8"))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AppMainActivity::class.java.name, next.component!!.className)
        assertEquals("news-8", next.getStringExtra("push"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun notNowEndsTheProcess() {
        launch()
        dialogView().findViewById<View>(R.id.privacy_policy_notnow).performClick()
        // ShadowProcess records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        // Declining must leave consent unset.
        assertTrue(!StorageHelper.shared().isPrivacyShowed)
    }

    @Test
    fun eachLinkedTitleOpensItsPage() {
        val activity = launch()
        val content = dialogView().findViewById<TextView>(R.id.privacy_policy_content)
        val spans = (content.text as Spanned).getSpans(0, content.text.length, TouchableSpan::class.java)
        // Each span's covered text is read back by its start and end offsets.
        val titles = spans.map { content.text.subSequence((content.text as Spanned).getSpanStart(it), (content.text as Spanned).getSpanEnd(it)).toString() }
        assertEquals(2, titles.size)
        // startsWith lets a span cover a leading part of a bracketed title, not necessarily the
        // whole of it.
        assertTrue(titles.any { "《服务协议》".startsWith(it) } && titles.any { "《隐私政策》".startsWith(it) })
        // Clicking both spans starts two activities. nextStartedActivity returns them one at a
        // time.
        spans.forEach { it.onClick(content) }
        val opened = listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity)
        assertTrue(opened.all { it.component!!.className == WebViewActivity::class.java.name })
        // The title extras are compared as a set, so click order does not matter; they need not
        // equal the span text.
        assertEquals(setOf("用户协议", "隐私政策"), opened.map { it.getStringExtra("title") }.toSet())
        // Two distinct urls: each link must open its own page.
        assertEquals(2, opened.map { it.getStringExtra("url") }.toSet().size)
    }

    @Test
    fun webPageShowsItsTitleLoadsItsUrlAndCloses() {
        // The shadow WebView only records the requested url, so this address is never fetched.
        val intent = Intent(app, WebViewActivity::class.java).putExtra("url", "http://localhost/page").putExtra("title", "隐私政策")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("隐私政策", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("http://localhost/page", shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // The close button must finish the activity.
        activity.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun webPageWithoutUrlLoadsNothing() {
        val intent = Intent(app, WebViewActivity::class.java).putExtra("title", "空白")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Without a url extra nothing is loaded, yet the layout still shows its title view.
        assertNull(shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertNotNull(activity.findViewById<TextView>(R.id.tv_title))
    }
}
