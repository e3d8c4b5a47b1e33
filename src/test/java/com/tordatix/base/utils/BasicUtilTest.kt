/*
 * Exercises BasicUtil's network helpers against the test backend: the version check, adding and
 * refreshing the token, deleting the user and reading the member list. userCalls runs the working
 * path after a WeChat-style login. refusals starts from a made-up token and checks that each call
 * leaves the stored state unchanged. It also checks that checkVersion returns false when
 * HttpConfig holds a factory other than CoreFactory. runBlocking lets the suspend calls finish
 * before each assert.
 */
package com.tordatix.base.utils

import androidx.fragment.app.FragmentActivity
import com.dordeza.barrage.TestSupport
import com.tordatix.base.constant.CommonRequestConstant.Companion.URL_WECHAT
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.core.manager.CoreFactory
import com.tordatix.core.request.await
import com.tordatix.http.HttpConfig
import com.tordatix.http.HttpFactory
import com.tordatix.http.HttpManager
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import com.tordatix.wechat.bean.user.WXUserBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BasicUtilTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestSupport.backend
        }
    }

    @get:Rule
    val consent = TestSupport.ForgetConsent()

    private fun act() = Robolectric.buildActivity(FragmentActivity::class.java).get()

    @Test
    fun userCalls(): Unit = runBlocking {
        TestSupport.agree()
        TestSupport.backend.setVersion("1.0.1", false)
        // checkVersion returns true when the backend reports 1.0.1, newer than the app's version,
        // and false for 1.0.0, the same version.
        assertTrue(BasicUtil.checkVersion(context = act()))
        TestSupport.backend.setVersion("1.0.0", false)
        assertFalse(BasicUtil.checkVersion(context = act()))
        // Signs in as WeChat login does; the next start's HttpPlugin adds the stored token.
        CommonUserVM.login(HttpUtils.post(URL_WECHAT).addParam("openId", "o1234").addParam("accessToken", "a").await<WXUserBean>())
        BasicUtil.addToken()
        // Keeps the token from before the refresh; refreshToken must replace it.
        val old = CommonUserVM.userToken.value
        // Blanked so that the nickname assertion below shows refreshToken reloads the nickname as
        // well.
        CommonUserVM.userNickName.value = ""
        BasicUtil.refreshToken()
        val t = CommonUserVM.userToken.value
        assertNotEquals(old, t)
        // The new token reaches the shared HttpManager headers with a Bearer prefix.
        assertEquals("Bearer $t", HttpManager.headers["Authorization"])
        assertEquals("微信用户1234", CommonUserVM.userNickName.value)
        assertTrue(BasicUtil.deleteUser())
        // Maps each member type to its name and realPrice; the !! makes a null list or entry fail
        // the test.
        val types = BasicUtil.getMember().getOrThrow().data!!.map { it!!.name to it.realPrice }
        assertEquals(listOf("月度会员" to 1200, "季度会员" to 3000, "年度会员" to 9800), types)
    }

    @Test
    fun refusals(): Unit = runBlocking {
        TestSupport.agree()
        CommonUserVM.userToken.value = "stale"
        CommonUserVM.userNickName.value = "x"
        BasicUtil.addToken()
        // With the made-up token, deleteUser returns false, and refreshToken below leaves both the
        // token and the nickname as they were.
        assertFalse(BasicUtil.deleteUser())
        BasicUtil.refreshToken()
        assertEquals("stale", CommonUserVM.userToken.value)
        assertEquals("x", CommonUserVM.userNickName.value)
        TestSupport.backend.setVersion("9.0.0", false)
        // An empty HttpFactory makes checkVersion return false even though 9.0.0 is available.
        // CoreFactory is put back afterwards for the later tests.
        HttpConfig.setFactory(object : HttpFactory {})
        assertFalse(BasicUtil.checkVersion(context = act()))
        HttpConfig.setFactory(CoreFactory())
    }
}
