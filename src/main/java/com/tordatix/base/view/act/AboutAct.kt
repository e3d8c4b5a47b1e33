/*
 * Activity whose only content is an AboutFg, which BaseFgAct places through addFragment.
 */
package com.tordatix.base.view.act

import androidx.fragment.app.Fragment
import com.tordatix.base.BaseFgAct
import com.tordatix.base.view.fragment.AboutFg

/** 关于activity */
class AboutAct : BaseFgAct() {
    override fun addFragment(): Fragment = AboutFg()
}
