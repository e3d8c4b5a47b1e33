/*
 * Top-level user response: a code, a message and a nullable Data payload.
 */
package com.tordatix.wechat.bean.user

data class WXUserBean(
    val code: Int?,
    val `data`: Data?,
    val msg: String?
)
