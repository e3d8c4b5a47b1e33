/*
 * Maps HttpManager.level to an OkHttp logging level; any value above 2, and any negative value,
 * gives BODY.
 */
package com.tordatix.http.config

import okhttp3.logging.HttpLoggingInterceptor

object Level {
    /**
     * 0 none, 1 basic, 2 headers, higher the bodies too.
     */
    fun convert(level: Int) = when (level) {
        0 -> HttpLoggingInterceptor.Level.NONE
        1 -> HttpLoggingInterceptor.Level.BASIC
        2 -> HttpLoggingInterceptor.Level.HEADERS
        else -> HttpLoggingInterceptor.Level.BODY
    }
}
