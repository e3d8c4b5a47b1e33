/*
 * Shows a toast through the application context from any thread, showing it directly on the main
 * thread and posting it to the UI thread otherwise.
 */
package com.tordatix.utils

import android.widget.Toast
import com.tordatix.utils.top.isMainThread
import com.tordatix.utils.top.runUIThread

class ToastUtil {
    companion object {
        fun toast(text: String, duration: Int = Toast.LENGTH_SHORT) {
            if (isMainThread) {
                Toast.makeText(Utils.app, text, duration).show()
            } else {
                // show the toast on the UI thread
                runUIThread {
                    Toast.makeText(Utils.app, text, duration).show()
                }
            }
        }
    }
}
