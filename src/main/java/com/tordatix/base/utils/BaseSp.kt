/*
 * Wraps the preference file named SP_NAME, which is created lazily on first use, and stores the
 * access token and privacy-consent flag. Consent reads false until setAgree, and nothing here
 * clears it.
 */
package com.tordatix.base.utils

import com.tordatix.base.constant.CommonSPConstant
import com.tordatix.utils.SpStore

class BaseSp {
    private val mSp by lazy {
        SpStore(CommonSPConstant.SP_NAME)
    }

    fun setToken(token: String?) {
        mSp.putString(CommonSPConstant.KEY_ACCESS_TOKEN, token)
    }

    fun getToken(): String? {
        return mSp.getString(CommonSPConstant.KEY_ACCESS_TOKEN)
    }

    fun isAgree(): Boolean {
        return mSp.getBoolean(CommonSPConstant.KEY_IS_AGREE_PRIVACY, false)
    }

    fun setAgree() {
        mSp.putBoolean(CommonSPConstant.KEY_IS_AGREE_PRIVACY, true)
    }
}
