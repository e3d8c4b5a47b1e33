/*
 * Starts a WeChat payment from a WxPayBean and reports the result through one stored callback: pay
 * saves the callback and sends a PayReq copied field by field, and resp later calls it with true,
 * or with false and the SDK's error string.
 */
package com.tordatix.wechat.request

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tordatix.wechat.WechatUtil
import com.tordatix.wechat.bean.WxPayBean

class WxPay {
    companion object {
        private const val TAG = "WxPay"
    }

    fun pay(info: WxPayBean, action: (Boolean, Throwable?) -> Unit) {
        // Saved before the install check, so the callback is kept even when pay fails immediately.
        this.action = action

        if (WechatUtil.isInstallWeChat().not()) {
            action.invoke(false, Throwable("wechat is not install"))
            return
        }
        val req = PayReq()
        req.appId = info.appId
        req.partnerId = info.partnerId
        req.prepayId = info.prepayId
        req.packageValue = info.packageValue
        req.nonceStr = info.nonceStr
        req.timeStamp = info.timeStamp
        req.sign = info.sign

        WechatUtil.api?.sendReq(req)
    }

    private var action: ((Boolean, Throwable?) -> Unit)? = null
    fun resp(resp: BaseResp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            action?.invoke(true, null)
        } else {
            action?.invoke(false, Throwable(resp.errStr))
        }

    }

}
