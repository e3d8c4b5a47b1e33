/*
 * Holds the signed-in user's state as a process-wide singleton. Each LiveData field reads its
 * starting value from shared preferences when the object is created, and a forever observer writes
 * every later change back under the same key. login and refreshUserInfo copy fields from server
 * beans, and exit resets them. All three assign value directly, so LiveData requires them to run
 * on the main thread.
 */
package com.tordatix.base.view.vm

import androidx.lifecycle.MutableLiveData
import com.tordatix.base.BaseViewModel
import com.tordatix.base.bean.user.UserInfo
import com.tordatix.base.utils.BasicUtil
import com.tordatix.ktx.spGetBoolean
import com.tordatix.ktx.spGetInt
import com.tordatix.ktx.spGetString
import com.tordatix.ktx.spPutBoolean
import com.tordatix.ktx.spPutInt
import com.tordatix.ktx.spPutString
import com.tordatix.utils.top.time2Format
import com.tordatix.wechat.bean.user.WXUserBean

object CommonUserVM : BaseViewModel() {
    val isLogIn     = MutableLiveData<Boolean>().apply {
        value = spGetBoolean("com.tordatix.common_user_is_login", false)
        // The observer is never removed, which keeps the preference in step with every assignment
        // for the life of the process.
        observeForever { spPutBoolean("com.tordatix.common_user_is_login", it) }
    }
    val isVIP         = MutableLiveData<Boolean>().apply {
        value = spGetBoolean("com.tordatix.common_user_is_vip", false)
        observeForever { spPutBoolean("com.tordatix.common_user_is_vip", it) }
    }
    val vipExpire   = MutableLiveData<String>().apply {
        value = spGetString("com.tordatix.common_user_is_vip_expireTime", "")
        // Null is skipped for string fields, so after a null assignment the LiveData holds null
        // while the preference keeps its previous text.
        observeForever { it?.let { it1 -> spPutString("com.tordatix.common_user_is_vip_expireTime", it1) } }
    }
    val vipType         = MutableLiveData<Int>().apply {
        value = spGetInt("com.tordatix.common_user_is_vip_type", 0)
        observeForever { spPutInt("com.tordatix.common_user_is_vip_type", it) }
    }
    val userHead      = MutableLiveData<String>().apply {
        value = spGetString("com.tordatix.common_user_head", "")
        observeForever { it?.let { it1 -> spPutString("com.tordatix.common_user_head", it1) } }
    }
    val userToken      = MutableLiveData<String>().apply {
        value = spGetString("com.tordatix.common_user_token", "")
        observeForever { it?.let { it1 -> spPutString("com.tordatix.common_user_token", it1) } }
    }
    val userNickName  = MutableLiveData<String>().apply {
        value = spGetString("com.tordatix.common_user_nick_name", "未登录")
        observeForever { it?.let { it1 -> spPutString("com.tordatix.common_user_nick_name", it1) } }
    }

    /**
     * isLogIn is cleared last, so its observers already see the cleared profile fields when they
     * react.
     */
    fun exit(){
        BasicUtil.removeToken()
        userHead.value      = ""
        userToken.value     = ""
        userNickName.value  = "未登录"
        isVIP.value = false
        vipType.value = 0
        isLogIn.value = false
    }

    /**
     * isLogIn turns true before the profile fields are filled, so its observers fire while the old
     * values are still present.
     */
    fun login(user: WXUserBean){
        isLogIn.value = true
        // let runs even when user is null, and each field then receives null through the safe
        // calls.
        user.data?.user.let {
            userToken.value     = user.data?.token
            userHead.value      = it?.avatarUrl
            userNickName.value  = it?.nickname
            vipType.value       = it?.memberType
            vipExpire.value   = it?.expireTime?.let { time2Format(it.toLong(), "yyyy-MM-dd") }
            // For example, memberType 1 with expireStatus 0 gives true, and memberType 0 gives
            // false. When it is null, null != 0 holds but null == 0 fails, so the result is false.
            isVIP.value = it?.memberType != 0 && it?.expireStatus == 0
        }
    }

    /**
     * Login state and the token are left untouched, and only profile and membership fields are
     * replaced.
     */
    fun refreshUserInfo(info: UserInfo){
        info.data.let {
            userHead.value      = it?.avatarUrl
            userNickName.value  = it?.nickname
            vipExpire.value   = it?.expireTime?.let { it1 -> time2Format(it1.toLong(), "yyyy-MM-dd") }
            vipType.value        = it?.memberType
            isVIP.value = it?.memberType != 0 && it?.expireStatus == 0
        }
    }
}
