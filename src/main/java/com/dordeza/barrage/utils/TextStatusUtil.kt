/*
 * Holds the app-wide barrage text as LiveData; setTextInfo mutates the current TextDto and
 * reassigns it, so observers are notified.
 */
package com.dordeza.barrage.utils

import androidx.lifecycle.MutableLiveData

import com.dordeza.barrage.dto.TextDto

object TextStatusUtil {
    val status: MutableLiveData<TextDto> = MutableLiveData<TextDto>().apply {
        value = TextDto("小姐姐加个微信吧~")
    }

    fun setTextInfo(info: String) {
        status.value = status.value?.apply { this.info = info }
    }
}
