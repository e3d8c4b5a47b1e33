/*
 * A LinearLayout tab that inflates view_tab into itself through data binding and keeps that
 * binding, so MainTabViewAdapter can later set its text, icon and text colour from layout
 * attributes.
 */
package com.dordeza.barrage.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.dordeza.barrage.R
import com.dordeza.barrage.databinding.ViewTabBinding

class MainTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {

    val bind: ViewTabBinding

    init {
        val bind =
            DataBindingUtil.inflate<ViewTabBinding>(
                LayoutInflater.from(context),
                R.layout.view_tab,
                this,
                true
            )
        // Default grey text colour; a tab_color attribute applied through
        // MainTabViewAdapter.setColor overrides it.
        bind.textView.setTextColor(Color.parseColor("#767676"))
        this.bind = bind
    }
}
