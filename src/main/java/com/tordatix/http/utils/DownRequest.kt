package com.tordatix.http.utils

/**
 * A download: url saved to destPath/name, read bufferSize bytes at a time, from byte range on.
 */
data class DownRequest(
    val destPath: String,
    val url: String,
    val bufferSize: Long = 1024,
    val name: String,
    val tag: String? = null,
    val range: Long = 0
)
