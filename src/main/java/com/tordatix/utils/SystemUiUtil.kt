/*
 * Reads system UI facts from the app resources: whether night mode is on, and the pixel heights of
 * the status bar and the navigation bar, looked up by their framework dimen names.
 */
package com.tordatix.utils

import android.annotation.SuppressLint
import android.content.res.Configuration
import com.tordatix.utils.top.resources

class SystemUiUtil {
    companion object {

        /**
         * 是否黑暗主题
         */
        val isDarkTheme: Boolean
            get() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        /**
         * 获取系统状态栏的高度
         */
        val stateBarHeight: Int
            @SuppressLint("InternalInsetResource")
            get() {
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                // getIdentifier returns 0 when the dimen is not found, and the height falls back
                // to 0 instead of querying a missing resource.
                return if (resourceId > 0) {
                    resources.getDimensionPixelSize(resourceId)
                } else 0
            }

        /**
         * 获取系统底部导航栏的高度
         */
        val navBarHeight: Int
            @SuppressLint("InternalInsetResource")
            get() {
                return resources.getDimensionPixelSize(
                    resources.getIdentifier(
                        "navigation_bar_height",
                        "dimen",
                        "android"
                    )
                )
            }
    }
}
