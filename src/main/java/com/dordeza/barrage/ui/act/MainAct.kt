/*
 * Main screen: BaseMVVMActivity inflates act_main and makes the MainVM, and doDataBind hands that
 * model to the binding. onViewCreated observes TextStatusUtil.status with this activity as
 * lifecycle owner.
 */
package com.dordeza.barrage.ui.act

import com.dordeza.barrage.R
import com.dordeza.barrage.databinding.ActMainBinding
import com.dordeza.barrage.ui.vm.MainVM
import com.dordeza.barrage.utils.TextStatusUtil
import com.tordatix.base.view.act.BaseMainAct

class MainAct : BaseMainAct<ActMainBinding, MainVM>() {

    override fun getContentViewId(): Int = R.layout.act_main

    override fun createViewModel(): MainVM = MainVM()

    override fun doDataBind() {
        binding.mainVM = viewModel
    }

    /** Shows the shared text in the marquee whenever it changes. */
    override fun onViewCreated() {
        TextStatusUtil.status.observe(this) { binding.marqueeView.text = it.info }
    }
}
