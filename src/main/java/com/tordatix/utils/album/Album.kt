package com.tordatix.utils.album

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.tordatix.utils.Utils
import java.io.File
import java.io.OutputStream

/**
 * Saves [bitmap] to the album as [fileName] (PNG when it ends with .png, else JPEG at [quality]).
 */
fun saveToAlbum(bitmap: Bitmap, fileName: String, relativePath: String?, quality: Int): Uri? {
    // The match ignores case, so "A.PNG" is PNG; every other name, .webp included, gets JPEG
    // bytes.
    val format = if (fileName.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
    return Utils.app.writeImage(fileName, relativePath) { bitmap.compress(format, quality, it) }
}

/**
 * Copies [file] to the album as [fileName]; a missing file throws before anything is inserted.
 */
fun copyToAlbum(file: File, context: Context, fileName: String, relativePath: String?): Uri? =
    file.inputStream().use { input -> context.writeImage(fileName, relativePath) { input.copyTo(it) } }

/**
 * Inserts a MediaStore image under Pictures/[relativePath], writes it, and publishes it (clears
 * IS_PENDING on Q and up, else scans the file); null when the row or its stream can't be had.
 */
private fun Context.writeImage(fileName: String, relativePath: String?, write: (OutputStream) -> Unit): Uri? {
    val taker = OutputFileTaker()
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        // The MIME subtype is the text after the last dot, or jpeg with no dot, lower-cased with
        // jpg mapped to jpeg: "a.JPG" gives image/jpeg.
        put(MediaStore.Images.Media.MIME_TYPE, "image/" + fileName.substringAfterLast('.', "jpeg").lowercase().replace("jpg", "jpeg"))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A relativePath of "shots" gives "Pictures/shots"; a null one gives "Pictures".
            put(MediaStore.Images.Media.RELATIVE_PATH, listOfNotNull(Environment.DIRECTORY_PICTURES, relativePath).joinToString("/"))
            // The row stays hidden from other apps until IS_PENDING is cleared after the write
            // below.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        } else {
            // Before Q the row stores the file path itself in DATA, so the directory has to exist
            // before the insert.
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), relativePath ?: "")
            dir.mkdirs()
            taker.file = File(dir, fileName)
            put(MediaStore.Images.Media.DATA, taker.file!!.absolutePath)
        }
    }
    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    // The stream is closed before publishing, so the scan or IS_PENDING=0 sees the complete bytes.
    contentResolver.openOutputStream(uri)?.use(write) ?: return null
    val file = taker.file
    // taker.file is set only on the pre-Q branch, so it decides how the image is published.
    if (file != null) {
        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
    } else {
        contentResolver.update(uri, ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }, null, null)
    }
    return uri
}
