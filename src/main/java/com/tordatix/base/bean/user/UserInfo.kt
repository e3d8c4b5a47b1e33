package com.tordatix.base.bean.user

/**
 * The signed-in user's profile; data may be null.
 */
data class UserInfo(
    val code: Int?,
    val `data`: Data?
)
