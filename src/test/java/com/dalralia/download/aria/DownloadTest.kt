package com.dalralia.download.aria

import com.dalralia.main.AppMainApplication
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.ReadableMap
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import www.textandroid.textcreate.Host
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

/** Downloads from a server on this machine's loopback, through the module as JavaScript calls it. */
@RunWith(RobolectricTestRunner::class)
class DownloadTest : Host() {
    /**
     * Port 0 lets the system choose a free port; binding to loopback keeps the server reachable
     * from this machine only.
     */
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    /**
     * 262144 bytes counting 0..250 over and over. Since 251 does not divide 8192, a slow part
     * written at the wrong offset changes the file and fails the byte comparison.
     */
    private val body = ByteArray(256 * 1024) { (it % 251).toByte() }

    /**
     * A small HTTP server on the loopback: files ask for by name, whole or from a "bytes=N-" range,
     * with each header named as servers write it (Aria reads Content-Length by that exact name).
     */
    @Before
    fun serve() {
        // Android grants INTERNET at install, and the user has let the app use storage: Aria asks for these.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The phone has room on its disk, which Aria checks first.
        org.robolectric.shadows.ShadowStatFs.registerStats(app.filesDir, 100_000, 100_000, 100_000)
        // Daemon threads do not keep the JVM alive. Closing the socket in stop makes accept throw,
        // which ends the loop.
        thread(isDaemon = true) {
            while (true) {
                val socket = try { server.accept() } catch (e: IOException) { break }
                thread(isDaemon = true) { answer(socket) }
            }
        }
    }

    private fun answer(socket: Socket) = socket.use {
        val request = socket.getInputStream().bufferedReader()
        // In "GET /one.bin HTTP/1.1" the path is the second word; an empty or short request line
        // closes the socket with no answer.
        val path = request.readLine()?.split(" ")?.getOrNull(1) ?: return@use
        // Headers end at the first blank line.
        val headers = generateSequence { request.readLine()?.takeIf { it.isNotEmpty() } }.toList()
        // "Range: bytes=8192-" gives 8192. No Range header, or an unreadable one, gives null and a
        // whole 200 answer.
        val from = headers.firstOrNull { it.startsWith("Range:", true) }?.substringAfter("=")?.substringBefore("-")?.toIntOrNull()
        val out = socket.getOutputStream()
        if (path.startsWith("/missing")) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            return@use
        }
        // Aria's group counts its parts' answers with an increment and then a separate read, so
        // two answers at the same instant both start the group's downloads: the second part answers later.
        if (path == "/b.bin") Thread.sleep(300)
        val start = from ?: 0
        // For from = 8192 this sends "bytes 8192-262143/262144" and a Content-Length of 253952.
        val head = if (from == null) "HTTP/1.1 200 OK\r\n" else "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes $start-${body.size - 1}/${body.size}\r\n"
        out.write((head + "Content-Type: application/octet-stream\r\nContent-Length: ${body.size - start}\r\nConnection: close\r\n\r\n").toByteArray())
        // The slow file comes in small parts, so that a test can stop it on the way.
        val part = if (path.startsWith("/slow")) 8 * 1024 else body.size
        // The slow file is 32 parts of 8 KiB, 100 ms apart, so it takes about 3.2 s; any other
        // file goes out in one write.
        for (offset in start until body.size step part) {
            out.write(body, offset, minOf(part, body.size - offset))
            out.flush()
            if (part < body.size) Thread.sleep(100)
        }
    }

    @After
    fun stop() = server.close()

    private fun url(name: String) = "http://127.0.0.1:${server.localPort}/$name"

    /** Runs the main thread, where Aria's events arrive, until JavaScript has been sent event. */
    private fun awaitEvent(js: JavaScript, event: String) {
        // Each wait gives up after 20 s and reports the events that did arrive.
        val end = System.currentTimeMillis() + 20_000
        while (event !in js.names()) {
            assertTrue("no $event in ${js.names()}", System.currentTimeMillis() < end)
            // Aria's own threads wait on the clock, which runs only as the main thread's time goes on.
            idleFor(20)
            // A real sleep lets Aria's threads and the server threads run between main-thread
            // steps.
            Thread.sleep(20)
        }
    }

    /**
     * single() fails if the package ever returns anything other than exactly one module.
     */
    private fun module(js: JavaScript) =
        ATRNAriaPackage(AppMainApplication.mApplication).createNativeModules(js.context).single() as ATRNAriaModule

    @Test
    fun aFileDownloadsAndEachEventReachesJavaScript() {
        val js = JavaScript()
        val target = File(app.filesDir, "one.bin")
        val id = Answer().also { module(js).download(url("one.bin"), target.absolutePath, it) }
        awaitEvent(js, "onTaskComplete")
        assertArrayEquals(body, target.readBytes())
        val names = js.names()
        // Because the range starts at 0, a missing onPre, which gives index -1, fails as well.
        assertTrue(names.toString(), names.indexOf("onPre") in 0 until names.indexOf("onTaskStart"))
        val complete = js.events.last().second as ReadableMap
        // The task id comes back through the promise as a Double, the same number JavaScript gets.
        assertEquals(id.value as Double, complete.getDouble("taskId"), 0.0)
        assertEquals(url("one.bin"), complete.getString("url"))
        assertEquals(target.absolutePath, complete.getString("filePath"))
    }

    @Test
    fun aDownloadStopsResumesAndCancels() {
        val js = JavaScript()
        val aria = module(js)
        val id = Answer().also { aria.download(url("slow.bin"), File(app.filesDir, "slow.bin").absolutePath, it) }.value as Double
        awaitEvent(js, "onTaskStart")
        aria.stop(id)
        awaitEvent(js, "onTaskStop")
        aria.resume(id)
        awaitEvent(js, "onTaskResume")
        aria.cancel(id)
        awaitEvent(js, "onTaskCancel")
    }

    @Test
    fun aMissingFileFails() {
        val js = JavaScript()
        module(js).download(url("missing.bin"), File(app.filesDir, "missing.bin").absolutePath, Answer())
        awaitEvent(js, "onTaskFail")
        assertEquals(url("missing.bin"), (js.events.last().second as ReadableMap).getString("url"))
    }

    @Test
    fun aDownloadIntoAMissingFolderFailsBeforeItExists() {
        val js = JavaScript()
        // Aria refuses the path before it creates the task, and reports the failure with no task.
        module(js).download(url("one.bin"), File(app.filesDir, "no-such-folder/one.bin").absolutePath, Answer())
        awaitEvent(js, "onTaskFail")
        assertTrue(js.events.none { it.first == "onTaskComplete" })
    }

    @Test
    fun aGroupDownloadsThroughTheGroupEvents() {
        val js = JavaScript()
        val dir = File(app.filesDir, "group")
        val id = Answer().also { module(js).downloadGroup(JavaOnlyArray.of(url("a.bin"), url("b.bin")), dir.absolutePath, it) }
        awaitEvent(js, "onTaskCompleteGroup")
        val names = js.names()
        assertTrue(names.toString(), names.indexOf("onPreGroup") in 0 until names.indexOf("onTaskCompleteGroup"))
        assertEquals(id.value as Double, (js.events.last().second as ReadableMap).getDouble("taskId"), 0.0)
        // Both parts have to land in the folder whole and byte-equal to the body.
        assertEquals(2, dir.listFiles()!!.count { it.readBytes().contentEquals(body) })
    }
}
