/*
 * Binding adapters that let layouts set a SettingItem's text, icon, colors, background, visibility
 * flags and height by writing into its binding or item layout.
 */
package com.tordatix.ui.view

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter

object SettingItemAdapter {

    /**
     * This is overloaded with the String version below, and an Int is read as a string resource
     * id, so an invalid id throws Resources.NotFoundException.
     */
    @JvmStatic
    @BindingAdapter("title")
    fun SettingItem.setTitle(@StringRes res: Int) {
        binding.title = resources.getString(res)
    }

    @JvmStatic
    @BindingAdapter("title")
    fun SettingItem.setTitle(title: String) {
        binding.title = title
    }

    @JvmStatic
    @BindingAdapter("icon")
    fun SettingItem.setIcon(icon: Int) {
        binding.iconResId = icon
    }

    @JvmStatic
    @BindingAdapter("title_color")
    fun SettingItem.setTitleColor(@ColorInt color: Int) {
        binding.titleColor = color
    }

    @JvmStatic
    @BindingAdapter("detail")
    fun SettingItem.setDetail(@StringRes res: Int) {
        binding.detail = resources.getString(res)
    }

    @JvmStatic
    @BindingAdapter("detail")
    fun SettingItem.setDetail(detail: String) {
        binding.detail = detail
    }

    /**
     * The background resource and the background color both target itemLayout, so whichever runs
     * last wins, and a configuration change also repaints it unless isUseConfigChange is false.
     */
    @JvmStatic
    @BindingAdapter("background_res")
    fun SettingItem.setBgRes(res: Int) {
        binding.itemLayout.setBackgroundResource(res)
    }

    @JvmStatic
    @BindingAdapter("desc_color")
    fun SettingItem.setDescColor(@ColorInt color: Int) {
        binding.descColor = color
    }

    /**
     * A String goes through Color.parseColor, which throws on bad input, an Int is used directly,
     * and any other type is ignored.
     */
    @JvmStatic
    @BindingAdapter("background_color")
    fun SettingItem.setBgColor(color: Any) {
        if (color is String) {
            binding.itemLayout.setBackgroundColor(Color.parseColor(color))
        } else if (color is Int) {
            binding.itemLayout.setBackgroundColor(color)
        }
    }

    @JvmStatic
    @BindingAdapter("gone_image")
    fun SettingItem.setGoneImage(isGone: Boolean) {
        binding.goneImage = isGone
    }

    @JvmStatic
    @BindingAdapter("gone_right")
    fun SettingItem.setGoneRight(isGone: Boolean) {
        binding.goneRight = isGone
    }

    /**
     * The item starts with the line hidden, so gone_line must pass false for the divider to show.
     */
    @JvmStatic
    @BindingAdapter("gone_line")
    fun SettingItem.setGoneLine(isGone: Boolean) {
        binding.goneLine = isGone
    }

    @JvmStatic
    @BindingAdapter("line_color")
    fun SettingItem.setLineColor(@ColorInt color: Int) {
        binding.lineColor = color
    }

    @JvmStatic
    @BindingAdapter("height")
    fun SettingItem.setHeight(height: Int) {
        binding.itemLayout.layoutParams.height = dp2px(height)
    }
}
