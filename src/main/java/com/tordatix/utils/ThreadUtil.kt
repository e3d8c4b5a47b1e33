/*
 * Runs work on the main thread through one shared Handler bound to the main looper, and tells
 * whether the caller is already on that thread. runUIThread always posts, even from the main
 * thread, so the action runs later and never inline.
 */
package com.tordatix.utils

import android.os.Handler
import android.os.Looper

class ThreadUtil {
    companion object {

        private val handler = Handler(Looper.getMainLooper())

        /**
         * 在主线程执行动作，可延时一段时间
         *
         * @param [delay] 毫秒
         *
         */
        fun runUIThread(delay: Long? = null, action: () -> Unit) {
            // A delay of 0 still goes through postDelayed; only null uses post.
            if (delay != null) {
                handler.postDelayed(action, delay)
            } else {
                handler.post(action)
            }
        }

        /**
         * 判断当前是否在主线程中
         */
        val isMainThread: Boolean
            get() {
                // myLooper is null on a thread without a looper, so the check gives false there.
                return Looper.getMainLooper() == Looper.myLooper()
            }
    }
}
