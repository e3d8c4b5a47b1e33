/*
 * Initializes Utils and registers a start action that makes the status bar transparent and hides
 * the action bar for each BaseAct, but only in the main process.
 */
package com.tordatix.base

import android.app.Application
import com.tordatix.utils.StatusBarUtil
import com.tordatix.utils.Utils
import com.tordatix.utils.top.isMainProcess

object BaseMVVMManager {

    fun init(application: Application, isTransparent: Boolean = true, isHideActionBar: Boolean = true, dark: Boolean = true) {
        if (!application.isMainProcess) {
            return
        }
        Utils.init(application)
        // 注册启动时的窗口设置
        BaseActManager.actionsStart.add {
            if (isTransparent)
                StatusBarUtil.setTransparent(it, dark)
            if (isHideActionBar)
                it.supportActionBar?.hide()      // Hide Title Bar
        }
    }

}
