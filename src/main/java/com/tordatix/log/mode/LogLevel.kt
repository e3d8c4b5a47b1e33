package com.tordatix.log.mode

import android.util.Log

/**
 * Log levels, lowest first, with their android.util.Log priority.
 */
enum class LogLevel(val priority: Int) {
    /**
     * Declaration order is the filter order; KLog compares levels by it.
     */
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR)
}
