/*
 * Runs WeChat login in two steps: login sends a SendAuth request with a fresh random state and
 * stores the callbacks. resp, given the SDK's reply, checks that state, then exchanges the code
 * for a token and the token for user info. The callbacks and expected state are fields shared by
 * both calls, so login must come first, and a later login replaces an earlier one's callbacks and
 * state.
 */
package com.tordatix.wechat.request

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tordatix.wechat.WechatUtil
import com.tordatix.wechat.bean.WXTokenBean
import com.tordatix.wechat.bean.user.WXUserBean
import java.security.SecureRandom

class WxLogin {
    companion object {
        private const val TAG = "WxLogin"
    }

    private val wechatRequest = WechatRequest()
    internal var actionWeChatFailed: ((Throwable) -> Unit)? = null
    internal var actionWeChatSuccess: ((WXUserBean) -> Unit)? = null
    /**
     * Cleared on every ERR_OK response, so each state value is accepted at most once.
     */
    private var authState: String? = null

    private fun newAuthState(): String {
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        // 16 random bytes become 32 hex characters; the byte 0x0f gives "0f".
        return bytes.joinToString("") { "%02x".format(it) }
    }

    fun login(success: (WXUserBean) -> Unit, failed: (Throwable) -> Unit) {
        if (WechatUtil.isInstallWeChat().not()) {
            failed.invoke(Throwable("wx is not install"))
            return
        }

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        val state = newAuthState()
        authState = state
        req.state = state
        WechatUtil.api?.sendReq(req)

        // Replaces any earlier login's callbacks on every call.
        actionWeChatSuccess = success
        actionWeChatFailed = failed
    }

    fun resp(resp: BaseResp) {
        val errCode: Int = resp.errCode
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            val authResp = resp as SendAuth.Resp
            val expectedState = authState
            authState = null
            // A null expected state means no login is pending or its state was already used;
            // either case fails.
            if (expectedState == null || authResp.state != expectedState) {
                actionWeChatFailed?.invoke(Throwable("failed state mismatch"))
                return
            }
            wechatRequest.getAccessToken(
                code = authResp.code, appid = WechatUtil.getAppId(),
                secret = WechatUtil.getSecret(),
                success = { wxToken: WXTokenBean ->
                    wechatRequest.getUserInfo(wxToken,
                        success = { actionWeChatSuccess?.invoke(it) },
                        failed = { actionWeChatFailed?.invoke(it) }
                    )
                },
                failed = { actionWeChatFailed?.invoke(it) }
            )

        } else {
            actionWeChatFailed?.invoke(Throwable("failed error code :$errCode"))

        }
    }

}
