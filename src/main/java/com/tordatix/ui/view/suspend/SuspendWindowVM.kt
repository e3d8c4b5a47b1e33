/*
 * Process-wide singleton holding the two show flags that SuspendWindowService and
 * WorkAccessibilityService observe. It forwards permission checks and start and stop requests to
 * SuspendUtil and AccessibilityUtil, each created lazily on first use. None of its methods here
 * sets either flag.
 */
package com.tordatix.ui.view.suspend

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tordatix.ui.view.suspend.utils.AccessibilityUtil
import com.tordatix.ui.view.suspend.utils.SuspendUtil

object SuspendWindowVM : ViewModel(){

    private val suspendUtil: SuspendUtil by lazy {
        SuspendUtil()
    }

    private val accessibilityUtil: AccessibilityUtil by lazy {
        AccessibilityUtil()
    }

    /**
     * Both flags start false, so an observer's first delivery leaves no window shown.
     */
    internal var isShowSuspendWindow: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    internal var isShowAccess: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * 判断悬浮窗口权限
     */
    fun checkSuspendPermission(): Boolean {
        return suspendUtil.commonROMPermissionCheck()
    }

    fun checkSuspendedWindowPermission(context: Activity, isGotoSetting: Boolean = true, isShowToast: Boolean = true,no:(()->Unit)?=null,yes: () -> Unit) {
        suspendUtil.checkSuspendedWindowPermission(context,isGotoSetting,isShowToast,no,yes)
    }

    /**
     * 判断服务运行
     *
     * @return true说明服务在运行，flase说明服务停止运行
     */
    fun checkServiceRun(clz: Class<*>): Boolean {
        // Calls SuspendUtil's static check rather than the lazy instance, so it does not create
        // one.
        return SuspendUtil.isServiceRunning(clz)
    }

    /**
     * 打开无障碍设置页面
     */
    fun openAccessPage(clz: Class<*>){
        accessibilityUtil.startPermission(clz)
    }

    fun start(clz: Class<*>) {
        suspendUtil.start(clz)
    }

    fun startAccess(){
        accessibilityUtil.start()
    }

    fun stop(){
        suspendUtil.stop()
    }

    fun stopAccess(){
        accessibilityUtil.stop()
    }
}
