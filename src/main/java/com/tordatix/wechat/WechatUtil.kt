package com.tordatix.wechat

import android.app.Application
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tordatix.wechat.bean.WxPayBean
import com.tordatix.wechat.bean.user.WXUserBean
import com.tordatix.wechat.request.WxLogin
import com.tordatix.wechat.request.WxPay
import com.tordatix.wechat.request.WxShare

/**
 * Holds the WeChat API and credentials, and hands each WeChat answer to the one login, pay or
 * share request waiting for it.
 */
object WechatUtil {
    private var appId = ""
    private var secret = ""
    private val wxLogin = WxLogin()
    private val wxPay = WxPay()
    val wxShare = WxShare()

    /**
     * Null until init runs.
     */
    var api: IWXAPI? = null
        private set

    fun init(application: Application, appId: String, secret: String) {
        this.appId = appId
        this.secret = secret
        // The true argument asks the SDK to check the app signature; registerApp must run before
        // any request is sent.
        api = WXAPIFactory.createWXAPI(application, appId, true).apply { registerApp(appId) }
    }

    fun getAppId() = appId

    fun getSecret() = secret

    /**
     * Gives false, not an error, when init has not run.
     */
    fun isInstallWeChat() = api?.isWXAppInstalled == true

    fun login(success: (WXUserBean) -> Unit, failed: (Throwable) -> Unit) = wxLogin.login(success, failed)

    fun pay(info: WxPayBean, action: (Boolean, Throwable?) -> Unit) = wxPay.pay(info, action)

    /**
     * Called by the wxapi entry activities with the answer WeChat sent back.
     */
    fun resp(resp: BaseResp) {
        // An answer of any other type is dropped.
        when (resp) {
            is SendAuth.Resp -> wxLogin.resp(resp)
            is SendMessageToWX.Resp -> wxShare.resp(resp)
            is PayResp -> wxPay.resp(resp)
        }
    }
}
