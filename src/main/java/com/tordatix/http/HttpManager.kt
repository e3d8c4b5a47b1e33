package com.tordatix.http

import android.content.Context
import com.google.gson.Gson
import retrofit2.Retrofit

/**
 * What HttpConfig set up, shared by every request.
 */
object HttpManager {
    val gson = Gson()
    /**
     * Reading these before HttpConfig.init or setFactory throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var retrofit: Retrofit
    lateinit var factory: HttpFactory
    /** Log level, read through Level.convert before each request. */
    var level = 0
    /**
     * By default errors are dropped.
     */
    var errorHandler: (Throwable) -> Unit = {}

    /** Copied into each new request, so changes reach only later requests. */
    val headers = HashMap<String, String>()
}
