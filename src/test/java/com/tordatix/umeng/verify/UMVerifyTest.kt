package com.tordatix.umeng.verify

import android.app.Activity
import android.view.View
import com.dordeza.barrage.TestSupport.app
import com.dordeza.barrage.TestSupport.open
import com.rainy.umeng.R
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.act.LogInAct
import com.umeng.umverify.UMAuthPageActivity
import com.umeng.umverify.UMVerifyHelper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UMVerifyTest {
    /** The login screen BasicUtil.startLogIn starts, and the one-tap page it opens. */
    private fun open(): Pair<Activity, Activity> {
        BasicUtil.startLogIn()
        return open(LogInAct::class.java) to open(UMAuthPageActivity::class.java)
    }

    @Test
    fun oneTapPageOffersWeChatAndBackCloses() {
        val (login, page) = open()
        val v = { id: Int -> page.findViewById<View>(id) }
        val shown = { listOf(R.id.tv_more_login, R.id.img_more, R.id.img_wechat).map { v(it).visibility } }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), shown())
        v(R.id.tv_more_login).performClick()
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), shown())
        v(R.id.img_wechat).performClick()
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing || login.isFinishing)
        v(R.id.img_back).performClick()
        assertTrue(page.isFinishing && login.isFinishing)
    }

    @Test
    fun clickCodesActAsWritten() {
        val (login, page) = open()
        val ui = BaseUIConfig(UMVerifyHelper.getInstance(app, null))
        fun click(code: String, json: String) = ui.onClick(code, app, json)
        click("700002", """{"isChecked":true}""")
        click("700002", "{}")
        click("700004", """{"name":"n","url":"u"}""")
        click("700003", """{"isChecked":false}""")
        click("700001", "{}")
        click("700000", "x")
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
        click("700002", """{"isChecked":false}""")
        assertEquals("请先同意服务条款", ShadowToast.getTextOfLatestToast())
        click("700000", "{}")
        assertTrue(page.isFinishing)
        assertFalse(login.isFinishing)
    }
}
