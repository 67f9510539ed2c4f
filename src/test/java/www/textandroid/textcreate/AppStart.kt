/*
 * Resolves the launcher activity from the package manager, builds it through setup, and lets the
 * main looper finish what startup posted. It then reads the window roots from
 * WindowManagerGlobal's hidden getWindowViews by reflection. texts walks each root depth-first, so
 * the printed lines follow view order.
 */
package www.textandroid.textcreate

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.facebook.soloader.SoLoader
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * The start (mvn -Pstart test, see README.md): Robolectric, as the host, launches the manifest's
 * launcher activity as Android would, prints the texts that each window shows, and writes a PNG
 * of each window to target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() {
            // React Native's SoLoader finds no native library folder under Robolectric.
            SoLoader.setInTestMode()
        }
    }

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // Fails here if the manifest declares no launcher activity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        Robolectric.buildActivity(launcher, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val out = File("target/start").apply { mkdirs() }
        val windows: List<View> = ReflectionHelpers.callInstanceMethod(WindowManagerGlobal.getInstance(), "getWindowViews")
        windows.forEachIndexed { index, window ->
            println("Window $index: ${window.javaClass.simpleName}")
            texts(window).forEach { println("  $it") }
            // A window that has not been laid out has zero size, and createBitmap rejects zero, so
            // each side is at least 1 px.
            val bitmap = Bitmap.createBitmap(window.width.coerceAtLeast(1), window.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            window.draw(Canvas(bitmap))
            val file = File(out, "window-$index.png")
            // PNG is lossless, so the quality argument 100 is ignored.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  screenshot: ${file.absolutePath}")
        }
    }

    /**
     * A view that is not VISIBLE hides its whole subtree. TextView subclasses such as buttons
     * count as text, blank texts are dropped, and other leaf views give nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
