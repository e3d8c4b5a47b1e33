/*
 * Holds the state of a feedback form and sends it to the server. The screen binds to the LiveData
 * fields and supplies the callbacks. submit checks that a type with a non-empty desc and some
 * content are set, shows a blocking progress dialog, then launches request in viewModelScope.
 * request posts the content, phone and type on the IO dispatcher and parses the reply into
 * BaseResponse. It then hides the dialog and shows a toast with the outcome, calling actionBack on
 * success. actionAct must be assigned before a submit passes validation, since showDialog calls
 * it.
 */
package com.tordatix.base.view.vm

import android.app.Dialog
import android.text.TextUtils
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.rainy.base.R
import com.tordatix.base.BaseViewModel
import com.tordatix.base.view.dto.FeedDto
import com.tordatix.base.view.response.BaseResponse
import com.tordatix.core.request.execute
import com.tordatix.core.request.getCoreService
import com.tordatix.http.HttpManager
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import com.tordatix.log.KLog
import com.tordatix.utils.top.resources
import com.tordatix.utils.top.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

class FeedVM : BaseViewModel() {
    val title = MutableLiveData<String>().apply {
        value = resources.getString(R.string.feed_title)
    }
    val selectTitle = MutableLiveData<String>().apply {
        value = resources.getString(R.string.feed_select_type_title)
    }
    /**
     * The starting FeedDto has an empty desc, so submit rejects the form until the screen sets a
     * selected type.
     */
    var selectDesc = MutableLiveData<FeedDto>().apply { value = FeedDto("", -1) }
    var maxFeedLength = MutableLiveData<Int>().apply {
        value = 100
    }
    var feedContent = MutableLiveData<String>()
    var feedPhone = MutableLiveData<String>()

    var actionBack: (() -> Unit)? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; only
     * showDialog reads it.
     */
    lateinit var actionAct: () -> FragmentActivity
    var actionSelectType: (() -> Unit)? = null
    private var dialog: Dialog? = null

    fun back() {
        actionBack?.invoke()
    }

    fun selectType() {
        actionSelectType?.invoke()
    }

    fun submit() {
        KLog.i("提交反馈")
        val feedDto = selectDesc.value
        if (feedDto == null || TextUtils.isEmpty(feedDto.desc)) {
            toast(resources.getString(R.string.feed_no_type))
            return
        }
        val content = feedContent.value
        if (content == null || TextUtils.isEmpty(content)) {
            toast(resources.getString(R.string.feed_no_content))
            return
        }
        showDialog()
        viewModelScope.launch {
            request(content, feedDto)
        }
    }

    private suspend fun request(content: String, feedDto: FeedDto) {
        val request = HttpUtils.post("api/app/p/ums/feedback/create")
            .addParam("content", content)
            .addParam("contactWay", feedPhone.value.orEmpty())
            .addParam("type", feedDto.type.toString())

        // runCatching turns a throw from the call, the null-body check or JSON parsing into a
        // failure result, so the coroutine ends normally and the dialog is dismissed in either
        // branch below.
        val result = kotlin.runCatching {
            withContext(Dispatchers.IO) {
                val response: Response<ResponseBody> = request.execute(getCoreService())
                // A missing body is thrown here so it takes the same failure path as network
                // errors.
                val body = response.body() ?: throw Throwable("request body is null")
                // Parse the raw body into the generic response wrapper
                HttpManager.gson.fromJson<BaseResponse<Any>>(
                    body.string(),
                    object : TypeToken<BaseResponse<Any>>() {}.type
                )
            }
        }
        result.exceptionOrNull()?.let {
            KLog.e("request failed:$it")
            hideDialog()
            toast(resources.getString(R.string.feed_failed))
        }
        // After withContext the code is back on viewModelScope's main dispatcher, so touching the
        // dialog and showing toasts happen on the UI thread.
        result.onSuccess {
            hideDialog()
            if (it.isSuccess()) {
                toast(resources.getString(R.string.feed_success))
                actionBack?.invoke()
            } else {
                toast(it.failedMsg())
            }
        }
    }

    private fun showDialog() {
        // When a dialog is already visible, no second one is created, so repeated submits do not
        // stack dialogs.
        if (dialog != null && dialog!!.isShowing)
            return
        // A new loading dialog on the current screen; it can't be cancelled, so the request is
        // sent once.
        dialog = Dialog(actionAct()).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }
        dialog?.show()
    }

    private fun hideDialog() {
        // The reference is kept after dismiss; isShowing is then false, so the next showDialog
        // builds a new dialog.
        dialog?.dismiss()
    }
}
