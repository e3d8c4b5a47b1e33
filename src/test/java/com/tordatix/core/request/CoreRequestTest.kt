/*
 * Tests the HTTP layer built on CoreFactory: the headers added to each request, parameter encoding
 * and JSON parsing, file download through WorkManager, and the failure cases. Most tests use the
 * shared backend, but headers runs its own local HttpServer to see raw request headers. download
 * installs a WorkManager whose executor parks jobs in a queue. This lets the test choose when the
 * worker runs and record its progress event before the final one.
 */
package com.tordatix.core.request

import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dordeza.barrage.TestSupport
import com.dordeza.barrage.TestSupport.agree
import com.dordeza.barrage.TestSupport.app
import com.google.gson.JsonSyntaxException
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import com.tordatix.base.bean.member.MemberBean
import com.tordatix.base.bean.price.PayBean
import com.tordatix.base.constant.CommonRequestConstant.Companion.URL_FEED
import com.tordatix.base.constant.CommonRequestConstant.Companion.URL_MEMBER
import com.tordatix.base.constant.CommonRequestConstant.Companion.URL_PAY
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.core.manager.CoreFactory
import com.tordatix.http.HttpConfig
import com.tordatix.http.HttpFactory
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.DownLoadRequest
import com.tordatix.http.request.addParam
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.InetSocketAddress
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class CoreRequestTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestSupport.backend
        }
    }

    @get:Rule
    val consent = TestSupport.ForgetConsent()

    /**
     * Read on every use, so it follows the app's current cache directory.
     */
    private val dir get() = app.cacheDir.path

    @Test
    fun headers(): Unit = runBlocking {
        // A server that keeps what reaches it: the stand-in reads no header but ver and Authorization.
        val got = ArrayList<Headers>()
        val s = HttpServer.create(InetSocketAddress(0), 0)
        // Records the request headers, answers 200 with no body (-1) and closes the exchange.
        s.createContext("/") { got += it.requestHeaders; it.sendResponseHeaders(200, -1); it.close() }
        s.start()
        CommonUserVM.userToken.value = "tk"
        agree()
        val url = "http://localhost:${s.address.port}/h"
        // The first request carries the Bearer token; after removeToken, the second request must
        // have no Authorization header.
        HttpUtils.get(url).await<String>()
        BasicUtil.removeToken()
        HttpUtils.get(url).await<String>()
        s.stop(0)
        val keys = listOf("appKey", "deviceCode", "channel", "ver", "language", "Authorization")
        // Expected values, key by key: an empty appKey, the device code, channel test, version
        // 1.0.0, the default locale's language and the Bearer token.
        assertEquals(listOf("", "9774d56d682e549c", "test", "1.0.0", Locale.getDefault().language, "Bearer tk"), keys.map { got[0].getFirst(it) })
        assertNull(got[1].getFirst("Authorization"))
    }

    @Test
    fun paramsAndParsing(): Unit = runBlocking {
        agree()
        // Spaces, & and = in a parameter must survive encoding: the backend records the content
        // unchanged, type as the string "2", and contactWay as null because it was not sent.
        val raw = HttpUtils.get(URL_FEED).addParam("content", "a b&c=d").addParam("type", 2).await<String>()
        assertEquals("""{"code":200,"msg":"success","data":null}""", raw)
        assertEquals(mapOf("content" to "a b&c=d", "type" to "2", "contactWay" to null), TestSupport.backend.feedbacks().last())
        val pay = HttpUtils.post(URL_PAY).addParam("memTypeId", 2).addParam("payWay", 1).await<PayBean>()
        assertEquals(200, pay.code)
        // package is a Kotlin keyword, so it needs backticks.
        assertEquals("Sign=WXPay", pay.data?.pay?.`package`)
    }

    @Test
    fun download() {
        agree()
        // A fixed byte pattern, compared byte for byte with the file after the download.
        val bytes = ByteArray(3000) { it.toByte() }
        TestSupport.backend.putFile("a.bin", bytes)
        val ev = download("a.bin")
        // The first event is progress, and the last is the saved file's path in the cache
        // directory.
        assertEquals("p", ev.first())
        assertEquals("$dir/a.bin", ev.last())
        assertArrayEquals(bytes, File(dir, "a.bin").readBytes())
    }

    @Test
    fun failures(): Unit = runBlocking {
        agree()
        // A missing path comes back from asResponse as a failed Result with the message "request
        // body is null", not as a thrown error.
        assertEquals("request body is null", HttpUtils.get("api/app/p/none").asResponse<MemberBean>().exceptionOrNull()?.message)
        TestSupport.backend.putFile("bad.json", "{\"code\":".toByteArray())
        // A cut-off JSON body is thrown from await as a JsonSyntaxException.
        assertTrue(runCatching { HttpUtils.get("files/bad.json").await<MemberBean>() }.exceptionOrNull() is JsonSyntaxException)
        val refused = HttpUtils.post(URL_PAY).addParam("memTypeId", 9).await<PayBean>()
        // A refused pay request still parses, with code 400 and null data.
        assertEquals(400, refused.code)
        assertNull(refused.data)
        // Downloading a file that does not exist ends with the failure message as the last event.
        assertEquals("work manager failed", download("none.bin").last())
        HttpConfig.setFactory(object : HttpFactory {})
        // With a non-Core factory, requests fail with this message; CoreFactory is restored on the
        // next line.
        assertEquals("this is not core Factory", HttpUtils.get(URL_MEMBER).asResponse<MemberBean>().exceptionOrNull()?.message)
        HttpConfig.setFactory(CoreFactory())
    }

    /** Downloads files/[name] to the cache dir; the worker waits in a queue so its RUNNING state is seen first. */
    private fun download(name: String): List<String> {
        val q = LinkedBlockingQueue<Runnable>()
        // The executor only queues jobs; nothing runs until the test takes a job from the queue.
        val cfg = Configuration.Builder().setExecutor { q.add(it) }.build()
        // WorkManagerTaskExecutor over a SynchronousExecutor runs WorkManager's internal tasks
        // inline.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, cfg, WorkManagerTaskExecutor(SynchronousExecutor()), true))
        val ev = ArrayList<String>()
        DownLoadRequest("files/$name").asDownLoad(dest = dir, name = name).apply {
            actionProgress = { ev += "p" }
            actionSuccess = { ev += it.path }
            actionFailed = { ev += it.error.message!! }
        }
        // Waits until a worker is queued and at least one event, the progress one, has arrived
        // before running the worker.
        TestSupport.waitUntil { q.isNotEmpty() && ev.isNotEmpty() }
        q.poll()!!.run()
        // Then waits for an event other than progress, either the file path or the error message.
        TestSupport.waitUntil { ev.last() != "p" }
        return ev
    }
}
