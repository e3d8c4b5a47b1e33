/*
 * Binding adapters that set a SettingSwitch's text, icon, checked state, colors, visibility flags
 * and height, tint the switch thumb and track through color state lists, and forward user toggles
 * to a callback.
 */
package com.tordatix.ui.view

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter

object SettingSwitchAdapter {

    @JvmStatic
    @BindingAdapter("title")
    fun SettingSwitch.setTitle(@StringRes res: Int) {
        binding.title = resources.getString(res)
    }

    @JvmStatic
    @BindingAdapter("title")
    fun SettingSwitch.setTitle(title: String) {
        binding.title = title
    }

    @JvmStatic
    @BindingAdapter("icon")
    fun SettingSwitch.setIcon(icon: Int) {
        binding.iconResId = icon
    }

    @JvmStatic
    @BindingAdapter("title_color")
    fun SettingSwitch.setTitleColor(@ColorInt color: Int) {
        binding.titleColor = color
    }

    /**
     * If this toggles the switch, the onChange listener skips that change because the view is not
     * pressed.
     */
    @JvmStatic
    @BindingAdapter("checked")
    fun SettingSwitch.setChecked(checked: Boolean) {
        binding.checked = checked
    }

    @JvmStatic
    @BindingAdapter("background_res")
    fun SettingSwitch.setBgRes(res: Int) {
        binding.switchLayout.setBackgroundResource(res)
    }

    @JvmStatic
    @BindingAdapter("background_color")
    fun SettingSwitch.setBgColor(@ColorInt color: Int) {
        binding.switchLayout.setBackgroundColor(color)
    }

    @JvmStatic
    @BindingAdapter("gone_image")
    fun SettingSwitch.setGoneImage(isGone: Boolean) {
        binding.goneImage = isGone
    }

    @JvmStatic
    @BindingAdapter("gone_line")
    fun SettingSwitch.setGoneLine(isGone: Boolean) {
        binding.goneLine = isGone
    }

    @JvmStatic
    @BindingAdapter("line_color")
    fun SettingSwitch.setLineColor(@ColorInt color: Int) {
        binding.lineColor = color
    }

    @JvmStatic
    @BindingAdapter("height")
    fun SettingSwitch.setHeight(height: Int) {
        binding.switchLayout.layoutParams.height = dp2px(height)
    }

    /**
     * With requireAll the adapter runs only when both attributes are set, and the Kotlin defaults
     * apply only to direct Kotlin calls. Despite its name, thumbColor here tints the track when
     * checked, and trackColor tints it in every other state.
     */
    @JvmStatic
    @BindingAdapter(value = ["thumb_bg_color", "track_bg_color"], requireAll = true)
    fun SettingSwitch.setTrackColor(
        @ColorInt thumbColor: Int = Color.parseColor("#4DFF6633"),
        @ColorInt trackColor: Int = Color.parseColor("#4d2f2f2f")
    ) {
        val colors = intArrayOf(thumbColor, trackColor)
        // The checked spec must come first: a ColorStateList returns the first spec that matches
        // the view's state, and the empty spec matches every state, so a checked switch gets
        // colors[0] and an unchecked one falls through to colors[1].
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val trackList = ColorStateList(states, colors)
        DrawableCompat.setTintList(binding.switchView.trackDrawable, trackList)
    }

    @JvmStatic
    @BindingAdapter(value = ["thumb_color", "track_color"], requireAll = true)
    fun SettingSwitch.setThumbColor(
        @ColorInt thumbColor: Int = Color.parseColor("#FFFF6633"),
        @ColorInt trackColor: Int = Color.parseColor("#FFf1f1f1")
    ) {
        // This uses the same pairing as the track: the first color tints the thumb when checked,
        // and the second tints it in all other states.
        val colors = intArrayOf(thumbColor, trackColor)
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val thumbList = ColorStateList(states, colors)
        DrawableCompat.setTintList(binding.switchView.thumbDrawable, thumbList)
    }

    @JvmStatic
    @BindingAdapter("onChange")
    fun SettingSwitch.setChange(action: (Boolean) -> Unit) {
        // This replaces any earlier listener on switchView, so only the latest onChange action is
        // called, and it receives the new checked value.
        binding.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
            // only report changes made by the user, not programmatic ones
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            action.invoke(isChecked)
        }
    }
}
