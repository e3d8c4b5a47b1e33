/*
 * Intercepts a child's touch stream once the finger has been dragged far enough, so the layout
 * itself can handle drags while taps still reach its children. ACTION_DOWN records the screen
 * position and clears the offsets, ACTION_MOVE recomputes the offset from that point, and the
 * threshold test decides whether to steal the gesture.
 */
package com.tordatix.ui.view.suspend.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

class SuspendFrameLayout @JvmOverloads constructor (
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ): FrameLayout(context, attrs, defStyleAttr) {

        /**
         * True when either axis moved more than 10 raw pixels: a DOWN at (100,200) then a MOVE to
         * (105,215) gives (5,15), so it intercepts.
         */
        private fun isMove(moveX: Int, moveY: Int): Boolean {
            return abs(moveX) > 10 || abs(moveY) > 10
        }

        private var downX = 0
        private var downY = 0
        private var movedX = 0
        private var movedY = 0


        override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = motionEvent.rawX.toInt()
                    downY = motionEvent.rawY.toInt()
                    // Reset so a tap after a drag is not judged by the previous gesture's offsets.
                    movedX = 0
                    movedY = 0
                }
                MotionEvent.ACTION_MOVE -> {
                    val nowX: Int = motionEvent.rawX.toInt()
                    val nowY: Int = motionEvent.rawY.toInt()
                    movedX = nowX - downX
                    movedY = nowY - downY
                    return isMove(movedX, movedY)
                }
                MotionEvent.ACTION_UP -> {
                    // On up the last stored offset of this gesture decides.
                    return isMove(movedX, movedY)
                }
            }
            // Any other action is passed through to the children.
            return false
        }

        companion object {
            private const val TAG = "MyFrameLayout"
        }
    }
