package com.tordatix.ui.view

import android.app.Activity
import android.view.MotionEvent
import com.dordeza.barrage.TestSupport.idle
import com.tordatix.ui.view.SettingSwitchAdapter.setChange
import com.tordatix.ui.view.SettingSwitchAdapter.setChecked
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingSwitchTest {
    @Test
    fun reportsOnlyUserToggles() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        val s = SettingSwitch(a)
        a.setContentView(s)
        val got = mutableListOf<Boolean>()
        s.setChange { got += it }
        s.setChecked(true)
        idle()
        val sw = s.binding.switchView
        assertEquals(true to listOf<Boolean>(), sw.isChecked to got)
        for (act in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, act, 5f, 5f, 0))
        idle()
        assertEquals(false to listOf(false), sw.isChecked to got)
    }
}
