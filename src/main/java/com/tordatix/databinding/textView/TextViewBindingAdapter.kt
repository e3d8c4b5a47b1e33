/*
 * Adds a tappable, coloured run of text to the end of a TextView.
 */
package com.tordatix.databinding.textView

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

object TextViewBindingAdapter {

    /**
     * Appends [text] in [color]; tapping it runs [action]. Sets LinkMovementMethod (which still
     * scrolls) so the span takes taps.
     */
    fun append(view: TextView, text: String, @ColorInt color: Int, action: () -> Unit) {
        val span = SpannableString(text)
        // The span covers the whole appended text and no text around it.
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = action()

            // Skips the super call, so the span takes only this colour and none of the default
            // link underline or link colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
            }
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.append(span)
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
