package com.tordatix.ui.view.suspend.view

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import com.dordeza.barrage.TestSupport.idle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SuspendFrameLayoutTest {
    @Test
    fun takesGestureOnlyPastThreshold() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        val f = SuspendFrameLayout(a)
        var clicks = 0
        var moves = 0
        f.addView(View(a).apply { setOnClickListener { clicks++ } }, 100, 100)
        f.setOnTouchListener { _, e -> if (e.action == MotionEvent.ACTION_MOVE) moves++; true }
        a.setContentView(f)
        idle()
        fun go(vararg p: Pair<Int, Float>) = p.forEach { (act, y) ->
            f.dispatchTouchEvent(MotionEvent.obtain(0, 0, act, 50f, y, 0))
            idle()
        }
        go(0 to 50f, 2 to 60f, 1 to 60f)
        assertEquals(1 to 0, clicks to moves)
        go(0 to 50f, 2 to 61f, 2 to 70f, 1 to 70f)
        assertEquals(1 to 1, clicks to moves)
        go(0 to 50f, 1 to 50f)
        assertEquals("a tap after a drag reaches the content", 2 to 1, clicks to moves)
    }
}
