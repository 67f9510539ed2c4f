/*
 * Exercises the app shell under Robolectric: the application object and its React host, the main
 * activity, and several native modules invoked the way JavaScript would invoke them. call picks a
 * module's public method by name through reflection and passes raw arguments, and module builds a
 * package's single native module against a fresh JavaScript context. The assertions look only at
 * what leaves the code: the registered package and module names, started services and activities,
 * views added to a window, shown dialogs, and the event names JavaScript records. Several tests
 * depend on ordering, both of lists and of started components.
 */
package com.dalralia.main

import android.app.Activity
import android.view.ViewGroup
import com.dalralia.download.aria.ATRNAriaPackage
import com.dalralia.gromore.GroMoreAd
import com.dalralia.gromore.RNGroMoreAdPackage
import com.dalralia.privacy.StorageHelper
import com.dalralia.prompt.easyfloat.EasyFloat
import com.dalralia.prompt.tici.activity.CameraRecordActivity
import com.dalralia.prompt.tici.activity.PromptBoardActivity
import com.dalralia.prompt.tici.activity.ShootPromptActivity
import com.dalralia.prompt.tici.service.BottomSettingService
import com.dalralia.prompt.tici.service.SuspendwindowService
import com.dalralia.prompt.tici.viewmodel.FloatWindowViewModel
import com.dalralia.utils.device.ATRNDevicePackage
import com.dalralia.utils.prompt.ATRNPromptPackage
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.shell.MainReactPackage
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import www.textandroid.textcreate.Host

@RunWith(RobolectricTestRunner::class)
class ShellTest : Host() {

    /** Calls a module's method as JavaScript would, by name. */
    private fun call(module: NativeModule, method: String, vararg args: Any?): Any? =
        module.javaClass.methods.first { it.name == method }.apply { isAccessible = true }.invoke(module, *args)

    /**
     * single() fails if the package creates zero or several native modules, so this helper suits
     * only one-module packages.
     */
    private fun module(pkg: ReactPackage, js: JavaScript) = pkg.createNativeModules(js.context).single()

    @Test
    fun applicationStartsAndTheHostRegistersEveryPackage() {
        // The application under test must be the instance held in the static field, and consent
        // must start unset in a fresh run.
        assertSame(app, AppMainApplication.mApplication)
        assertFalse(StorageHelper.shared().isPrivacyShowed)

        val activity = Robolectric.buildActivity(AppMainActivity::class.java).get()
        // Invoked reflectively by name, so renaming the method breaks this test at runtime, not at
        // compile time. getPackages is read the same way below.
        ReflectionHelpers.callInstanceMethod<Any>(activity, "setReactHost")
        val host = (app as AppMainApplication).reactNativeHost
        val packages: List<ReactPackage> = ReflectionHelpers.callInstanceMethod(host, "getPackages")
        assertTrue(packages.first() is MainReactPackage)
        // Compared element by element by simple class name after dropping the leading base
        // package, so adding, removing or reordering a package changes this list.
        assertEquals(listOf("ATRNUMPackage", "ATRNDevicePackage", "ATRNAliyunPackage", "ATRNBuglyPackage", "ATRNMobPackage",
            "RNScopedStoragePackage", "ReanimatedPackage", "RNSplashScreenPackage", "RNThumbnailPackage",
            "RNWebViewSnifferPackage", "RNGroMoreAdPackage", "RNFileMD5Package", "WechatPackage", "ATRNHuaweiPackage",
            "ATRNPermissionPackage", "ATRNAriaPackage", "ATRNOdPackage", "RNMediaMetadataPackage", "ATRNPromptPackage"),
            packages.drop(1).map { it.javaClass.simpleName })
        val js = JavaScript()
        // createViewManagers is called only to prove that creation does not throw. Only the module
        // names are collected, in package order.
        val names = packages.drop(1).flatMap { pkg ->
            pkg.createViewManagers(js.context)
            pkg.createNativeModules(js.context).map { it.name }
        }
        // Only these four packages contribute native modules; every other package must return an
        // empty module list.
        assertEquals(listOf("ATRNDevice", "RNGroMoreAd", "ATRNAria", "ATRNPrompt"), names)
        packages.first().createViewManagers(js.context)
    }

    @Test
    fun theMainScreenCreatedAgainKeepsItsReactInstance() {
        // setup drives the activity through create, start and resume. The second activity must
        // find the same instance manager on the application's host.
        val first = Robolectric.buildActivity(AppMainActivity::class.java).setup()
        val manager = (app as AppMainApplication).reactNativeHost.reactInstanceManager
        first.pause().stop().destroy()
        Robolectric.buildActivity(AppMainActivity::class.java).setup()
        assertSame(manager, (app as AppMainApplication).reactNativeHost.reactInstanceManager)
    }

