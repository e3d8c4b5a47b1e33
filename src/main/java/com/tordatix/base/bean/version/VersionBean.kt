package com.tordatix.base.bean.version

/**
 * The upgrade answer; data is null when there is no newer version.
 */
data class VersionBean(
    val code: Int?,
    val `data`: Data?
)
