package com.tordatix.wechat.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object WxUtil {
    /**
     * PNG bytes of the bitmap, as WeChat takes thumbnails; needRecycle frees the bitmap afterwards.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality of 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        // Recycled only after compress has read the pixels.
        if (needRecycle) bmp.recycle()
        return output.toByteArray()
    }

    /**
     * Decodes the image at path scaled to width x height, keeping its aspect: crop fills the box and
     * cuts the overflow from the centre, otherwise it fits inside. Null when path is no image.
     */
    fun extractThumbNail(path: String, height: Int, width: Int, crop: Boolean): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // This pass only fills outWidth and outHeight; no pixels are allocated.
        BitmapFactory.decodeFile(path, options)
        val srcWidth = options.outWidth
        val srcHeight = options.outHeight
        if (srcWidth <= 0 || srcHeight <= 0) return null
        val xScale = srcWidth.toDouble() / width
        val yScale = srcHeight.toDouble() / height
        val scale = if (crop) min(xScale, yScale) else max(xScale, yScale)
        options.inJustDecodeBounds = false
        // The sample size is the whole part of scale, so the decoded bitmap is never smaller than
        // the target.
        options.inSampleSize = max(1, scale.toInt())
        val decoded = BitmapFactory.decodeFile(path, options) ?: return null
        // Sizes come from the source, not the sampled bitmap: a 4000x3000 image cropped to 200x200
        // has scale 15, gives 267x200, then is cut from x = 33.
        val scaledWidth = max(1, (srcWidth / scale).roundToInt())
        val scaledHeight = max(1, (srcHeight / scale).roundToInt())
        val scaled = Bitmap.createScaledBitmap(decoded, scaledWidth, scaledHeight, true)
        // createScaledBitmap can hand back its input when the size already matches, and that
        // bitmap must not be recycled.
        if (scaled != decoded) decoded.recycle()
        if (!crop) return scaled
        val cropWidth = min(width, scaledWidth)
        val cropHeight = min(height, scaledHeight)
        val cropped = Bitmap.createBitmap(
            scaled, (scaledWidth - cropWidth) / 2, (scaledHeight - cropHeight) / 2, cropWidth, cropHeight
        )
        if (cropped != scaled) scaled.recycle()
        return cropped
    }
}
