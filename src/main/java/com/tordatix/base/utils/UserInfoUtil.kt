/*
 * Wraps three user-account HTTP calls, each run on the IO dispatcher and parsed with Gson, with
 * failures caught by runCatching instead of thrown. refreshToken stores a new token in
 * CommonUserVM and then fetches user info, which updates CommonUserVM itself; deleteUser only
 * returns a Boolean.
 */
package com.tordatix.base.utils

import com.google.gson.reflect.TypeToken
import com.tordatix.base.bean.token.UserTokenBean
import com.tordatix.base.bean.user.UserInfo
import com.tordatix.base.view.response.BaseResponse
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.core.request.execute
import com.tordatix.core.request.getCoreService
import com.tordatix.http.HttpManager
import com.tordatix.http.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Description 用户信息请求
 */
class UserInfoUtil {
    private suspend fun getUserInfo(): Result<UserInfo> {
        val request = HttpUtils
            .get("api/app/p/ums/user/info")
        return kotlin.runCatching {
            withContext(Dispatchers.IO) {
                // A missing body throws here, so runCatching turns it into a failed Result and no
                // refresh happens.
                val body = request.execute(getCoreService()).body()
                    ?: throw Throwable("request body is null")
                HttpManager.gson.fromJson<UserInfo>(body.string(), object : TypeToken<UserInfo>() {}.type)
            }
        }.apply {
            onSuccess{ result ->
                if (result.code == 200) {
                    // Only code 200 updates the shared user state; other codes still yield a
                    // successful Result.
                    CommonUserVM.refreshUserInfo(result)
                }
            }
        }
    }

    suspend fun deleteUser(): Boolean {
        val request = HttpUtils
            .post("api/app/p/ums/user/delete")
        return kotlin.runCatching {
            withContext(Dispatchers.IO) {
                val body = request.execute(getCoreService()).body()
                    ?: throw Throwable("request body is null")
                HttpManager.gson.fromJson<BaseResponse<Any>>(
                    body.string(),
                    object : TypeToken<BaseResponse<Any>>() {}.type
                )
            }
        }.getOrNull().let { it?.isSuccess() ?: false }
    }

    suspend fun refreshToken() {
        val request = HttpUtils
            .get("api/app/p/ums/user/token/refresh")
        kotlin.runCatching {
            withContext(Dispatchers.IO) {
                val body = request.execute(getCoreService()).body()
                    ?: throw Throwable("request body is null")
                HttpManager.gson.fromJson<UserTokenBean>(body.string(), object : TypeToken<UserTokenBean>() {}.type)
            }
        }.onSuccess {
            // The token is replaced only on code 200, before addToken runs.
            if (it.code == 200) {
                CommonUserVM.userToken.value = it.data?.token
                BasicUtil.addToken()
            }
            // Runs after any parsed refresh response, whatever its code, but not when the request
            // or parsing failed.
            getUserInfo()
        }
    }
}
