package com.tordatix.ui.view.suspend.impl

import android.view.WindowManager
import androidx.databinding.ViewDataBinding

/**
 * What a floating-window service supplies: the layout, whether it drags, and its window setup.
 */
interface SuspendImpl<T : ViewDataBinding> {
    /**
     * Layout inflated into the binding T.
     */
    fun getLayoutId(): Int

    /**
     * Draggable unless overridden.
     */
    fun isCanMove(): Boolean = true

    /**
     * Lets a subclass change the window params before the window is added; nothing by default.
     */
    fun setLayoutParams(params: WindowManager.LayoutParams) {}

    /**
     * Called once the window shows the inflated layout.
     */
    fun viewCreate(binding: T)

    /**
     * The manager and params the floating window is added and moved with.
     */
    fun getWindowManager(): WindowManager

    fun getWindowsLayoutParams(): WindowManager.LayoutParams
}
