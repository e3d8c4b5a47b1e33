/*
 * Screen on act_sample with a SampleVM; doDataBind sets both of the model's callbacks, each of
 * which finishes this activity, and only then gives the model to the binding.
 */
package com.dordeza.barrage.ui.act

import com.dordeza.barrage.R
import com.dordeza.barrage.databinding.ActSampleBinding
import com.dordeza.barrage.ui.vm.SampleVM
import com.tordatix.base.BaseMVVMActivity

class SampleAct : BaseMVVMActivity<ActSampleBinding, SampleVM>() {

    override fun getContentViewId(): Int = R.layout.act_sample

    override fun createViewModel(): SampleVM = SampleVM()

    /** Back and a picked phrase both return to the main screen. */
    override fun doDataBind() {
        viewModel.back = { finish() }
        viewModel.actionItemClick = { finish() }
        binding.sampleVM = viewModel
    }
}
