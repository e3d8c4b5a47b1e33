package com.tordatix.http

import android.app.Application
import com.tordatix.http.interceptor.LogInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Chained set-up of the HTTP layer; init builds the client. Headers may change after init.
 */
object HttpConfig {
    private var baseUrl = ""
    /**
     * 0 seconds, the default, means no timeout in OkHttp.
     */
    private var readTime = 0L
    private var writeTime = 0L
    private var connectTime = 0L
    private var debug = false

    fun setBaseUrl(url: String) = apply { baseUrl = url }
    fun setLogLevel(level: Int) = apply { HttpManager.level = level }
    fun setFactory(factory: HttpFactory) = apply { HttpManager.factory = factory }
    /** Timeouts in seconds. */
    fun setReadTime(seconds: Long) = apply { readTime = seconds }
    fun setWriteTime(seconds: Long) = apply { writeTime = seconds }
    fun setConnectTime(seconds: Long) = apply { connectTime = seconds }
    /** Gets the errors nothing else reports, such as a failed download's cause. */
    fun setErrorHandler(handler: (Throwable) -> Unit) = apply { HttpManager.errorHandler = handler }
    /** Only a debug client logs. */
    fun setDebug(debug: Boolean) = apply { this.debug = debug }
    fun addHeader(key: String, value: String) = apply { HttpManager.headers[key] = value }
    fun removeHead(key: String) = apply { HttpManager.headers.remove(key) }

    /**
     * Call after the setters; later changes to URL, timeouts or debug take effect only when init
     * runs again, though headers apply at once.
     */
    fun init(application: Application) {
        HttpManager.context = application
        val client = OkHttpClient.Builder()
            .readTimeout(readTime, TimeUnit.SECONDS)
            .writeTimeout(writeTime, TimeUnit.SECONDS)
            .connectTimeout(connectTime, TimeUnit.SECONDS)
        // LogInterceptor is one shared object, so every debug client logs through the same level.
        if (debug) client.addInterceptor(LogInterceptor)
        // Replaces the Retrofit; a CoreFactory service already created keeps the old one.
        HttpManager.retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client.build()).build()
    }
}
