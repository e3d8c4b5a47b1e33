package com.tordatix.http.utils

import com.tordatix.http.HttpManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The params as a JSON body.
 */
fun asRequestBody(params: HashMap<String, Any>): RequestBody =
    HttpManager.gson.toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
