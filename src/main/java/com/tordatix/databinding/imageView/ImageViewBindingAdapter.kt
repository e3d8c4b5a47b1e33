package com.tordatix.databinding.imageView

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.BindingAdapter

object ImageViewBindingAdapter {

    /**
     * 0 clears the image.
     */
    @JvmStatic
    @BindingAdapter("src")
    fun setSrc(view: ImageView, res: Int) {
        view.setImageResource(res)
    }

    /**
     * Shows [drawable] with corners rounded by [radius] dp, drawn at [width] x [height] px (its own
     * size when null); null clears the image.
     */
    @JvmStatic
    @BindingAdapter(value = ["roundedImage", "roundedRadius", "roundedWidth", "roundedHeight"], requireAll = false)
    fun loadRoundedCorners(view: ImageView, drawable: Drawable?, radius: Int, width: Int?, height: Int?) {
        view.setImageDrawable(drawable?.let {
            // A null width or height falls back to the drawable's intrinsic size, so the bitmap is
            // sized in pixels.
            val bitmap = it.toBitmap(width ?: it.intrinsicWidth, height ?: it.intrinsicHeight)
            RoundedBitmapDrawableFactory.create(view.resources, bitmap).apply {
                // The radius is in dp, scaled to px: 8 dp at density 2.75 gives 22 px.
                cornerRadius = radius * view.resources.displayMetrics.density
            }
        })
    }
}
