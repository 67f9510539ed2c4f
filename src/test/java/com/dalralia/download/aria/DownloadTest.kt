package com.dalralia.download.aria

import com.dalralia.main.AppMainApplication
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.ReadableMap
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import www.textandroid.textcreate.Host
import java.io.File
import java.net.InetSocketAddress

/** Downloads from a server on this machine's loopback, through the module as JavaScript calls it. */
@RunWith(RobolectricTestRunner::class)
class DownloadTest : Host() {
    private lateinit var server: HttpServer
    private val body = ByteArray(256 * 1024) { (it % 251).toByte() }

    @Before
    fun serve() {
        // Android grants INTERNET at install, and the user has let the app use storage: Aria asks for these.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            when {
                path.startsWith("/missing") -> exchange.sendResponseHeaders(404, -1)
                else -> {
                    // Ranges as "bytes=FROM-", which is how Aria asks, answered in part.
                    val from = exchange.requestHeaders.getFirst("Range")?.substringAfter("=")?.substringBefore("-")?.toIntOrNull()
                    exchange.responseHeaders.add("Content-Type", "application/octet-stream")
                    if (from == null) {
                        exchange.sendResponseHeaders(200, body.size.toLong())
                    } else {
                        exchange.responseHeaders.add("Content-Range", "bytes $from-${body.size - 1}/${body.size}")
                        exchange.sendResponseHeaders(206, (body.size - from).toLong())
                    }
                    exchange.responseBody.use { it.write(body, from ?: 0, body.size - (from ?: 0)) }
                }
            }
            exchange.close()
        }
        // Each request on its own thread: Aria leaves a response unread while it asks again.
        server.executor = java.util.concurrent.Executors.newCachedThreadPool()
        server.start()
    }

    @After
    fun stop() {
        server.stop(0)
    }

    private fun url(name: String) = "http://127.0.0.1:${server.address.port}/$name"

    /** Runs the main thread, where Aria's events arrive, until JavaScript has been sent event. */
    private fun awaitEvent(js: JavaScript, event: String) {
        val end = System.currentTimeMillis() + 20_000
        while (event !in js.names()) {
            assertTrue("no $event in ${js.names()}", System.currentTimeMillis() < end)
            // Aria's own threads wait on the clock, which runs only as the main thread's time goes on.
            idleFor(20)
            Thread.sleep(20)
        }
    }

    private fun module(js: JavaScript) =
        ATRNAriaPackage(AppMainApplication.mApplication).createNativeModules(js.context).single() as ATRNAriaModule

    /*
     * Under Robolectric, Aria's worker fails once it reads the file's body, so these tests follow a
     * download until it starts, or fails (see README.md).
     */
    @Test
    fun aDownloadStartsAndItsEventsReachJavaScript() {
        val js = JavaScript()
        val target = File(app.filesDir, "one.bin")
        val id = Answer().also { module(js).download(url("one.bin"), target.absolutePath, it) }
        awaitEvent(js, "onPre")
        val pre = js.events.first { it.first == "onPre" }.second as ReadableMap
        assertEquals(id.value as Double, pre.getDouble("taskId"), 0.0)
        assertEquals(url("one.bin"), pre.getString("url"))
        assertEquals(target.absolutePath, pre.getString("filePath"))
        awaitEvent(js, "onTaskStart")
        assertTrue(js.names().indexOf("onTaskPre") in 1 until js.names().indexOf("onTaskStart"))
    }

    @Test
    fun aMissingFileFails() {
        val js = JavaScript()
        module(js).download(url("missing.bin"), File(app.filesDir, "missing.bin").absolutePath, Answer())
        awaitEvent(js, "onTaskFail")
        assertEquals(url("missing.bin"), (js.events.last().second as ReadableMap).getString("url"))
    }

    @Test
    fun aGroupDownloadReportsThroughTheGroupEvents() {
        val js = JavaScript()
        val dir = File(app.filesDir, "group")
        val id = Answer().also { module(js).downloadGroup(JavaOnlyArray.of(url("a.bin"), url("b.bin")), dir.absolutePath, it) }
        awaitEvent(js, "onPreGroup")
        val pre = js.events.first { it.first == "onPreGroup" }.second as ReadableMap
        assertEquals(id.value as Double, pre.getDouble("taskId"), 0.0)
        assertEquals(dir.absolutePath, pre.getString("dirPath"))
    }
}
