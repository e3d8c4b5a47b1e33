/*
 * Hosts the setting row layout through data binding, applies resource colors and background when
 * created and after each configuration change, and hides the divider line by default, while
 * SettingItemAdapter writes caller values into the public binding.
 */
package com.tordatix.ui.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.tordatix.ui_view.R
import com.tordatix.ui_view.databinding.ViewSettingItemBinding

class SettingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: ViewSettingItemBinding

    /**
     * This is initialized before the init block, so the theme is always applied at creation, and
     * setting it to false only stops configuration changes from overwriting colors and background
     * set through the adapters.
     */
    var isUseConfigChange = true

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_setting_item, this, true)
        changeTheme()
        binding.goneLine = true
    }

    private fun changeTheme() {
        if (!isUseConfigChange) return
        binding.run {
            titleColor = resources.getColor(R.color.setting_item_title_color)
            descColor = resources.getColor(R.color.setting_item_desc_color)
            lineColor = resources.getColor(R.color.setting_item_line_color)
            itemLayout.setBackgroundColor(resources.getColor(R.color.main_parent_bg_color))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        changeTheme()
    }

    companion object {
        private const val TAG = "SettingItem"
    }
}
