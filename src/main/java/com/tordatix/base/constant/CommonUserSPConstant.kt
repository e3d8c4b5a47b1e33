/*
 * Names the preference keys for the signed-in user's token, profile, login flag and membership
 * state. Each key is COMMON_HEAD plus a suffix, so changing the head orphans every saved value.
 */
package com.tordatix.base.constant

class CommonUserSPConstant {
    companion object {
        private const val COMMON_HEAD = "com.tordatix.common_"
        const val KEY_USER_TOKEN = COMMON_HEAD + "user_token"
        const val KEY_USER_HEAD = COMMON_HEAD + "user_head"
        const val KEY_USER_NICK_NAME = COMMON_HEAD + "user_nick_name"
        const val KEY_USER_IS_LOGIN = COMMON_HEAD + "user_is_login"
        const val KEY_USER_IS_VIP = COMMON_HEAD + "user_is_vip"
        const val KEY_USER_IS_VIP_TYPE = COMMON_HEAD + "user_is_vip_type"
        const val KEY_USER_IS_VIP_EXPIRE_TIME = COMMON_HEAD + "user_is_vip_expireTime"
        const val KEY_USER_OPEN_ID = COMMON_HEAD + "user_open_id"
    }
}
