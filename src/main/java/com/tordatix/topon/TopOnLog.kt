package com.tordatix.topon

import com.tordatix.log.KLog

/**
 * topon's logs, through KLog under [tag].
 */
fun logI(tag: String, msg: String) = KLog.i(msg, tag)

/**
 * The receiver string is the message, logged at info level under tag; loge below does the same at
 * error level.
 */
fun String.logi(tag: String) = KLog.i(this, tag)

fun String.loge(tag: String) = KLog.e(this, tag)
