/*
 * Base service that shows a floating window while SuspendWindowVM.isShowSuspendWindow is true and
 * removes it when the flag turns false. Subclasses supply the layout, extra window settings,
 * movability and post-attach setup through SuspendImpl. showWindow inflates the layout, wraps it
 * in a SuspendFrameLayout, optionally attaches a drag listener and adds it to the WindowManager.
 */
package com.tordatix.ui.view.suspend

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleService

import com.tordatix.ui.view.suspend.impl.SuspendImpl
import com.tordatix.ui.view.suspend.view.SuspendFrameLayout

abstract class SuspendWindowService<T : ViewDataBinding> : LifecycleService(), SuspendImpl<T> {

    private var isShow = false
    private lateinit var windowManager: WindowManager
    private lateinit var binding: T
    private var frameLayout: SuspendFrameLayout? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        initObserve()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun initObserve() {
        // The observer follows this service's lifecycle. Its first delivery is the initial false,
        // which does nothing because isShow starts false.
        SuspendWindowVM.isShowSuspendWindow.observe(this) {
            when (it) {
                true -> {
                    if (!isShow) {
                        isShow = true
                        showWindow()
                    }
                }
                false -> {
                    // windowManager is assigned only in showWindow, and this branch runs only
                    // after isShow was set true alongside that call, so the lateinit field is
                    // ready here.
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
        windowManager = getWindowManager()
        val windowsLayoutParams = getWindowsLayoutParams()
        // The subclass may edit the params before use. The same object is then handed to the drag
        // listener and to addView.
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
        // The binding gets this service as lifecycle owner, so LiveData bound in the layout is
        // observed only while the service's lifecycle is active.
        binding.lifecycleOwner = this
    }

    override fun getWindowManager(): WindowManager {
        return getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    override fun getWindowsLayoutParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays; earlier versions
        // use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        params.format = PixelFormat.RGBA_8888
        params.gravity = Gravity.TOP
        // NOT_TOUCH_MODAL passes touches outside the window to the windows below, and
        // NOT_FOCUSABLE keeps key input away from it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        return params
    }
}
