/*
 * Base for the main screen. On creation it starts a version check, and refreshes the token only
 * for a logged-in user. It also turns the back key into a press-twice-to-exit gesture.
 */
package com.tordatix.base.view.act

import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import com.tordatix.base.BaseMVVMActivity
import com.tordatix.base.BaseViewModel
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.utils.top.runUIThread
import com.tordatix.utils.top.toast
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

abstract class BaseMainAct<VB : ViewDataBinding, VM: BaseViewModel> : BaseMVVMActivity<VB, VM>() {

    /** 公共版本检查 */
    private fun commTodo() {
        // The work runs in the view model's scope, so it ends with that view model. The login
        // check and token refresh run only after checkVersion returns.
        viewModel.viewModelScope.launch {
            BasicUtil.checkVersion(true, this@BaseMainAct)
            if (CommonUserVM.isLogIn.value != true) return@launch
            BasicUtil.refreshToken()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commTodo()
    }

    /**
     * A first back press sets this, and a callback one second later clears it, so only a second
     * press inside that window exits.
     */
    private var isExit = false
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit) {
                finish()
                // Ends the whole process, not just this activity.
                exitProcess(0)
            } else {
                toast("再按一次退出")
                isExit = true
                runUIThread(1000) {
                    isExit = false
                }
            }
            true
        } else super.onKeyDown(keyCode, event)
    }

}
