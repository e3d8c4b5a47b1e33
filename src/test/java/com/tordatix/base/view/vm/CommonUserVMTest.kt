/*
 * Checks what CommonUserVM writes to shared prefs, read back through the same keys used at the
 * next start. stored returns, in order: login flag, token, avatar, nickname, VIP type, VIP flag
 * and expiry date. user builds a login response with the given VIP type and status around fixed
 * values.
 */
package com.tordatix.base.view.vm

import com.tordatix.ktx.spGetBoolean
import com.tordatix.ktx.spGetInt
import com.tordatix.ktx.spGetString
import com.tordatix.utils.top.time2Format
import com.tordatix.wechat.bean.user.Data
import com.tordatix.wechat.bean.user.User
import com.tordatix.wechat.bean.user.WXUserBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonUserVMTest {
    /**
     * Fixed millisecond timestamp used as the expiry; the expected date is formatted from it with
     * yyyy-MM-dd.
     */
    private val day = 1_704_416_823_000L

    private fun user(type: Int?, status: Int?) =
        WXUserBean(0, Data("tk", User("http://h/a.png", status, day, 1, type, "小明")), "ok")

    /** What the fields load at the next start. */
    private fun stored() = "com.tordatix.common_user_".let {
        listOf(spGetBoolean(it + "is_login", false), spGetString(it + "token", ""), spGetString(it + "head", ""),
            spGetString(it + "nick_name", "未登录"), spGetInt(it + "is_vip_type", 0), spGetBoolean(it + "is_vip", false),
            spGetString(it + "is_vip_expireTime", ""))
    }

    @Test
    fun loginAndExitSurviveRestart() {
        val exp = time2Format(day, "yyyy-MM-dd")
        CommonUserVM.login(user(2, 0))
        assertEquals(listOf(true, "tk", "http://h/a.png", "小明", 2, true, exp), stored())
        CommonUserVM.exit()
        // exit resets every field to its default except the expiry date, which keeps its value.
        assertEquals(listOf(false, "", "", "未登录", 0, false, exp), stored())
    }

    @Test
    fun vipRule() {
        CommonUserVM.login(user(0, 0))
        // The VIP flag is false for type 0 and for type 2 with status 1; only type 2 with status
        // 0, as in the first test, gives true.
        assertEquals(false, stored()[5])
        CommonUserVM.login(user(2, 1))
        assertEquals(false, stored()[5])
        CommonUserVM.login(WXUserBean(1, null, "no data"))
        // A response with null data still marks the user as logged in but sets the VIP type to 0
        // and the VIP flag to false.
        assertEquals(listOf(true, 0, false), stored().slice(listOf(0, 4, 5)))
    }
}
