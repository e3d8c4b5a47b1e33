/*
 * Screen on act_me with a MeVM; doDataBind sets the back action to finish this activity before the
 * binding receives the model.
 */
package com.dordeza.barrage.ui.act

import com.dordeza.barrage.R
import com.dordeza.barrage.databinding.ActMeBinding
import com.dordeza.barrage.ui.vm.MeVM
import com.tordatix.base.BaseMVVMActivity

class MeAct : BaseMVVMActivity<ActMeBinding, MeVM>() {

    override fun getContentViewId(): Int = R.layout.act_me

    override fun createViewModel(): MeVM = MeVM()

    override fun doDataBind() {
        viewModel.back = { finish() }
        binding.meVM = viewModel
    }
}
