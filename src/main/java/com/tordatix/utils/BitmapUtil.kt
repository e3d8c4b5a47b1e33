/*
 * Corrects a bitmap's orientation from the EXIF orientation tag of its source file, and passes
 * album saving on to album.saveToAlbum. The call path is rotateBitmap, then rotate, then
 * readPictureDegree. The angle read from the file drives a rotation Matrix, and a new bitmap is
 * drawn through it.
 */
package com.tordatix.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.util.Log
import java.io.IOException

class BitmapUtil {
    companion object {
        /**
         * Only the 90, 180 and 270 orientation values give a nonzero angle. A missing tag, a
         * mirrored orientation or an IOException all leave the result at 0.
         */
        private fun readPictureDegree(path: String): Float {
            var degree = 0f
            try {
                val exifInterface = ExifInterface(path)
                degree =
                    when (exifInterface.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                        else -> 0f
                    }
            } catch (e: IOException) {
                Log.getStackTraceString(e)
            }
            return degree
        }

        private fun rotate(img: Bitmap, path: String): Bitmap {
            val degree = readPictureDegree(path)
            val matrix = Matrix()
            matrix.postRotate(degree)
            // The whole source area is drawn with filtering on. For 90 or 270 degrees the output's
            // width and height are swapped, so a 400x300 image comes out 300x400.
            return Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        }

        internal fun rotateBitmap(bitmap: Bitmap, path: String): Bitmap {
            return rotate(bitmap, path)
        }

        /**
         * 保存bitmap到相册
         * @param [bitmap] 要保存的图片
         * @param [fileName] 保存的名称
         * @param [relativePath] 相册中的相对路径
         * @param [quality] 压缩质量
         */
        fun saveToAlbum(
            bitmap: Bitmap,
            fileName: String,
            relativePath: String? = null,
            quality: Int = 75
        ): Uri? {
            // Same arguments and defaults as the album function, which defaults to quality 75 and
            // no relative path.
            return com.tordatix.utils.album.saveToAlbum(bitmap, fileName, relativePath, quality)
        }
    }
}
