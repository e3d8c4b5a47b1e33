/*
 * Base authorization-page setup that registers itself with UMVerifyHelper as the page's click
 * listener, keeps the hosting activity, and reacts to click codes sent from the page.
 * configAuthPage must run before clicks arrive. release detaches this object's listeners and the
 * registered views and XML from the helper. The companion factory chooses the concrete theme.
 */
package com.tordatix.umeng.verify

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMAuthUIControlClickListener
import com.tordatix.umeng.verify.theme.FullTheme
import com.tordatix.utils.top.toast
import org.json.JSONException
import org.json.JSONObject

open class BaseUIConfig(private val helper: UMVerifyHelper): AuthPageConfig,
    UMAuthUIControlClickListener {

    /**
     * Lateinit: reading it before UMVerify.init assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionWechatLogin: (Int) -> Unit
    /**
     * Null until configAuthPage, so finishAct does nothing before then.
     */
    var activity: FragmentActivity? = null

    override fun configAuthPage(activity: FragmentActivity) {
        this.activity = activity
        // 设置授权页的点击事件的回调
        helper.setUIClickListener(this)
    }

    override fun finishAct() {
        activity?.finish()
    }

    override fun onResume() {
    }

    /**
     * jsonArg is parsed before any code is checked. Malformed JSON, or a missing name, url or
     * isChecked key, throws JSONException, which is swallowed, so that click has no effect.
     */
    override fun onClick(code: String, context: Context, jsonArg: String) {
        try {
            val jsonObj = JSONObject(jsonArg)
            when (code) {
                "700004" -> {
                    val name = jsonObj.getString("name")
                    val url = jsonObj.getString("url")
                    val message = "点击协议，name: $name, url: $url"
                }
                "700003" -> {
                    val isChecked = jsonObj.getBoolean("isChecked")
                    val message = "checkbox状态变为$isChecked"
                }
                "700000" -> {
                    // This code closes the login page through the helper.
                    helper.quitLoginPage()
                }
                "700001" -> {}
                "700002" -> {
                    val isChecked = jsonObj.getBoolean("isChecked")
                    // A toast is shown only when isChecked is false; otherwise nothing happens.
                    if (!isChecked) toast("请先同意服务条款")
                }
            }
        } catch (e: JSONException) {
        }
    }

    /**
     * Clearing the listeners stops the helper from calling back into this object or into
     * UMVerify's token listener after release.
     */
    override fun release() {
        helper.releasePreLoginResultListener()
        helper.setAuthListener(null)
        helper.setUIClickListener(null)
        helper.removeAuthRegisterViewConfig()
        helper.removeAuthRegisterXmlConfig()
    }

    /**
     * 用于不同页面类型设置不同UI，目前所有类型都使用 FullTheme
     */
    companion object {
        private const val TAG = "BaseUIConfig"
        fun init(@ThemeType type: Int, helper: UMVerifyHelper): AuthPageConfig {
            return if (type == ThemeType.DIALOG_FULL) {
                FullTheme(helper)
            } else {
                FullTheme(helper)
            }
        }
    }

}