    @Test
    fun deviceFiguresReachJavaScript() {
        val answer = Answer()
        // getScreenSize resolves the Answer with a map, and its width and height must equal the
        // display metrics in pixels.
        call(module(ATRNDevicePackage(), JavaScript()), "getScreenSize", answer)
        val size = answer.value as ReadableMap
        assertEquals(app.resources.displayMetrics.widthPixels, size.getInt("width"))
        assertEquals(app.resources.displayMetrics.heightPixels, size.getInt("height"))
    }

    /**
     * create_time is stored as a Double, since numbers crossing the JavaScript bridge are doubles.
     */
    private fun script(id: String, content: String, time: Long) = JavaOnlyMap.of(
        "word_id", id, "title", "t$id", "content", content, "create_time", time.toDouble(), "isSelected", false)

    @Test
    fun promptModuleOpensEachScreenAndKeepsTheScripts() {
        val prompt = module(ATRNPromptPackage(), JavaScript())
        // Scripts go in with times 2000 then 1000. getCaptionList must return them ordered by
        // time, script 1's content first and then script 2's.
        call(prompt, "openFloatTici", JavaOnlyArray.of(script("2", "第二篇", 2000), script("1", "第一篇", 1000)))
        // Exactly these two services must start, in this order. Each nextStartedService call
        // removes one from the recorded queue.
        val started = listOf(shadowOf(app).nextStartedService, shadowOf(app).nextStartedService).map { it.component!!.className }
        assertEquals(listOf(SuspendwindowService::class.java.name, BottomSettingService::class.java.name), started)
        idle()
        assertEquals(true, FloatWindowViewModel.isShowSuspendWindow.value)
        // On this narrow phone the window opens as wide as the screen, not wider.
        Robolectric.buildService(SuspendwindowService::class.java).create().startCommand(0, 1)
        idle()
        assertEquals(app.resources.displayMetrics.widthPixels, EasyFloat.getParams("suspend")!!.width)
        // Closing the window by its tag leaves no floating window for the calls that follow.
        EasyFloat.dismiss("suspend")
        val list = Answer().also { call(prompt, "getCaptionList", it) }
        // The list crosses the bridge as a JSON string. Gson parses it into a list of maps, and
        // only the content values are compared.
        assertEquals(listOf("第一篇", "第二篇"), (Gson().fromJson(list.value as String, List::class.java)).map { (it as Map<*, *>)["content"] })

        call(prompt, "openTiciBan", script("3", "提词板", 3000))
        val board = shadowOf(app).nextStartedActivity
        assertEquals(PromptBoardActivity::class.java.name, board.component!!.className)
        // The board screen receives the script as a string extra named caption, and that string
        // must include the script's content.
        assertTrue(board.getStringExtra("caption")!!.contains("提词板"))
        call(prompt, "openPaiSheTici", script("4", "拍摄", 4000))
        assertEquals(ShootPromptActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The method takes no arguments, so call invokes it with none.
        call(prompt, "openCameraRecord")
        assertEquals(CameraRecordActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The ad module over a running activity, as AppMainActivity starts the ad SDK. */
    private fun ads(js: JavaScript): Pair<Activity, NativeModule> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        GroMoreAd.initSDK(activity)
        // Resuming the context's host with this activity gives the module a current activity to
        // draw over.
        js.context.onHostResume(activity)
        return activity to module(RNGroMoreAdPackage(), js)
    }

    @Test
    fun adsShowOverTheActivityAndReloadAfterClosing() {
        val js = JavaScript()
        val (activity, ads) = ads(js)

        call(ads, "showSplashAd", "splash-unit", "fallback", "fallback-id")
        idle()
        val decor = activity.window.decorView as ViewGroup
        // The splash is expected as the decor view's last child, and it must be a TextView with
        // the expected label.
        val splash = (0 until decor.childCount).map { decor.getChildAt(it) }.last()
        assertEquals("广告", (splash as android.widget.TextView).text.toString())
        splash.performClick()
        idle()
        // After the click the splash must be gone: indexOfChild returns -1 for a view that is no
        // longer a child.
        assertEquals(-1, decor.indexOfChild(splash))

        call(ads, "showChapingAd", "chaping-unit")
        idle()
        // showChapingAd must show a dialog, and JavaScript must see onChapingClosed only after
        // that dialog is dismissed.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.dismiss()
        idle()
        assertEquals(listOf("onChapingClosed"), js.names())

        call(ads, "showRewardVideoAd", "video-unit")
        idle()
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        // Events accumulate in order, so the video close follows the earlier close event.
        assertEquals(listOf("onChapingClosed", "onVideoAdClosed"), js.names())
    }

    @Test
    fun aFailedAdLoadSendsItsErrorToJavaScript() {
        val js = JavaScript()
        val ads = ads(js).second
        // An empty unit id is expected to make both loads fail. containsAll ignores the order and
        // any extra events.
        call(ads, "showChapingAd", "")
        call(ads, "showRewardVideoAd", "")
        idle()
        assertTrue(js.names().containsAll(listOf("onChapingError", "onVideoError")))
    }
}
