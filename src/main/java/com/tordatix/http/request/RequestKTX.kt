/*
 * Extensions on Request that add params in a chain and build a GET URL from the path and its
 * params.
 */
package com.tordatix.http.request

import java.net.URLEncoder

fun <T : Request> T.addParam(key: String, value: Any) = apply { params[key] = value }

/**
 * A GET's full URL: the path and its url-encoded params.
 */
val Request.request: String
    get() {
        if (params.isEmpty()) return path
        val query = params.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value.toString(), "UTF-8")
        }
        // Picks the joiner: "list" gives "list?page=2", "list?" gives "list?page=2" and "list?a=1"
        // gives "list?a=1&page=2".
        return path + (if ('?' !in path) "?" else if (path.endsWith('?')) "" else "&") + query
    }
