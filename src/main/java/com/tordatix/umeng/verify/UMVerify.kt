/*
 * Runs one token-based login. init builds a UMVerifyHelper, configures the authorization page,
 * gives the login callback to BaseUIConfig, and then requests a login token. Results arrive
 * through tokenResultListener. On a token or on failure it releases the page config and quits the
 * login page, and only on a token does it also finish the hosting activity.
 */
package com.tordatix.umeng.verify

import androidx.fragment.app.FragmentActivity
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.tordatix.basic.AppConfig
import com.tordatix.utils.Utils

class UMVerify {

    /**
     * Both fields are assigned in init, so the listener callbacks, which fire only after
     * getLoginToken, find them set.
     */
    private lateinit var helper: UMVerifyHelper
    private lateinit var authPageConfig: AuthPageConfig

    private val tokenResultListener = object : UMTokenResultListener {
        override fun onTokenSuccess(result: String) {
            val ret = UMTokenRet.fromJson(result)
            //600001 表示唤起授权页成功
            if ("600001" == ret.code) {
                "唤起授权页成功：$result"
            }
            //600000 表示获取token成功
            if ("600000" == ret.code) {
                "获取token成功：$result"
                //这里执行手动释放
                authPageConfig.release()
                // Release runs first, so the helper's listeners are cleared before the page is
                // quit.
                helper.quitLoginPage()
                //这里关闭授权页面
                authPageConfig.finishAct()
            }
        }

        // Unlike success, failure does not finish the hosting activity.
        override fun onTokenFailed(result: String?) {
            "获取token失败：$result"

            authPageConfig.release()
            helper.quitLoginPage()
        }
    }

    fun init(authInfo: String?, activity: FragmentActivity, actionLogin: (Int) -> Unit) {
        // The listener is bound when the helper instance is obtained, which happens before the
        // token request.
        val helper = UMVerifyHelper.getInstance(Utils.getApp(), tokenResultListener)
        this.helper = helper
        // 这里设置密钥
        helper.setAuthSDKInfo(authInfo)
        // 调试模式下开启日志
        helper.setLoggerEnable(AppConfig.isDebug)
        //初始化授权页（type: 页面类型，helper：实例）
        authPageConfig = BaseUIConfig.init(ThemeType.DIALOG_FULL, helper)
        //配置授权页， 这里业务要传入上下文
        authPageConfig.configAuthPage(activity)
        // The login callback is handed over only when the factory result is a BaseUIConfig.
        if (authPageConfig is BaseUIConfig) {
            (authPageConfig as BaseUIConfig).actionWechatLogin = actionLogin
        }
        //获取登录token
        helper.getLoginToken(Utils.getApp(), TIME_OUT)
    }

    companion object {
        /**
         * Timeout value passed to getLoginToken.
         */
        private const val TIME_OUT = 10000
        private const val TAG = "UMVerify"
    }
}
