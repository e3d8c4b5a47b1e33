/*
 * Contract that UMVerify uses to set up, close and release an authorization page.
 */
package com.tordatix.umeng.verify

import androidx.fragment.app.FragmentActivity

interface AuthPageConfig {
    fun configAuthPage(activity: FragmentActivity)
    fun finishAct()
    fun release()
    fun onResume()
}
