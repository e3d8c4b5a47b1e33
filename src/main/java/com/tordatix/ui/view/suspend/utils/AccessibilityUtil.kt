package com.tordatix.ui.view.suspend.utils

import android.content.Intent
import android.provider.Settings
import com.tordatix.ui.view.suspend.SuspendWindowVM
import com.tordatix.utils.Utils

/**
 * Accessibility settings, and showing or hiding the WorkAccessibilityService window.
 */
class AccessibilityUtil {
    /**
     * Opens the system accessibility settings, where the user turns the service clz on.
     */
    fun startPermission(clz: Class<*>) {
        // FLAG_ACTIVITY_NEW_TASK is needed because this starts from the application context, not
        // an activity.
        Utils.app.startActivity(
            Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun start() {
        // Only sets the flag; no service is started here, unlike SuspendUtil.start.
        SuspendWindowVM.isShowAccess.value = true
    }

    fun stop() {
        SuspendWindowVM.isShowAccess.value = false
    }
}
