package com.tordatix.base.bean.version

/**
 * force 1 means the update is required.
 */
data class Data(
    val force: Int?,
    val descInfo: String?,
    val url: String?
)
