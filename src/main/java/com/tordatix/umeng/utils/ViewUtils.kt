/*
 * Converts between dp and px using the system display density, and builds GradientDrawable
 * backgrounds for views from dp sizes and colors given as Int or String. The Int conversions round
 * to nearest: at density 2.75, dp2px(10) is 27.5 + 0.5 = 28.
 */
package com.tordatix.umeng.utils

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

object ViewUtils {
    fun px2dp(px: Int): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (px / scale + 0.5F).toInt()
    }

    fun dp2px(dp: Int): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dp * scale + 0.5F).toInt()
    }

    /**
     * Adds 0.5 without truncating, so dp2px(10f) at density 2.75 returns 28.0f; a 0f radius
     * becomes 0.5 px.
     */
    fun dp2px(dp: Float): Float {
        val scale = Resources.getSystem().displayMetrics.density
        return dp * scale + 0.5F
    }

    internal fun View.radiusAll(
        color: Any,
        tl: Float = 0f,
        tr: Float = 0f,
        bl: Float = 0f,
        br: Float = 0f
    ) {
        val gd = GradientDrawable()
        // Corner pairs follow GradientDrawable's order of top-left, top-right, bottom-right,
        // bottom-left, which differs from the parameter order tl, tr, bl, br.
        gd.cornerRadii = floatArrayOf(
            dp2px(tl).toFloat(), dp2px(tl).toFloat(),
            dp2px(tr).toFloat(), dp2px(tr).toFloat(),
            dp2px(br).toFloat(), dp2px(br).toFloat(),
            dp2px(bl).toFloat(), dp2px(bl).toFloat()
        )
        // Only Int or String colors set a fill; a String goes through Color.parseColor, which
        // throws on an unparseable value.
        if (color is Int) {
            gd.setColor(color)
        } else if (color is String) {
            gd.setColor(Color.parseColor(color))
        }
        background = gd
    }

    /**
     * dp
     */
    fun View.stroke(
        color: Any? = null,
        radius: Float, // dp
        strokeWidth: Int = 1, // dp
        strokeColor: Any // String or Int
    ) {
        // A null color leaves no fill, so only the stroke is drawn; the stroke width goes through
        // the Int dp2px and is rounded.
        val gd = GradientDrawable()
        gd.cornerRadius = dp2px(radius).toFloat()
        if (color != null) {
            if (color is String) {
                gd.setColor(Color.parseColor(color))
            } else if (color is Int) {
                gd.setColor(color)
            }
        }
        if (strokeColor is String) {
            gd.setStroke(dp2px(strokeWidth), Color.parseColor(strokeColor))
        } else if (strokeColor is Int) {
            gd.setStroke(dp2px(strokeWidth), strokeColor)
        }
        background = gd
    }
}
