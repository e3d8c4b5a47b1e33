/*
 * Makes an activity's status bar transparent and lays the content out beneath it, optionally with
 * dark icons.
 */
package com.tordatix.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

class StatusBarUtil {
    companion object {
        /**
         * Draws the content under a transparent status bar; [dark] asks for dark status-bar icons
         * (API 23 and up).
         */
        fun setTransparent(activity: Activity, dark: Boolean) {
            val window = activity.window
            // Clearing the translucent flag and adding the bar-background flag lets statusBarColor
            // take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            // These two flags put content under the bar; assigning systemUiVisibility replaces any
            // flags set before.
            var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            window.decorView.systemUiVisibility = flags
        }
    }
}
