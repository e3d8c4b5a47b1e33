/*
 * Runs startup only in the main process: it initializes BaseMVVMManager, calls onBeforeAgree, and
 * then calls onAgreePrivacy. That call happens at once if privacy is already agreed, otherwise
 * when AppStatus.privacyStatus later emits true.
 */
package com.tordatix.base.app

import android.app.Application
import com.tordatix.base.BaseMVVMManager
import com.tordatix.base.utils.AppStatus
import com.tordatix.log.KLog
import com.tordatix.utils.top.isMainProcess

abstract class AgreeApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        if (!this.isMainProcess) {
            KLog.i("is not main process")
            return
        }
        KLog.i("application create")
        BaseMVVMManager.init(this)
        onBeforeAgree()
        if (AppStatus.isAgree()) {
            onAgreePrivacy()
        } else {
            // The observer is never removed; a false value is skipped and each true value it
            // receives calls onAgreePrivacy.
            AppStatus.privacyStatus.observeForever {
                if (!it) {
                    return@observeForever
                }
                onAgreePrivacy()
            }
        }
    }

    abstract fun onBeforeAgree()

    abstract fun onAgreePrivacy()
}
