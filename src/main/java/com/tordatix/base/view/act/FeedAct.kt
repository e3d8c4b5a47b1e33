/*
 * Activity whose only content is a FeedFg, which BaseFgAct places through addFragment.
 */
package com.tordatix.base.view.act

import androidx.fragment.app.Fragment
import com.tordatix.base.BaseFgAct
import com.tordatix.base.view.fragment.FeedFg

/** 意见反馈activity */
class FeedAct : BaseFgAct() {
    override fun addFragment(): Fragment = FeedFg()
}
