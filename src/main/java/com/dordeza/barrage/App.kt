package com.dordeza.barrage

import com.dordeza.barrage.ui.act.SplashAct
import com.tordatix.base.app.BaseChinaApp
import com.tordatix.basic.AppConfig
import com.tordatix.basic.AppPlugin
import com.tordatix.wechat.plugin.WeChatPlugin

class App : BaseChinaApp() {

    /**
     * super runs first so the base plugins are listed ahead of WeChatPlugin.
     */
    override fun addPlugin(plugins: MutableList<AppPlugin>) {
        super.addPlugin(plugins)
        plugins.add(WeChatPlugin())
    }

    /** The agreement and privacy pages ship in assets. */
    override fun setConfig() {
        AppConfig.agreement = "file:///android_asset/agreement.html"
        AppConfig.privacy = "file:///android_asset/privacy.html"
    }

    /**
     * The base app opens this activity first on launch.
     */
    override fun getSplash(): Class<*> = SplashAct::class.java

    /** The system property barrage.baseUrl, when set, points the app at another backend. */
    override fun getBaseUrl(): String = System.getProperty("barrage.baseUrl") ?: super.getBaseUrl()

    /**
     * No extra start-up work here; the base class does the rest.
     */
    override fun create() {}
}
