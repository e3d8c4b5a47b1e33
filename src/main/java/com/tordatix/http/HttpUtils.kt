package com.tordatix.http

import com.tordatix.http.request.Request

/**
 * Starts requests carrying the configured headers; path is relative to the base URL, or a full URL.
 */
object HttpUtils {
    fun get(path: String) = create(1, path)
    /** A form POST. */
    fun post(path: String) = create(2, path)

    /**
     * putAll copies the current headers, so edits to this request's head leave the shared map
     * alone.
     */
    private fun create(type: Int, path: String) =
        Request(type, path).apply { head.putAll(HttpManager.headers) }
}
