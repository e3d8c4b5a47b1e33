/*
 * Hooks WeChat setup into the plugin lifecycle: nothing runs before privacy, and WechatUtil is
 * initialised from WeChatConfig afterwards.
 */
package com.tordatix.wechat.plugin

import android.app.Application
import com.tordatix.basic.AppPlugin
import com.tordatix.wechat.WechatUtil

class WeChatPlugin : AppPlugin {
    override fun beforePrivacy(application: Application) {
    }

    override fun afterPrivacy(application: Application) {
        WechatUtil.init(application, WeChatConfig.appId, WeChatConfig.secret)
    }
}
