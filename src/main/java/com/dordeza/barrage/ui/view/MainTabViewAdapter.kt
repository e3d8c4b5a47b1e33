/*
 * Binding adapters for MainTabView: tab_name and tab_res write variables on its stored binding,
 * and tab_color reparses a colour string onto its text view.
 */
package com.dordeza.barrage.ui.view

import android.graphics.Color

import androidx.databinding.BindingAdapter

object MainTabViewAdapter {
    @JvmStatic
    @BindingAdapter("tab_name")
    fun MainTabView.setName(name: String) {
        bind.text = name
    }

    @JvmStatic
    @BindingAdapter("tab_res")
    fun MainTabView.setSrc(res: Int) {
        bind.iconRes = res
    }

    @JvmStatic
    @BindingAdapter("tab_color")
    fun MainTabView.setColor(color: String) {
        bind.textView.setTextColor(Color.parseColor(color))
    }

}
