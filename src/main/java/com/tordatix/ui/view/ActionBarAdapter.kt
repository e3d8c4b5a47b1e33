/*
 * Binding adapters that let layouts set an ActionBar's title, icon, colors, height and back action
 * by writing into its binding or child views.
 */
package com.tordatix.ui.view

import android.graphics.Color
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import com.tordatix.ui_view.R

object ActionBarAdapter {

    /**
     * There are two "title" adapters: data binding uses this one for an Int string resource id and
     * the next one for a String.
     */
    @JvmStatic
    @BindingAdapter("title")
    fun ActionBar.setTitle(@StringRes res: Int) {
        binding.title = resources.getString(res)
    }

    @JvmStatic
    @BindingAdapter("title")
    fun ActionBar.setTitle(title: String) {
        binding.title = title
    }

    @JvmStatic
    @BindingAdapter("icon")
    fun ActionBar.setIcon(icon: Int) {
        binding.iconResId = icon
    }

    /**
     * Accepts an Int color or a color string for Color.parseColor, which throws on an unparseable
     * string, and any other type leaves the title color unchanged.
     */
    @JvmStatic
    @BindingAdapter("title_color")
    fun ActionBar.setTitleColor(color: Any) {
        when (color) {
            is Int -> {
                binding.titleColor = color
            }
            is String -> {
                binding.titleColor = Color.parseColor(color)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("height")
    fun ActionBar.setHeight(height: Int) {
        binding.actionBar.layoutParams.height = dp2px(height)
    }

    @JvmStatic
    @BindingAdapter("back")
    fun ActionBar.setBack(action: () -> Unit) {
        binding.back.setOnClickListener {
            action.invoke()
        }
    }

    /**
     * Sets the title color and the icon together, and a later configuration change resets both
     * through the ActionBar's theme.
     */
    @JvmStatic
    @BindingAdapter("isDark")
    fun ActionBar.isDark(isDark: Boolean) {
        if (isDark) {
            binding.titleColor = Color.WHITE
            binding.iconResId = R.mipmap.view_action_white
        } else {
            binding.titleColor = Color.parseColor("#333333")
            binding.iconResId = R.mipmap.view_action_back
        }
    }
}
