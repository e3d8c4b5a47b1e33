package com.tordatix.http.interceptor

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

private val logging = HttpLoggingInterceptor()

/**
 * The client's request log; level may change between requests.
 */
object LogInterceptor : Interceptor by logging {
    // Delegates to the shared logger's level, so a change applies from the next request on.
    var level by logging::level
}
