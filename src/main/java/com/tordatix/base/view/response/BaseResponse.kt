/*
 * Reply wrapper: success is code 200, and a null msg yields a default failure text.
 */
package com.tordatix.base.view.response

data class BaseResponse<T>(
    val code: Int,
    val data: T?,
    val msg: String?
) {

    fun failedMsg() = msg ?: "请求失败"

    fun isSuccess() = code == 200
}
