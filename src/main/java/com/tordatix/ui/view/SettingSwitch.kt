/*
 * Hosts the switch row layout through data binding and applies resource colors to the title, line
 * and background when created and after each configuration change, while SettingSwitchAdapter
 * writes caller values into the public binding.
 */
package com.tordatix.ui.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.tordatix.ui_view.R
import com.tordatix.ui_view.databinding.ViewSettingSwitchBinding

class SettingSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: ViewSettingSwitchBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_setting_switch, this, true)
        changeTheme()
        // The divider line and the icon start hidden, so the gone_line and gone_image adapters
        // must pass false to show them.
        binding.goneLine = true
        binding.goneImage = true
    }

    private fun changeTheme() {
        binding.run {
            titleColor = resources.getColor(R.color.setting_item_title_color)
            lineColor = resources.getColor(R.color.setting_item_line_color)
            switchLayout.setBackgroundColor(resources.getColor(R.color.main_parent_bg_color))
        }
    }

    /**
     * Unlike SettingItem there is no flag to skip this, so title, line and background colors set
     * through the adapters are overwritten here.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        changeTheme()
    }
}
