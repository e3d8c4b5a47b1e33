package com.tordatix.base.bean.token

/**
 * A refreshed token; data may be null.
 */
data class UserTokenBean(
    val code: Int?,
    val `data`: Data?
)
