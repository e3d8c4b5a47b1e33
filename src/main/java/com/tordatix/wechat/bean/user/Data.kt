/*
 * Holds the nullable token and user carried in a WXUserBean response.
 */
package com.tordatix.wechat.bean.user

data class Data(
    val token: String?,
    val user: User?
)
