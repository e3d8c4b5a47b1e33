/*
 * Reads the stored privacy-consent flag; on agreement it saves the flag, then publishes true to
 * privacyStatus observers, which requires the main thread.
 */
package com.tordatix.base.utils

import androidx.lifecycle.MutableLiveData

object AppStatus {
    private val mSp by lazy {
        BaseSp()
    }

    /**
     * 隐私协议回调
     */
    val privacyStatus = MutableLiveData<Boolean>()

    fun isAgree(): Boolean {
        return mSp.isAgree()
    }
    fun setAgree() {
        mSp.setAgree()
        privacyStatus.value = true
    }

}
