package com.dordeza.barrage.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tordatix.wechat.WechatUtil

/**
 * WeChat starts this with its login and share answers; each is handed to WechatUtil and the page
 * closes. An intent WeChat did not send closes it at once.
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    /**
     * A reused instance gets later answers here instead of through onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // With no WeChat api, or an intent it does not accept, the page closes at once.
        if (WechatUtil.api?.handleIntent(intent, this) != true) finish()
    }

    /**
     * Requests from WeChat are not handed on; the page only closes.
     */
    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        WechatUtil.resp(resp)
        finish()
    }
}
