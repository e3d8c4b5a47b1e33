package com.tordatix.base.constant

class CommonSPConstant {
    companion object {
        private const val PREFIX = "com.tordatix.common"
        const val SP_NAME = "com.tordatix.basic"

        /**
         * Keys share the "com.tordatix.common" prefix while the file itself is named by SP_NAME, so
         * renaming either orphans saved values.
         */
        const val KEY_ACCESS_TOKEN = PREFIX + ".access_token"
        const val KEY_IS_AGREE_PRIVACY = PREFIX + ".is.agree.privacy"
    }
}
