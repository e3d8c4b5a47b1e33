/*
 * Helpers that act through the application context. saveToAlbum wraps a file path in a File and
 * hands it to copyToAlbum along with the app context. startAct builds an explicit intent for the
 * given class, marks it NEW_TASK, lets the caller adjust it, and starts it.
 */
package com.tordatix.utils

import android.content.Intent
import android.net.Uri
import com.tordatix.utils.album.copyToAlbum
import java.io.File

class SystemIntentUtil {
    companion object {
        /**
         * 保存至相册
         * @param [fileName] 保存到相册的文件名
         * @param [filePath] 要保存文件所在位置
         * @param [relativePath] 相册中的相对目录
         * @return Uri
         */
        fun saveToAlbum(
            fileName: String,
            filePath: String,
            relativePath: String? = null
        ): Uri? {
            val file = File(filePath)
            return copyToAlbum(
                file, Utils.app,
                fileName,
                relativePath
            )
        }


        /**
         * 启动某个activity
         *
         * @param [cls] 要打开的 Activity
         */
        fun startAct(cls: Class<*>, action: (Intent.() -> Unit)? = null) {
            // The application context is used, so this works from any component and does not hold
            // an Activity.
            val app = Utils.app
            val intent = Intent(Utils.app, cls)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // the platform rejects the start.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // action runs after the flag is set, so a caller can add extras or more flags before
            // the start. When action is null the intent is sent unchanged.
            action?.invoke(intent)
            app.startActivity(intent)
        }
    }
}
