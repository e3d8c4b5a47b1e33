/*
 * Shows the fg_login screen bound to LogInVM and starts auto-login setup on the host activity once
 * the view exists.
 */
package com.tordatix.base.view.fragment

import com.rainy.base.R
import com.rainy.base.databinding.FgLoginBinding
import com.tordatix.base.BaseMVVMFragment
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.vm.LogInVM
import com.tordatix.umeng.verify.LogInType

class LogInFg : BaseMVVMFragment<FgLoginBinding, LogInVM>() {
    override fun getContentViewId() = R.layout.fg_login

    override fun doDataBind() {
        binding.viewModel = viewModel
    }

    override fun onViewCreated() {
        // Only the WECHAT result triggers a further login call, with two empty lambdas; other
        // types do nothing here.
        BasicUtil.autoLoginInit(requireActivity()) {
            if (it == LogInType.WECHAT) {
                BasicUtil.wxLogin({}, {})
            }
        }
    }

    override fun createViewModel() = LogInVM()
}
