/*
 * Tells whether an app is installed by scanning every package the package manager returns for an
 * exact package-name match. Two shortcuts check fixed package names. On newer Android versions,
 * package-visibility rules can leave apps out of that list.
 */
package com.tordatix.utils

import android.annotation.SuppressLint
import android.content.pm.PackageInfo

object PackageUtil {

    /**
     * 判断是否安装了app
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun isInstall(packName: String): Boolean {
        var isInstall = false
        val packageInfos: List<PackageInfo> =
            Utils.app.packageManager.getInstalledPackages(0)
        // An empty list, or no match, leaves the result false. The loop stops at the first match.
        if (packageInfos.isNotEmpty()) {
            for (packageInfo in packageInfos) {
                if (packageInfo.packageName == packName) {
                    isInstall = true
                    break
                }
            }
        }
        return isInstall
    }

    fun isInstallAlipay(): Boolean =  isInstall("com.eg.android.AlipayGphone")

    fun isInstallWechat(): Boolean =  isInstall("com.tencent.mm")
}
