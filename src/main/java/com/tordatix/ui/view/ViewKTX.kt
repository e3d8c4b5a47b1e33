package com.tordatix.ui.view

import android.content.res.Resources

/**
 * Converts [dp] to pixels, rounded to the nearest.
 */
fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
