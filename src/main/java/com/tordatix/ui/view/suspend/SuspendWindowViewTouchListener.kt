package com.tordatix.ui.view.suspend

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

/**
 * Drags the floating window: each move shifts params.x/y by the finger's raw movement and lays the
 * window out again. The first event of a gesture may be a move, when a child took the down.
 */
class SuspendWindowViewTouchListener(
    private val params: WindowManager.LayoutParams,
    private val windowManager: WindowManager
) : View.OnTouchListener {
    /**
     * Null means no gesture is under way, so the next move only records a start point instead of
     * jumping the window.
     */
    private var lastX: Int? = null
    private var lastY = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val nowX = event.rawX.toInt()
        val nowY = event.rawY.toInt()
        when (event.action) {
            MotionEvent.ACTION_MOVE -> lastX?.let {
                // Example: the finger moves from rawX 100 to 130, so params.x grows by 30.
                params.x += nowX - it
                params.y += nowY - lastY
                windowManager.updateViewLayout(view, params)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Clearing lastX stops the next gesture's first move from adding the distance
                // travelled since this one ended.
                lastX = null
                return true
            }
        }
        lastX = nowX
        lastY = nowY
        return true
    }
}
