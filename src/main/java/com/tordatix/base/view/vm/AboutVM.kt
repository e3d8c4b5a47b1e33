/*
 * Backs the About screen with logo, name and version LiveData for the bound layout. Its click
 * handlers log and open the privacy or agreement pages, copy a fixed feedback address to the
 * clipboard, and run an injected suspend update check.
 */
package com.tordatix.base.view.vm

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.tordatix.base.BaseViewModel
import com.tordatix.base.utils.BasicUtil
import com.tordatix.log.KLog
import com.tordatix.utils.Utils
import com.tordatix.utils.top.toast

import kotlinx.coroutines.launch

class AboutVM : BaseViewModel() {

    /**
     * app图标
     */
    val appLogo = MutableLiveData<Drawable>()

    /**
     * app名字
     */
    val appName = MutableLiveData<String>().apply { value = "" }

    /**
     * app 版本
     */
    val appVersion = MutableLiveData<String>().apply { value = "" }

    /**
     * 检测更新
     */
    lateinit var actionUpdate: suspend () -> Unit

    /**
     * actionUpdate is lateinit, so it must be assigned before the first click or the launched
     * coroutine throws.
     */
    fun clickVersion() {
        viewModelScope.launch { actionUpdate() }
    }

    fun clickPrivacy() {
        KLog.i("隐私政策")
        BasicUtil.startPrivacy()
    }

    fun clickAgreement() {
        KLog.i("用户协议")
        BasicUtil.startAgreement()
    }

    fun clickEmail() {
        val clipboard = Utils.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "feedback@mail.example"))
        toast("已复制邮箱")
    }

}
