/*
 * Gives facts about the app and the device as computed companion properties. Each read goes
 * through packageInfo, which asks the package manager again for the app's own package, so nothing
 * is cached. appName, versionCode and versionName catch any Throwable and fall back to "" or 0.
 * appIcon and deviceId have no catch, so their failures reach the caller. getAssetFile2String
 * reads an asset file into a single string.
 */
package com.tordatix.utils

import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable
import android.provider.Settings
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

class SystemInfoUtil {
    companion object {
        /**
         * 获取app的包信息
         */
        private val packageInfo: PackageInfo
            get() {
                val pm = Utils.app.packageManager
                return pm.getPackageInfo(Utils.app.packageName, 0)
            }

        /**
         * 读取app包中的icon
         */
        val appIcon: Drawable
            get() {
                val applicationInfo = packageInfo.applicationInfo
                val pm = Utils.app.packageManager
                return applicationInfo.loadIcon(pm)
            }

        /**
         * 获取app名称
         */
        val appName: String
            get() {
                try {
                    val applicationInfo = packageInfo.applicationInfo
                    // labelRes is 0 when the label was set as a literal string rather than a
                    // resource. getString(0) then throws, and appName returns "".
                    val labelRes = applicationInfo.labelRes
                    return Utils.app.resources.getString(labelRes)
                } catch (e: Throwable) {
                }
                return ""
            }

        /**
         * 获取 asset 中的文件，并将内容以字符串返回
         * @param [fileName]   文件名，如 Map-Default.json
         */
        fun getAssetFile2String(fileName: String): String {
            val builder = StringBuilder()
            try {
                val assets = Utils.app.assets
                // Lines are appended without separators, so "a\nb" becomes "ab". If the read fails
                // partway, the text gathered so far is returned, and if the file cannot be opened
                // the result is "".
                BufferedReader(InputStreamReader(assets.open(fileName))).use { br ->
                    var line: String? = null
                    while (br.readLine().also { line = it } != null) {
                        builder.append(line)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return builder.toString()
        }

        val currentLanguage: String
            get() {
                // Only the language code is returned, for example "zh", without the region.
                return Locale.getDefault().language
            }

        val deviceId: String
            get() {
                return Settings.System.getString(Utils.app.contentResolver, Settings.Secure.ANDROID_ID)
            }


        val versionCode: Int
            get() {
                try {
                    return packageInfo.versionCode
                } catch (e: Throwable) {
                }
                return 0
            }

        val versionName: String
            get() {
                try {
                    return packageInfo.versionName
                } catch (e: Throwable) {
                }
                return ""
            }
    }
}
