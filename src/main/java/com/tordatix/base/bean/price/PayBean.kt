package com.tordatix.base.bean.price

/**
 * A member order's answer; data may be null.
 */
data class PayBean(
    val code: Int?,
    val `data`: Data?
)
