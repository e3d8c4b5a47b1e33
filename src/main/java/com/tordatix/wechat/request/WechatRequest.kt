/*
 * Runs a two-step WeChat sign-in through callbacks. getAccessToken trades an authorization code
 * for a WXTokenBean at the WeChat OAuth endpoint, and getUserInfo posts that bean's access_token
 * and openid to URL_WECHAT. Because getUserInfo takes the bean as input, callers run
 * getAccessToken first. Each method launches on a fresh MainScope, runs and parses the request on
 * Dispatchers.IO, and then calls the success or failure callback on the main dispatcher.
 */
package com.tordatix.wechat.request

import com.google.gson.reflect.TypeToken
import com.tordatix.core.request.execute
import com.tordatix.core.request.getCoreService
import com.tordatix.http.HttpManager
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import com.tordatix.wechat.bean.WXTokenBean
import com.tordatix.wechat.bean.user.WXUserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class WechatRequest {
    companion object {
        private const val TAG = "WechatRequest"
        private const val WX_LOGIN_API = "https://api.weixin.qq.com/sns/oauth2/access_token?"//微信请求api
        private const val WX_USER_INFO_API = "https://api.weixin.qq.com/sns/userinfo?"
        /**
         * getAccessToken treats a response as success only when expires_in equals this value
         * exactly; any other value goes to the failure callback.
         */
        private const val WX_LOGIN_SUCCESS = 7200//微信登陆成功后获取的通行证有效期
        private const val PREFIX = "api/app/p/"
        /**
         * A relative path built from PREFIX, unlike the two absolute WeChat URLs above.
         */
        private const val URL_WECHAT = PREFIX+"ums/user/login/wx"
    }

    /**
     * get access token, 获取通行证
     */
    fun getAccessToken(code: String,
                       appid:String,
                       secret:String,
                       success: (token:WXTokenBean) -> Unit,
                       failed: (Throwable) -> Unit) {
        // Launch starts on the main dispatcher, so building the request happens on the main thread
        // before the switch to IO.
        val scope = MainScope()
        scope.launch {
            runCatching {
                val request = HttpUtils.get(WX_LOGIN_API)
                    .addParam("appid",appid)
                    .addParam("secret", secret)
                    .addParam("grant_type", "authorization_code")
                    .addParam("code", code)
                // run the request off the main thread and parse the body as json
                withContext(Dispatchers.IO) {
                    // A null body is thrown here so runCatching captures it and it reaches failed
                    // like any network or parse error.
                    val body: ResponseBody = request.execute(getCoreService()).body()
                        ?: throw Throwable("request body is null")
                    // The anonymous TypeToken subclass keeps the generic type so gson parses into
                    // WXTokenBean rather than a raw map.
                    HttpManager.gson.fromJson<WXTokenBean>(body.string(), object : TypeToken<WXTokenBean>() {}.type)
                }
            }.onSuccess {
                // For example, expires_in 7200 calls success, while an error reply carrying
                // errcode 40029 and no expires_in calls failed with "err_code:40029".
                if (it.expires_in == WX_LOGIN_SUCCESS){
                    withContext(Dispatchers.Main){
                        success.invoke(it)
                    }
                }else{
                    withContext(Dispatchers.Main){
                        failed.invoke(Throwable("err_code:${it.errcode}"))
                    }
                }
            }.onFailure {
                withContext(Dispatchers.Main){
                    failed.invoke(it)
                }
            }
        }
    }

    /**
     * get user info by token, 拿着通行证获取用户信息
     */
    fun getUserInfo(
        wxTokenBean: WXTokenBean,
        success: (userInfo:WXUserBean) -> Unit,
        failed: (Throwable) -> Unit
    ) {
        val scope = MainScope()
        scope.launch {
            runCatching {
                // A missing access_token or openid is sent as an empty string rather than failing
                // before the request.
                val request = HttpUtils.post(URL_WECHAT)
                    .addParam("accessToken", wxTokenBean.access_token ?: "")
                    .addParam("openId", wxTokenBean.openid ?: "")
                    .addParam("type", "android")
                // run the request off the main thread and parse the body as json
                withContext(Dispatchers.IO) {
                    val body: ResponseBody = request.execute(getCoreService()).body()
                        ?: throw Throwable("request body is null")
                    HttpManager.gson.fromJson<WXUserBean>(body.string(), object : TypeToken<WXUserBean>() {}.type)
                }
            }.onFailure {
                withContext(Dispatchers.Main){
                    failed.invoke(it)
                }
            }.onSuccess {
                // No field check is made, so any parsed WXUserBean reaches success.
                withContext(Dispatchers.Main){
                    success.invoke(it)
                }
            }
        }
    }
}
