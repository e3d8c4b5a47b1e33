/*
 * Returns the body text directly when T is String; otherwise parses it as JSON into T via shared
 * Gson.
 */
package com.tordatix.http.ktx

import com.google.gson.reflect.TypeToken
import com.tordatix.http.HttpManager
import okhttp3.ResponseBody

inline fun <reified T> ResponseBody.asClazz(): T {
    return if (T::class.java.name == String::class.java.name) {
        this.string() as T
    } else {
        HttpManager.gson.fromJson<T>(this.string(), object : TypeToken<T>() {}.type)
    }
}
