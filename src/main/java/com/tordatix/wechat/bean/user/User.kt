/*
 * Nullable profile fields of the user held by Data; any of them may be absent.
 */
package com.tordatix.wechat.bean.user

data class User(
    val avatarUrl: String?,
    val expireStatus: Int?,
    val expireTime: Long?,
    val gender: Int?,
    val memberType: Int?,
    val nickname: String?
)
