/*
 * Carries a request's mode and path plus mutable maps of headers, parameters and file bodies.
 */
package com.tordatix.http.request

import okhttp3.RequestBody

open class Request(@param:RequestMode val type: Int, open val path: String) {
    companion object {
        const val TAG = "Request"
    }

    val head = HashMap<String, String>()
    val params = HashMap<String, Any>()
    val files = HashMap<String, RequestBody>()
}
