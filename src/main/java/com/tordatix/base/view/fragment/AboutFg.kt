/*
 * About screen fragment. doDataBind copies the app name, logo and version into the view model for
 * layout binding. onViewCreated wires the back button to finish the activity and starts a quiet
 * version check in viewModelScope. It also stores a callback so the view model can rerun that
 * check with the update prompt enabled. showVersion writes either a "new version found" message or
 * the current version into the version row.
 */
package com.tordatix.base.view.fragment

import android.content.res.Configuration
import androidx.lifecycle.viewModelScope
import com.rainy.base.R
import com.rainy.base.databinding.FgAboutBinding
import com.tordatix.base.BaseMVVMFragment
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.vm.AboutVM
import com.tordatix.ui.view.ActionBarAdapter
import com.tordatix.ui.view.SettingItemAdapter
import com.tordatix.utils.top.appName
import com.tordatix.utils.top.appLogo
import com.tordatix.utils.top.appVersionName
import kotlinx.coroutines.launch

open class AboutFg : BaseMVVMFragment<FgAboutBinding, AboutVM>() {
    private suspend fun showVersion(isShowUpdate: Boolean = false) {
        // The first check on creation passes false; only the actionUpdate callback passes true.
        if (BasicUtil.checkVersion(isShowUpdate, requireActivity())) {
            with(SettingItemAdapter) { binding.versionItem.setDetail("发现新版本") }
        } else {
            with(SettingItemAdapter) { binding.versionItem.setDetail("已是最新版本(${appVersionName})") }
        }
    }

    override fun getContentViewId() = R.layout.fg_about

    override fun doDataBind() {
        binding.setViewModel(viewModel)
        viewModel.appName.value = appName
        viewModel.appLogo.value = appLogo
        viewModel.appVersion.value = appVersionName
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reads the colour again for the new configuration and applies that one value to both the
        // root background and the navigation bar.
        resources.getColor(R.color.main_bg_color).apply {
            binding.root.setBackgroundColor(this)
            requireActivity().window.navigationBarColor = this
        }
        binding.nameText.setTextColor(resources.getColor(R.color.action_bar_title_color))
    }

    override fun onViewCreated() {
        with(ActionBarAdapter) { binding.actionBar.setBack {
            requireActivity().finish()
        } }
        viewModel.viewModelScope.launch {
            showVersion()
        }

        // The lambda captures this fragment, so calling it after the view is destroyed would touch
        // a stale binding.
        viewModel.actionUpdate = {
            showVersion(true)
        }
    }

    override fun createViewModel() = AboutVM()
}
