/*
 * Accessibility service base that drives its own lifecycle so it can observe
 * SuspendWindowVM.isShowAccess and show or remove a floating window on that flag. Service
 * callbacks feed a LifecycleRegistry: creation registers the observer, connection or start lets
 * LiveData deliver, unbinding pauses delivery, and destruction drops the observer and any shown
 * window. Subclasses provide the layout and window details through SuspendImpl, and the window is
 * created as an accessibility overlay.
 */
package com.tordatix.ui.view.suspend

import android.accessibilityservice.AccessibilityService
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.tordatix.ui.view.suspend.impl.SuspendImpl
import com.tordatix.ui.view.suspend.view.SuspendFrameLayout

abstract class WorkAccessibilityService<T : ViewDataBinding> : AccessibilityService(), LifecycleOwner, SuspendImpl<T> {

    /**
     * AccessibilityService is not a LifecycleOwner by itself, so this registry supplies the
     * lifecycle that the LiveData observer and the binding need.
     */
    private val mLifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return mLifecycleRegistry
    }

    private var isShow = false
    private lateinit var windowManager: WindowManager
    private lateinit var binding: T
    private var frameLayout: SuspendFrameLayout? = null

    override fun onCreate() {
        super.onCreate()
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // The observer is added while the lifecycle is only CREATED, and LiveData holds values
        // back until onServiceConnected or onStart moves it to STARTED.
        initObserve()
    }

    override fun onDestroy() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // The window must be removed by hand, because destroying the lifecycle only drops the
        // observer and would leave the view attached to the WindowManager.
        if (isShow) {
            isShow = false
            windowManager.removeView(frameLayout)
        }
        super.onDestroy()
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        // Both this and onStart move to STARTED; whichever comes second finds the registry already
        // there and changes nothing.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Stopping pauses LiveData delivery, so flag changes after unbinding do not reach the
        // window until the lifecycle is STARTED again.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        return super.onUnbind(intent)
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    /**
     * Every accessibility event and interrupt is ignored.
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent) {

    }

    override fun onInterrupt() {

    }

    private fun initObserve() {
        SuspendWindowVM.isShowAccess.observe(this) {
            when (it) {
                true -> {
                    if (!isShow) {
                        isShow = true
                        showWindow()
                    }
                }
                false -> {
                    if (isShow) {
                        isShow = false
                        // 隐藏
                        windowManager.removeView(frameLayout)
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showWindow() {
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val windowsLayoutParams = getWindowsLayoutParams()
        // As in SuspendWindowService, the subclass edits the params before inflation, and the same
        // object goes to the drag listener and to addView.
        setLayoutParams(windowsLayoutParams)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            getLayoutId(), null, true
        )
        frameLayout = SuspendFrameLayout(this)
        frameLayout?.addView(binding.root)

        if (isCanMove()) {
            val suspendWindowViewTouchListener = SuspendWindowViewTouchListener(windowsLayoutParams, windowManager)
            frameLayout?.setOnTouchListener(suspendWindowViewTouchListener)
        }

        windowManager.addView(frameLayout, windowsLayoutParams)
        viewCreate(binding)
        binding.lifecycleOwner = this
    }

    override fun getWindowManager(): WindowManager {
        return getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    override fun getWindowsLayoutParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // TYPE_ACCESSIBILITY_OVERLAY is the window type for an accessibility service's
            // overlay. From Android P, SHORT_EDGES lets the window extend into a display cutout on
            // the short screen edges.
            params.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The TRANSPARENT format lets areas the layout leaves undrawn show what lies beneath.
        params.format = PixelFormat.TRANSPARENT
        return params
    }
}
