/*
 * Checks the server for a newer app version and, when asked, shows an update dialog. hasNewVersion
 * fetches the upgrade endpoint on the IO dispatcher and parses it with Gson into a VersionBean. It
 * then returns to the caller's dispatcher, where showDialog may run. The dialog's update button
 * calls open, which tries the app detail page first and otherwise starts a browser intent. No
 * state is kept between calls.
 */
package com.tordatix.base.utils

import android.content.Intent
import android.net.Uri
import android.text.method.ScrollingMovementMethod
import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.rainy.base.databinding.DialogUpdateBinding
import com.tordatix.base.bean.version.VersionBean
import com.tordatix.core.request.execute
import com.tordatix.core.request.getCoreService
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.dialog.bindDialog
import com.tordatix.http.HttpManager
import com.tordatix.http.HttpUtils
import com.tordatix.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VersionUtil {

    // Falls back to the browser when the app store page cannot be opened
    private fun open(url: String) {
        // The browser intent is started from the application context, so FLAG_ACTIVITY_NEW_TASK is
        // needed.
        if (!BasicUtil.launchAppDetail()) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.getApp().startActivity(intent)
        }
    }

    private fun showDialog(
        isMust: Boolean,
        width: Float = 0.7f,
        context: FragmentActivity,
        descInfo: String,
        url: String
    ) {
        bindDialog<DialogUpdateBinding> {
            setLayout(R.layout.dialog_update)
            setWidthScale(width)
            // Back press and outside touches never close the dialog; only imgCancel or btnUpdate
            // can.
            setCanceledOnBackPressed(false)
            setCanceledOnTouchOutside(false)
            setAction { binding, dialog ->
                if (isMust) {
                    ViewBindingAdapter.gone(binding.imgCancel, true)
                }
                binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
                binding.tvContent.text = descInfo
                binding.imgCancel.setOnClickListener {
                    dialog?.dismiss()
                }
                binding.btnUpdate.setOnClickListener {
                    // A forced update keeps the dialog open after the button is pressed, so the
                    // user cannot continue without updating.
                    if (!isMust)
                        dialog?.dismiss()
                    open(url)
                }
            }
        }.show(context)
    }

    suspend fun hasNewVersion(
        isShowUpdate: Boolean = false,
        width: Float = 0.7F,
        context: FragmentActivity
    ): Boolean {
        val request = HttpUtils.get("api/app/p/cms/app/upgrade")
        // A network error, a null body or a parse error becomes null through getOrNull, and the
        // method then returns false.
        return runCatching {
            withContext(Dispatchers.IO) {
                val response = request.execute(getCoreService())
                val body = response.body() ?: throw Throwable("request body is null")
                HttpManager.gson.fromJson(body.string(), VersionBeanTypeToken().type) as VersionBean?
            }
        }.getOrNull()?.let {
            // These returns inside the inline let exit hasNewVersion itself.
            if (it.code != 200) return false
            val data = it.data ?: return false
            if (!isShowUpdate) return true
            showDialog(
                data.force == 1,
                width,
                context,
                data.descInfo ?: "",
                data.url ?: ""
            )
            return true
        } ?: return false
    }
}
