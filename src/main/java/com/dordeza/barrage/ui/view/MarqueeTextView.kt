package com.dordeza.barrage.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

/** A single-line TextView that keeps scrolling its text; being selected starts the marquee. */
class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    init {
        // A marquee only runs on a single line.
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without end.
        marqueeRepeatLimit = -1
        // The marquee only scrolls while the view is selected or focused, so it is selected from
        // the start.
        isSelected = true
    }
}
