package com.tordatix.base.bean.user

/**
 * Every field is nullable, so a partial profile still parses.
 */
data class Data(
    val avatarUrl: String?,
    val nickname: String?,
    val expireTime: Long?,
    val memberType: Int?,
    val expireStatus: Int?
)
