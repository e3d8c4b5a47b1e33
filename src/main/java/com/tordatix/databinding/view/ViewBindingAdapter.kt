package com.tordatix.databinding.view

import android.graphics.Outline
import android.os.SystemClock
import android.view.View
import android.view.ViewOutlineProvider
import androidx.databinding.BindingAdapter

object ViewBindingAdapter {

    /**
     * Rounds the view's corners by [radius] dp, clipping it to a rounded outline so its background
     * and children keep their look.
     */
    @JvmStatic
    @BindingAdapter("radius")
    fun radius(view: View, radius: Float) {
        // dp is turned into px once, at bind time: 12 dp at density 3 gives 36 px.
        val px = radius * view.resources.displayMetrics.density
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Reads the size on every outline query, so the rounding follows later resizes.
                outline.setRoundRect(0, 0, view.width, view.height, px)
            }
        }
        view.clipToOutline = true
    }

    /**
     * Clicks within [interval] ms (500 when null) of the last one passed on are ignored.
     */
    @JvmStatic
    @BindingAdapter(value = ["throttleClick", "throttleInterval"], requireAll = false)
    fun throttleClick(view: View, listener: View.OnClickListener?, interval: Int?) {
        // Each call keeps its own window; 0 lets the first click through.
        var next = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now >= next) {
                // The window runs from the accepted click: interval 500 at 1000 ms blocks clicks
                // until 1500.
                next = now + (interval ?: 500)
                listener?.onClick(it)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("gone")
    fun gone(view: View, gone: Boolean) {
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("visible")
    fun visible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
