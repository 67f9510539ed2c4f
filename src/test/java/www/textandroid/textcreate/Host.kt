package www.textandroid.textcreate

import android.app.ActivityManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.bridge.queue.MessageQueueThread
import com.facebook.react.bridge.queue.ReactQueueConfiguration
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.soloader.SoLoader
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy
import java.time.Duration

/** What Android and React Native's JavaScript side do around the app, for the tests. */
abstract class Host {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() {
            // React Native's SoLoader finds no native library folder under Robolectric.
            SoLoader.setInTestMode()
        }
    }

    val app: android.app.Application get() = RuntimeEnvironment.getApplication()
    /**
     * Services are keyed by class, so there is at most one instance of each, kept in start order.
     */
    private val services = LinkedHashMap<Class<*>, Service>()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Plays Android's part for services: creates and starts each one whose start intent the app
     * sent, destroys each one it stopped, and tells ActivityManager which are running.
     */
    fun runServices(): Map<Class<*>, Service> {
        val shadow = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            // Start intents are drained until the queue is empty.
            val intent = shadow.nextStartedService ?: break
            val type = Class.forName(intent.component!!.className)
            // A second start of a running service is dropped and gets no second onStartCommand.
            if (type !in services) {
                @Suppress("UNCHECKED_CAST")
                services[type] = Robolectric.buildService(type as Class<Service>, intent).create().startCommand(0, 1).get()
            }
        }
        // Stops are handled after starts, so a service started and stopped in one batch ends
        // destroyed.
        while (true) {
            val intent = shadow.nextStoppedService ?: break
            // A stop for a service that is not running is ignored.
            services.remove(Class.forName(intent.component!!.className))?.onDestroy()
        }
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The running list is replaced, so the app's checks of which services run see exactly
        // these.
        shadowOf(manager).setServices(services.keys.map { type ->
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, type) }
        })
        idle()
        return services
    }

    fun stopServices() {
        services.values.forEach { it.onDestroy() }
        services.clear()
    }

    /** Plays the renderer's part: draws the view each frame, which runs its animations. */
    fun frames(root: View, count: Int) {
        val canvas = Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        repeat(count) {
            // 16 ms is about one frame at 60 per second, so 30 frames pass about 480 ms.
            idleFor(16)
            root.draw(canvas)
        }
    }

    /** A fresh process for a view model object: none of its LiveData keeps a value from an earlier test. */
    fun freshLiveData(model: Any) = model.javaClass.declaredFields
        .filter { it.type == androidx.lifecycle.MutableLiveData::class.java }
        .forEach { it.isAccessible = true; it.set(model, androidx.lifecycle.MutableLiveData<Any>()) }

    /** Plays the layout pass for a list that sits in a window Robolectric does not lay out. */
    fun lay(view: View, width: Int, height: Int) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
    }

    /** JavaScript's side of a promise: what the module resolved, or whether it rejected. */
    class Answer : com.facebook.react.bridge.Promise {
        var value: Any? = null
        var rejected = false
        override fun resolve(value: Any?) { this.value = value }
        /**
         * Every reject overload only sets the flag; the code, message and cause are dropped.
         */
        override fun reject(code: String?, message: String?) { rejected = true }
        override fun reject(code: String?, throwable: Throwable?) { rejected = true }
        override fun reject(code: String?, message: String?, throwable: Throwable?) { rejected = true }
        override fun reject(throwable: Throwable?) { rejected = true }
        override fun reject(throwable: Throwable?, userInfo: com.facebook.react.bridge.WritableMap?) { rejected = true }
        override fun reject(code: String?, userInfo: com.facebook.react.bridge.WritableMap) { rejected = true }
        override fun reject(code: String?, throwable: Throwable?, userInfo: com.facebook.react.bridge.WritableMap?) { rejected = true }
        override fun reject(code: String?, message: String?, userInfo: com.facebook.react.bridge.WritableMap) { rejected = true }
        override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: com.facebook.react.bridge.WritableMap?) { rejected = true }
        @Deprecated("") override fun reject(message: String?) { rejected = true }
    }

    /** The windows on screen, oldest first. */
    fun windows(): List<View> = ReflectionHelpers.callInstanceMethod(WindowManagerGlobal.getInstance(), "getWindowViews")

    /** JavaScript's side of a React context: each event emitted to it, as name and payload. */
    class JavaScript {
        val events = ArrayList<Pair<String, Any?>>()
        val context = ReactApplicationContext(RuntimeEnvironment.getApplication())

        init {
            val emitter = fake(com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter::class.java) { name, args ->
                if (name == "emit") events.add(args[0] as String to args[1])
                null
            }
            // Every React queue runs its work at once, on the calling thread.
            val queue = fake(MessageQueueThread::class.java) { name, args ->
                if (name == "runOnQueue") (args[0] as Runnable).run()
                // Code that checks it is on the queue's thread must pass, since the work runs
                // right here.
                if (name == "isOnThread") true else null
            }
            // Every queue of the configuration is this same queue.
            val queues = fake(ReactQueueConfiguration::class.java) { _, _ -> queue }
            context.initializeWithInstance(fake(CatalystInstance::class.java) { name, _ ->
                when (name) {
                    "getJSModule" -> emitter
                    "getReactQueueConfiguration" -> queues
                    else -> null
                }
            })
        }

        /** An implementation of the interface that answers through answer, and 0 or false where it says nothing. */
        private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                answer(method.name, args ?: emptyArray()) ?: when (method.returnType) {
                    // A proxy must not return null for a primitive return type, or the call
                    // throws. Primitive types other than these three still get null.
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    else -> null
                }
            })

        fun names() = events.map { it.first }
    }
}
