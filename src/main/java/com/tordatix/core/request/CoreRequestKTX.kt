/*
 * Adds extensions that send a Request through CoreService and parse its body. execute dispatches
 * on the request's numeric type to a service method. asResponse and await run it on the IO
 * dispatcher, returning the raw string when T is String and Gson-parsing it otherwise. asResponse
 * wraps any failure in a Result, while await throws it. getCoreService requires
 * HttpManager.factory to be a CoreFactory.
 */
package com.tordatix.core.request

import androidx.lifecycle.LifecycleOwner
import com.google.gson.reflect.TypeToken
import com.tordatix.core.api.CoreService
import com.tordatix.core.manager.CoreFactory
import com.tordatix.http.HttpManager
import com.tordatix.http.config.Level
import com.tordatix.http.interceptor.LogInterceptor
import com.tordatix.http.request.DownLoadRequest
import com.tordatix.http.request.Request
import com.tordatix.http.request.doDownLoad
import com.tordatix.http.request.request
import com.tordatix.http.utils.asRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Passes CoreDownloadWorker to doDownLoad so that downloads use the ranged core service call.
 */
fun DownLoadRequest.asDownLoad(
    owner: LifecycleOwner? = null,
    dest: String,
    name: String,
    tag: String? = null,
    bufferSize: Long = 1024L
) = doDownLoad(
    owner, dest, name, tag, bufferSize, CoreDownloadWorker::class.java
)

suspend inline fun <reified T : Any> Request.asResponse(): Result<T> = runCatching {
    withContext(Dispatchers.IO) {
        val body = execute(getCoreService()).body() ?: throw Throwable("request body is null")
        // Comparing class names lets String skip Gson, and the reified TypeToken keeps generic
        // arguments such as List<Item> for parsing.
        if (T::class.java.name == String::class.java.name) {
            body.string() as T
        } else {
            HttpManager.gson.fromJson(
                body.string(),
                object : TypeToken<T>() {}.type
            )
        }
    }
}

suspend inline fun <reified T : Any> Request.await(): T =
    withContext(Dispatchers.IO) {
        val body = execute(getCoreService()).body() ?: throw Throwable("request body is null")
        if (T::class.java.name == String::class.java.name) {
            body.string() as T
        } else {
            HttpManager.gson.fromJson(
                body.string(),
                object : TypeToken<T>() {}.type
            )
        }
    }

suspend fun Request.execute(service: CoreService): Response<ResponseBody> {
    // Copies the log level from HttpManager into the interceptor before each call.
    LogInterceptor.level = Level.convert(HttpManager.level)
    // Type 6 and any other unlisted value throw; type 3, for example, sends params as a body built
    // by asRequestBody.
    return when (type) {
        1 -> service.doGet(head, request)
        2 -> service.doPost(path, head, params)
        3 -> service.doBody(path, head, asRequestBody(params))
        4 -> service.doPut(path, head, params)
        5 -> service.doDelete(path, head, params)
        7 -> service.upload(path, head, params, files)
        else -> throw Throwable("invalid type")
    }
}

fun getCoreService(): CoreService {
    val factory = HttpManager.factory
    // Any other kind of installed factory makes this throw.
    if (factory is CoreFactory)
        return factory.service
    else
        throw Throwable("this is not core Factory")
}
