/*
 * View model for the main screen: send copies the edited text into the shared TextStatusUtil
 * status, and the other actions open the me and sample screens.
 */
package com.dordeza.barrage.ui.vm

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.dordeza.barrage.ui.act.MeAct
import com.dordeza.barrage.ui.act.SampleAct
import com.dordeza.barrage.utils.TextStatusUtil
import com.tordatix.base.BaseViewModel
import com.tordatix.utils.top.startAct

class MainVM : BaseViewModel() {
    var editInfo: MutableLiveData<String> = MutableLiveData()
    var isGoneBottom = false

    fun clickSend() {
        val text = editInfo.value ?: ""
        // Null or empty input is ignored, but whitespace-only text still passes this check.
        if (TextUtils.isEmpty(text)) {
            return
        }
        TextStatusUtil.setTextInfo(text)
    }

    fun clickMe() {
        startAct(MeAct::class.java);
    }
    fun clickSample() {
        startAct(SampleAct::class.java)
    }
}
