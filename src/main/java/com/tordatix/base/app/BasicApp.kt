/*
 * Puts LogPlugin and then HttpPlugin first in the plugin list. After startup it removes the splash
 * class, if getSplash returns one, from AutoSize adaptation.
 */
package com.tordatix.base.app

import com.tordatix.base.plugin.HttpPlugin
import com.tordatix.basic.AppPlugin
import com.tordatix.log.plugin.LogPlugin
import me.jessyan.autosize.AutoSizeConfig

abstract class BasicApp : BaseApp() {

    override fun addPlugin(plugins: MutableList<AppPlugin>) {
        plugins.add(LogPlugin())
        // getBaseUrl is called during BaseApp's initializer, so an override cannot use subclass
        // fields.
        plugins.add(HttpPlugin(getBaseUrl()))
    }

    override fun onCreate() {
        super.onCreate()
        getSplash()?.also {
            AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(it)
        }
    }

    open fun getBaseUrl(): String = "http://app.sample-api.example/"

    open fun getSplash(): Class<*>? = null

}
