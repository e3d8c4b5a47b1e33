/*
 * Restricts Int values annotated with LogInType to the WECHAT constant, retained at runtime.
 */
package com.tordatix.umeng.verify

import androidx.annotation.IntDef

//登录类型（微信登录）
@IntDef(LogInType.WECHAT)
@Retention(AnnotationRetention.RUNTIME)
annotation class LogInType {
    companion object {
        const val WECHAT = 1 //微信登录标识
    }
}
