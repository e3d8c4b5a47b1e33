package com.tordatix.base.utils

import android.view.View
import com.dordeza.barrage.TestSupport
import com.dordeza.barrage.TestSupport.app
import com.rainy.base.R
import com.tordatix.base.view.act.FeedAct
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStoreUtilTest {
    @Test
    fun comment() {
        val a = Robolectric.buildActivity(FeedAct::class.java).setup().get()
        // Opens a new dialog on every call, clicks one button and returns the intent it started.
        // nextStartedActivity consumes that intent, so each pick sees only its own.
        fun pick(btn: Int): android.content.Intent {
            BasicUtil.showComment(a)
            TestSupport.idle()
            val d = ShadowDialog.getLatestDialog()
            d.findViewById<View>(btn).performClick()
            assertFalse(d.isShowing)
            return shadowOf(app).nextStartedActivity
        }
        assertEquals(FeedAct::class.java.name, pick(R.id.btn_feedback).component!!.className)
        assertEquals("market://details?id=${app.packageName}", pick(R.id.btn_store).dataString)
    }
}
