/*
 * Sets up the full-screen one-tap login page of the UMVerifyHelper. configAuthPage first clears
 * any earlier XML and view registrations, then registers the auto_login_full layout with
 * viewDelegate, then sets the UI config that places the privacy links, number, slogan and login
 * button. The SDK calls the delegate's onViewCreated on the inflated layout, and that is where the
 * back, "more login" and WeChat views get their click handlers. The handlers use activity and
 * actionWechatLogin, which come from BaseUIConfig.
 */
package com.tordatix.umeng.verify.theme

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.rainy.umeng.R
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig
import com.tordatix.basic.AppConfig
import com.tordatix.umeng.utils.ViewUtils
import com.tordatix.umeng.verify.BaseUIConfig
import com.tordatix.umeng.verify.LogInType
import com.tordatix.utils.top.appHeight

class FullTheme(private val helper: UMVerifyHelper) : BaseUIConfig(helper) {
    /**
     * Runs each time the SDK inflates the registered layout, so the click handlers are attached
     * again to each new view tree.
     */
    private val viewDelegate = object : UMAbstractPnsViewDelegate() {
        override fun onViewCreated(view: View) {
            view.apply {
                val backView = findViewById<View>(R.id.img_back)
                // quitLoginPage closes the SDK's login page before the host activity is finished;
                // activity is nullable, so finish is skipped when it is null.
                backView.setOnClickListener {
                    helper.quitLoginPage()
                    activity?.finish()
                }
                val tvOther = findViewById<View>(R.id.tv_other)
                with(ViewUtils) {
                    tvOther.stroke(Color.TRANSPARENT, 26f, 1, Color.parseColor("#B1B1B1"))
                }
                val moreImg = findViewById<ImageView>(R.id.img_more)
                val wechatImg = findViewById<ImageView>(R.id.img_wechat)
                val moreLogin = findViewById<View>(R.id.tv_more_login)
                // The swap only goes one way. After the click, the "more login" text and the more
                // icon stay gone and the WeChat icon stays visible, because nothing here restores
                // them.
                moreLogin.setOnClickListener {
                    moreLogin.visibility = View.GONE
                    moreImg.visibility = View.GONE
                    wechatImg.visibility = View.VISIBLE
                }
                // Login by WeChat is handed back to the owner through actionWechatLogin with
                // LogInType.WECHAT; this class does not do it itself.
                wechatImg.setOnClickListener {
                    actionWechatLogin.invoke(LogInType.WECHAT)
                }
            }
        }
    }

    override fun configAuthPage(activity: FragmentActivity) {
        super.configAuthPage(activity)
        // Removing both kinds of registration before adding the layout means a repeated call to
        // configAuthPage replaces the earlier layout instead of stacking a second one.
        helper.removeAuthRegisterXmlConfig()
        helper.removeAuthRegisterViewConfig()
        ViewUtils.px2dp(appHeight)

        helper.addAuthRegisterXmlConfig(
            UMAuthRegisterXmlConfig.Builder().setLayout(R.layout.auto_login_full, viewDelegate).build()
        )

        // Y offsets of 320, 360 and 400 stack the number, slogan and login button from top to
        // bottom. setPrivacyState(false) with a visible checkbox leaves the privacy box unticked
        // at first, and the login-button toast is hidden.
        helper.setAuthUIConfig(
            UMAuthUIConfig.Builder()
                .setAppPrivacyOne("用户协议", AppConfig.agreement)
                .setAppPrivacyTwo("隐私政策", AppConfig.privacy)
                .setAppPrivacyColor(Color.GRAY, Color.BLACK)
                .setPrivacyTextSize(12)
                .setPrivacyMargin(40)
                .setUncheckedImgPath("dw_auto_login_select_normal")
                .setCheckedImgPath("dw_auto_login_select_check")
                .setLogBtnToastHidden(true)
                .setWebViewStatusBarColor(Color.WHITE)
                .setWebNavColor(Color.WHITE)
                .setWebNavTextColor(Color.BLACK)
                .setNavHidden(true)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setSwitchAccHidden(true)
                .setLogoHidden(true)
                .setNumFieldOffsetY(320)
                .setNumberSizeDp(26)
                .setNumberColor(Color.BLACK)
                .setSloganOffsetY(360)
                .setSloganTextSizeDp(10)
                .setSloganTextColor(Color.parseColor("#B5B5B8"))
                .setLogBtnOffsetY(400)
                .setLogBtnHeight(45)
                .setLogBtnMarginLeftAndRight(40)
                .setLogBtnTextSizeDp(14)
                .setLogBtnBackgroundPath("auto_login_theme_login_btn_bg")
                .create()
        )
    }
}
