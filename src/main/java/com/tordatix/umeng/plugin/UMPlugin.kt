/*
 * Ties the Umeng common SDK to the app's privacy-consent steps. Before consent it sets logging and
 * pre-initializes, and after consent it fully initializes. Both steps use UMConfig.appKey and
 * AppConfig.channel.
 */
package com.tordatix.umeng.plugin

import android.app.Application
import com.umeng.commonsdk.UMConfigure
import com.tordatix.basic.AppConfig
import com.tordatix.basic.AppPlugin

class UMPlugin: AppPlugin {

    override fun afterPrivacy(application: Application) {
        if (AppConfig.isDebug) {
            "友盟 init key:${UMConfig.appKey} channel:${AppConfig.channel}"
        }
        UMConfigure.init(application, UMConfig.appKey, AppConfig.channel, UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    override fun beforePrivacy(application: Application) {
        UMConfigure.setLogEnabled(AppConfig.isDebug)
        // Pre-init takes only the key and channel; the phone device type is given later in
        // afterPrivacy.
        UMConfigure.preInit(application, UMConfig.appKey, AppConfig.channel)
    }

    companion object {
        private const val TAG = "UMengPlugin"
    }

}
