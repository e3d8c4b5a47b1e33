/*
 * Login screen that hands a LogInFg to BaseFgAct through addFragment().
 */
package com.tordatix.base.view.act

import androidx.fragment.app.Fragment
import com.tordatix.base.BaseFgAct
import com.tordatix.base.view.fragment.LogInFg

/** 登录activity */
class LogInAct : BaseFgAct() {

    override fun addFragment(): Fragment = LogInFg()
}
