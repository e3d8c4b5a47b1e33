package com.tordatix.base.bean.price

/**
 * The signed fields WeChat pay needs; every one may be absent.
 */
data class Pay(
    val appid: String?,
    val partnerid: String?,
    val prepayid: String?,
    val noncestr: String?,
    val timestamp: String?,
    val `package`: String?,
    val sign: String?
)
