/*
 * Backs the feedback screen by binding FeedVM into the fg_feed layout and giving the view model
 * lambdas that reach the host activity: close it, return it, and open the type dialog. On a
 * configuration change it re-reads theme colors and repaints views that were already inflated.
 */
package com.tordatix.base.view.fragment

import android.content.res.Configuration

import com.rainy.base.R
import com.rainy.base.databinding.FgFeedBinding
import com.tordatix.base.BaseMVVMFragment
import com.tordatix.base.view.dialog.FeedTypeDialog
import com.tordatix.base.view.vm.FeedVM

class FeedFg : BaseMVVMFragment<FgFeedBinding, FeedVM>() {

    override fun getContentViewId() = R.layout.fg_feed

    override fun doDataBind() {
        binding.viewModel = viewModel
    }

    override fun createViewModel() = FeedVM()

    override fun onViewCreated() {
        initSelectType()

        // Finishes the whole host activity rather than only removing this fragment.
        viewModel.actionBack = { requireActivity().finish() }
        viewModel.actionAct = { requireActivity() }
    }

    /**
     * Colors are fetched again from resources so that values for the new configuration reach views
     * inflated under the old one.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val bgColor = resources.getColor(R.color.main_bg_color)
        binding.root.setBackgroundColor(bgColor)
        requireActivity().window.navigationBarColor = bgColor

        val textColor = resources.getColor(R.color.action_bar_title_color)
        binding.infoLabel.setTextColor(textColor)
        binding.lengthCounter.setTextColor(textColor)
        binding.phoneLabel.setTextColor(textColor)

        val parentBgColor = resources.getColor(R.color.main_parent_bg_color)
        binding.infoLayout.setBackgroundColor(parentBgColor)
    }

    /**
     * The dialog's chosen description is written into selectDesc for the bound views.
     */
    private fun initSelectType() {
        viewModel.actionSelectType = {
            FeedTypeDialog().show(requireActivity()) {
                viewModel.selectDesc.value = it
            }
        }
    }
}
