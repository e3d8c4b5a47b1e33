package com.tordatix.ui.view.impl

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.dordeza.barrage.TestSupport.idle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TouchMoveListenerTest {
    private val a = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val v = View(a)
    private val w = a.resources.displayMetrics.widthPixels.toFloat()
    private val h = a.resources.displayMetrics.heightPixels.toFloat()

    private fun drag(t: View, dx: Int, dy: Int) {
        t.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        t.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50f + dx, 50f + dy, 0))
    }

    init {
        a.setContentView(FrameLayout(a).apply { addView(v, 100, 100) })
        idle()
        v.setOnTouchListener(TouchMoveListener())
    }

    @Test
    fun dragsView() {
        drag(v, 20, 30)
        assertEquals(20f to 30f, v.x to v.y)
    }

    @Test
    fun neverPushedFurtherOut() {
        v.translationX = w - 50
        drag(v, 10, 0)
        assertEquals(w - 50, v.x)
        drag(v, -10, 0)
        assertEquals(w - 60, v.x)
        v.translationX = -20f
        drag(v, -5, 0)
        assertEquals(-20f, v.x)
        drag(v, 5, 0)
        assertEquals(-15f, v.x)
        v.translationY = h - 50
        drag(v, 0, 10)
        assertEquals(h - 50, v.y)
        v.translationY = -20f
        drag(v, 0, -5)
        assertEquals(-20f, v.y)
        val handle = View(a)
        handle.setOnTouchListener(TouchMoveListener(v))
        v.translationX = 0f
        v.translationY = 0f
        drag(handle, 7, 9)
        assertEquals(7f to 9f, v.x to v.y)
    }
}
