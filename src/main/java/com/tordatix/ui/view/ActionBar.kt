/*
 * Hosts the action bar layout through data binding and applies its theme from resources, and
 * ActionBarAdapter writes further values into the public binding.
 */
package com.tordatix.ui.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.tordatix.ui_view.R
import com.tordatix.ui_view.databinding.ViewActionBarBinding

class ActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: ViewActionBarBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_action_bar, this, true)
        changeTheme()
    }

    private fun changeTheme() {
        binding.titleColor = resources.getColor(R.color.action_bar_title_color)
        binding.iconResId = R.mipmap.view_action_back
    }

    /**
     * Reloads the resource title color and resets the icon to view_action_back, which overwrites
     * any color or icon set earlier through the adapters, including by isDark.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        changeTheme()
    }
}
