/*
 * Acts as one entry point for login, account, token, version, membership and app-store actions,
 * and for opening screens and web pages. Most calls are passed on to helper objects that are
 * created once, on first use, and then shared by every later call. A successful WeChat login is
 * saved through CommonUserVM before the caller's callback runs. The Authorization header is set
 * only from the token CommonUserVM holds, so addToken gives a usable header only after that token
 * is filled.
 */
package com.tordatix.base.utils

import androidx.fragment.app.FragmentActivity
import com.tordatix.base.bean.member.MemberBean
import com.tordatix.base.view.act.AboutAct
import com.tordatix.base.view.act.FeedAct
import com.tordatix.base.view.act.LogInAct
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.basic.AppConfig
import com.tordatix.http.HttpConfig
import com.tordatix.log.KLog
import com.tordatix.umeng.plugin.UMConfig
import com.tordatix.umeng.verify.UMVerify
import com.tordatix.utils.Utils
import com.tordatix.utils.startWebAct
import com.tordatix.utils.top.startAct
import com.tordatix.utils.top.toast
import com.tordatix.wechat.WechatUtil
import com.tordatix.wechat.bean.user.WXUserBean

object BasicUtil {
    /**
     * Each lazy helper is built on first access and then reused, so getMember and pay work with
     * the same MemberUtil instance.
     */
    private val member by lazy { MemberUtil() }
    private val userInfoUtil by lazy { UserInfoUtil() }
    private val versionUtil by lazy { VersionUtil() }
    private val umVerify by lazy { UMVerify() }

    /**
     * 微信登录
     */
    fun wxLogin(
        success: (userBean: WXUserBean) -> Unit,
        failed: (error: Throwable) -> Unit
    ) {
        // On either result, the toast and log run before the caller's callback. On success, the
        // user is stored through CommonUserVM.login before success runs, so the callback can
        // already read the stored user.
        WechatUtil.login({
            toast("登录成功")
            KLog.i("微信登录成功 $it")
            //保存用户信息
            CommonUserVM.login(it)
            success.invoke(it)
        }, {
            toast("登录失败")
            KLog.i("微信登录失败:$it")
            failed.invoke(it)
        })
    }

    /**
     * 启动一键登录初始化
     */
    fun autoLoginInit(activity: FragmentActivity, actionLogin: (actionId: Int) -> Unit) {
        umVerify.init(
            UMConfig.authInfo,
            activity, actionLogin
        )
    }

    /**
     * 注销
     */
    suspend fun deleteUser() = userInfoUtil.deleteUser()

    /**
     * 检查版本
     */
    suspend fun checkVersion(
        isShowUpdate: Boolean = false,
        context: FragmentActivity,
        width: Float = 0.7f,
    ) = versionUtil.hasNewVersion(
        isShowUpdate,
        width, context
    )

    /**
     * 更新token
     */
    suspend fun refreshToken() = userInfoUtil.refreshToken()
    internal fun removeToken() {
        HttpConfig.removeHead("Authorization")
    }

    fun addToken() {
        // Sets the header only when the token is non-null and non-empty. A null or empty token
        // skips the call, so any header already there stays as it was.
        if (CommonUserVM.userToken.value?.isNotEmpty() == true)
            HttpConfig.addHeader(
                "Authorization",
                "Bearer ${CommonUserVM.userToken.value.orEmpty()}"
            )
    }

    /**
     * 获取会员信息
     */
    suspend fun getMember(): Result<MemberBean> = member.getMember()

    /**
     * 支付功能
     */
    suspend fun pay(
        memTypeId: Int, success: () -> Unit, failed: (Throwable) -> Unit
    ) = member.pay(memTypeId, success, failed)



    fun startLogIn() = startAct(LogInAct::class.java)
    fun startFeed() = startAct(FeedAct::class.java)
    fun startAbout() = startAct(AboutAct::class.java)
    fun startAgreement() = startWebAct(AppConfig.agreement)
    fun startPrivacy() = startWebAct(AppConfig.privacy)


    /**
     * Builds a new AppStoreUtil on each call instead of keeping a lazy shared instance.
     */
    fun showComment(context: FragmentActivity) {
        AppStoreUtil().showDialog(context)
    }

    fun launchAppDetail(
        packageName: String = Utils.app.packageName,
        channel: String = AppConfig.channel
    ) = AppStoreUtil().launchAppDetail(packageName, channel)
}
