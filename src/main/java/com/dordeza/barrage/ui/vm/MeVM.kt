/*
 * View model for the me screen: share sends a plain-text intent, and the rating, feedback,
 * agreement and privacy actions delegate to BasicUtil.
 */
package com.dordeza.barrage.ui.vm

import android.content.Intent

import com.tordatix.base.BaseViewModel
import com.tordatix.base.utils.BasicUtil
import com.tordatix.utils.Utils

class MeVM : BaseViewModel() {
    /**
     * Must be assigned before it is read; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var back: () -> Unit

    fun clickShare() {
        val textIntent = Intent(Intent.ACTION_SEND)
        textIntent.putExtra(Intent.EXTRA_TEXT, "你好,感谢您使用爱弹手持弹幕")
        textIntent.setType("text/plain")
        textIntent.run {
            // The new-task flag lets startActivity work when the context returned by
            // Utils.getApp() is not an activity.
            Utils.getApp().startActivity(
                this.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }

    fun clickGood() {
        BasicUtil.launchAppDetail()
    }

    fun clickFeed() {
        BasicUtil.startFeed()
    }

    fun clickAgreement() {
        BasicUtil.startAgreement()
    }

    fun clickPrivacy() {
        BasicUtil.startPrivacy()
    }

}
