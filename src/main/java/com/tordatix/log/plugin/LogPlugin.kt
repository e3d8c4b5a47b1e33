/*
 * Sets up the KLog logger when the app plugin runs before privacy consent: info level, output to
 * both disk and console, and name prefixes for files and tags.
 */
package com.tordatix.log.plugin

import android.app.Application
import com.tordatix.basic.AppPlugin
import com.tordatix.log.KLog
import com.tordatix.log.mode.LogLevel

class LogPlugin : AppPlugin {
    override fun isInit(application: Application): Boolean {
        return super.isInit(application)
    }

    override fun beforePrivacy(application: Application) {
        // The settings are chained on the builder and only applied by the final init call.
        KLog.create(application)
            .setLogLevel(LogLevel.INFO)
            .setMaxFileSize(5)
            .setDiskLogEnable(true)
            .setConsoleLogEnable(true)
            .setPreFixName("tordatix")
            .setTagPreName("tordatix_")
            .setSingleFileLength(10)
            .init()
    }

    override fun afterPrivacy(application: Application) {

    }
}
