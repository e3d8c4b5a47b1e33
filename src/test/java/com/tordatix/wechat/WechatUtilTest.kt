package com.tordatix.wechat

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import com.dordeza.barrage.R
import com.dordeza.barrage.TestSupport
import com.dordeza.barrage.TestSupport.agree
import com.dordeza.barrage.TestSupport.app
import com.dordeza.barrage.TestSupport.open
import com.dordeza.barrage.wxapi.WXEntryActivity
import com.dordeza.barrage.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI.Token
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.http.HttpManager
import com.tordatix.ktx.spGetString
import com.tordatix.wechat.bean.user.Data
import com.tordatix.wechat.bean.user.User
import com.tordatix.wechat.bean.user.WXUserBean
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** WeChat installed: takes the requests the app sends it. */
@Implements(className = "com.tencent.mm.opensdk.openapi.BaseWXApiImplV10", isInAndroidSdk = false)
class WeChatApp {
    @Implementation
    fun isWXAppInstalled() = true

    @Implementation
    fun sendReq(r: BaseReq) = sent.add(r)

    companion object {
        val sent = mutableListOf<BaseReq>()
    }
}

@RunWith(RobolectricTestRunner::class)
class WechatUtilTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestSupport.backend
        }
    }

    @get:Rule
    val consent = TestSupport.ForgetConsent()

    /** Hands [r] to the entry activity [cls] the way WeChat sends it. */
    private fun answer(r: BaseResp, cls: Class<out Activity> = WXEntryActivity::class.java) {
        val b = Bundle().apply { r.toBundle(this); putString(Token.WX_TOKEN_KEY, Token.WX_TOKEN_VALUE_MSG) }
        MMessageActV2.send(app, MMessageActV2.Args().apply { targetPkgName = app.packageName; targetClassName = cls.name; bundle = b })
        assertTrue(open(cls).isFinishing)
    }

    @Test
    fun loginWithoutWeChatFails() {
        agree()
        var e: Throwable? = null
        BasicUtil.wxLogin({ fail() }, { e = it })
        assertEquals("wx is not install", e?.message)
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(shadows = [WeChatApp::class])
    fun loginChecksStateThenExchangesCode() {
        agree()
        var code: String? = null
        HttpManager.retrofit = HttpManager.retrofit.newBuilder().client(OkHttpClient.Builder().addInterceptor {
            val u = it.request().url
            if (u.host != "api.weixin.qq.com") return@addInterceptor it.proceed(it.request())
            code = u.queryParameter("code")
            Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"access_token":"at","expires_in":7200,"openid":"o-1234"}""".toResponseBody()).build()
        }.build()).build()
        val errs = mutableListOf<String?>()
        var user: WXUserBean? = null
        var last = SendAuth.Resp()
        fun login(r: SendAuth.Resp.() -> Unit) {
            BasicUtil.wxLogin({ user = it }, { errs += it.message })
            last = SendAuth.Resp().apply { state = (WeChatApp.sent.last() as SendAuth.Req).state; this.code = "c1"; r() }
            answer(last)
        }
        login { state = "other" }
        login { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }
        assertNull(code)
        login {}
        TestSupport.waitUntil { user != null }
        assertEquals("c1", code)
        assertEquals("微信用户1234", CommonUserVM.userNickName.value)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        answer(last)
        assertEquals(listOf("failed state mismatch", "failed error code :-2", "failed state mismatch"), errs)
    }

    @Test
    fun payFailsWithoutWeChatThenTakesAnswers() {
        agree()
        var ok = 0
        val errs = mutableListOf<String?>()
        runBlocking { BasicUtil.pay(1, { ok++ }, { errs += it.message }) }
        assertEquals(listOf("wechat is not install"), errs)
        answer(PayResp(), WXPayEntryActivity::class.java)
        answer(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; errStr = "cancel" }, WXPayEntryActivity::class.java)
        assertEquals(1, ok)
        assertEquals("cancel", errs.last())
    }

    @Test
    @Config(shadows = [WeChatApp::class])
    fun payHandsOrderFieldsToWeChat() {
        agree()
        runBlocking { BasicUtil.pay(2, {}, { fail() }) }
        val r = WeChatApp.sent.last() as PayReq
        assertEquals(listOf("wx5tand1nbackend0", "1900000109", "Sign=WXPay"), listOf(r.appId, r.partnerId, r.packageValue))
        assertTrue(r.prepayId.startsWith("wx") && r.nonceStr.length == 32 && r.sign.length == 32 && r.timeStamp.isNotEmpty())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shareSendsNothingWithoutWeChatAndReportsAnswers() {
        agree()
        val s = WechatUtil.wxShare
        s.shareText("hi")
        s.shareUrl("http://example.com", "t", "d", R.mipmap.ic_launcher)
        s.shareImage(R.mipmap.ic_launcher)
        val png = File(app.cacheDir, "thumb.png")
        png.outputStream().use { Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        s.shareImage(png.path)
        s.shareImage(File(app.cacheDir, "note.txt").apply { writeText("no image") }.path)
        assertNull(shadowOf(app).nextStartedActivity)
        val got = mutableListOf<Boolean>()
        s.registerAction { got += it }
        answer(SendMessageToWX.Resp())
        answer(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_SENT_FAILED })
        assertEquals(listOf(true, false), got)
    }

    @Test
    fun loginStoresUser() {
        val t = 1767268800000L
        CommonUserVM.login(WXUserBean(200, Data("tk", User("h.png", 0, t, 0, 2, "nick")), "ok"))
        with(CommonUserVM) {
            assertEquals(listOf(true, "tk", "h.png", "nick", 2, true, SimpleDateFormat("yyyy-MM-dd").format(Date(t))),
                listOf(isLogIn.value, userToken.value, userHead.value, userNickName.value, vipType.value, isVIP.value, vipExpire.value))
        }
        assertEquals("tk", spGetString("com.tordatix.common_user_token", ""))
    }

    @Test
    fun vipNeedsMemberTypeAndLiveExpiry() {
        fun vip(u: User?) = CommonUserVM.run { login(WXUserBean(200, Data("tk", u), null)); isVIP.value }
        assertEquals(listOf(false, false, false), listOf(vip(User(null, 0, null, 0, 0, "a")), vip(User(null, 1, null, 0, 1, "b")), vip(null)))
    }
}
