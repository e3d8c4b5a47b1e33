/*
 * Sets up the shared HTTP client only after the user accepts the privacy terms. afterPrivacy sets
 * the base URL, logging, timeouts of 10 and the headers sent with requests, then calls init.
 * beforePrivacy is empty, so no network setup happens before consent.
 */
package com.tordatix.base.plugin

import android.app.Application
import com.tordatix.base.utils.BasicUtil
import com.tordatix.basic.AppConfig
import com.tordatix.basic.AppPlugin
import com.tordatix.core.manager.CoreFactory
import com.tordatix.http.HttpConfig
import com.tordatix.utils.SystemInfoUtil
import com.tordatix.utils.top.appLanguage
import com.tordatix.utils.top.appVersionName

class HttpPlugin(private var baseUrl: String) : AppPlugin {

    override fun beforePrivacy(application: Application) {

    }

    override fun afterPrivacy(application: Application) {
        HttpConfig
            .setBaseUrl(baseUrl)
            .setLogLevel(4)
            .setFactory(CoreFactory())
            .setReadTime(10)
            .setWriteTime(10)
            .setConnectTime(10)
            .setErrorHandler { }
            .setDebug(true)
            .addHeader("appKey", AppConfig.apkId)
            .addHeader("deviceCode", SystemInfoUtil.deviceId)
            .addHeader("channel", AppConfig.channel)
            .addHeader("ver", appVersionName)
            .addHeader("language", appLanguage)
            .init(application)
        // Runs after init, so the token is applied to the client that was just configured above.
        BasicUtil.addToken()
    }
}
