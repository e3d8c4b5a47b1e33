package com.tordatix.ui.view.suspend.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.tordatix.ui.view.suspend.SuspendWindowVM
import com.tordatix.utils.Utils
import com.tordatix.utils.top.toast

/**
 * Overlay permission, and showing or hiding the SuspendWindowService window.
 */
class SuspendUtil {
    companion object {
        /**
         * Whether a service of class clz runs in this app.
         */
        @Suppress("DEPRECATION")
        fun isServiceRunning(clz: Class<*>): Boolean {
            val manager = Utils.app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Int.MAX_VALUE asks for every service the system reports. Since Android O this lists
            // only the caller's own services, so another app's service reads as not running.
            return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == clz.name }
        }
    }

    /**
     * Before Android M the overlay permission is granted at install.
     */
    fun commonROMPermissionCheck(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(Utils.app)

    /**
     * yes runs at once when the permission is held. Otherwise the toast and settings page are
     * optional, and no runs straight after them without waiting for the user's choice.
     */
    fun checkSuspendedWindowPermission(
        activity: Activity, isGotoSetting: Boolean, isShowToast: Boolean,
        no: (() -> Unit)?, yes: () -> Unit
    ) {
        if (commonROMPermissionCheck()) {
            yes()
            return
        }
        if (isShowToast) toast("请开启悬浮窗权限")
        if (isGotoSetting) activity.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
        )
        no?.invoke()
    }

    /**
     * Starts the service clz and shows its window.
     */
    fun start(clz: Class<*>) {
        Utils.app.startService(Intent(Utils.app, clz))
        SuspendWindowVM.isShowSuspendWindow.value = true
    }

    /**
     * Only clears the flag; the service itself is not stopped here.
     */
    fun stop() {
        SuspendWindowVM.isShowSuspendWindow.value = false
    }
}
