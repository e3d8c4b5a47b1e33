/*
 * Process-wide mutable appId and secret, read once WeChatPlugin initialises WechatUtil.
 */
package com.tordatix.wechat.plugin

class WeChatConfig {
    companion object {
        /**
         * Must be assigned before afterPrivacy runs, because that is when both are read.
         */
        var appId = ""
        var secret = ""
    }
}
