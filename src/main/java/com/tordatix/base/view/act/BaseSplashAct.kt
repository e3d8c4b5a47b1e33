/*
 * Splash base that shows the subclass layout and then checks privacy consent. If consent is
 * already stored, it calls next() at once. Otherwise a privacy dialog either stores consent and
 * calls next(), or finishes the activity when the user refuses.
 */
package com.tordatix.base.view.act

import android.os.Bundle
import com.tordatix.base.BaseAct
import com.tordatix.base.utils.AppStatus
import com.tordatix.base.view.dialog.PrivacyDialog
import com.tordatix.log.KLog

abstract class BaseSplashAct : BaseAct() {

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())

        initAgreePrivacy()
    }

    /** 同意隐私协议之类处理 */
    private fun initAgreePrivacy() {
        if (AppStatus.isAgree()) {
            KLog.i("user already agree privacy")
            next()
        } else {
            KLog.i("user not agree privacy")
            PrivacyDialog().show(
                this,
                {
                    AppStatus.setAgree()
                    next()
                },
                {
                    finish()
                }
            )
        }
    }

    abstract fun getLayoutId(): Int
    abstract fun next()
    abstract fun goToMain()
}
