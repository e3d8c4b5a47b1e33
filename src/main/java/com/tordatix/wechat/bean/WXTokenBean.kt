package com.tordatix.wechat.bean

/**
 * WeChat's access-token answer; an error answer carries only errcode and errmsg, so every field is
 * nullable.
 */
data class WXTokenBean(
    val access_token: String?,
    val expires_in: Int?,
    val refresh_token: String?,
    val openid: String?,
    val scope: String?,
    val unionid: String?,
    val errcode: Int?,
    val errmsg: String?
)
