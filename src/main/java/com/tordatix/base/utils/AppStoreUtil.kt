package com.tordatix.base.utils

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.rainy.base.databinding.DialogCommentBinding
import com.tordatix.basic.AppConfig
import com.tordatix.dialog.bindDialog
import com.tordatix.log.KLog
import com.tordatix.utils.PackageUtil
import com.tordatix.utils.Utils

class AppStoreUtil {
    private val channelMap = hashMapOf(
        "xiaomi" to "com.xiaomi.market",
        "huawei" to "com.huawei.appmarket",
        "vivo" to "com.bbk.appstore",
        "oppo" to "com.oppo.market",
        "qq" to "com.tencent.android.qqdownloader",
        "baidu" to "com.baidu.appsearch",
    )

    /**
     * 前往应用商店
     * @return 是否跳转成功
     */
    fun launchAppDetail(
        packageName: String = Utils.getApp().packageName,
        channel: String = AppConfig.channel
    ): Boolean {
        // Unknown channels map to an empty string, which skips pinning below: for example, channel
        // "vivo" gives com.bbk.appstore, while "google" gives "".
        val storePackageName: String = this.channelMap[channel] ?: ""
        val uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        // Needed because startActivity is called on the application context rather than on an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (storePackageName.isNotEmpty() && PackageUtil.isInstall(storePackageName)) {
            intent.setPackage(storePackageName) // 需要检查应用商店是否已安装
        }
        KLog.i("goto AppStore name:$packageName channel:$channel storePackageName:$storePackageName")
        // Returns false instead of throwing when no app handles the intent or the start fails.
        return kotlin.runCatching {
            Utils.getApp().startActivity(intent)
        }.isSuccess
    }


    /**
     * 评论弹窗，可前往反馈或跳转应用商店
     */
    fun showDialog(context: FragmentActivity) {
        bindDialog<DialogCommentBinding> {
            setLayout(R.layout.dialog_comment)
            setWidthScale(0.8f)
            // Both buttons dismiss the dialog first, then either open feedback or call
            // launchAppDetail with its defaults.
            setAction { binding, dialog ->
                binding.btnFeedback.setOnClickListener {
                    dialog?.dismiss()
                    BasicUtil.startFeed()
                }
                binding.btnStore.setOnClickListener {
                    dialog?.dismiss()
                    launchAppDetail()
                }
            }
        }.show(context)
    }
}
