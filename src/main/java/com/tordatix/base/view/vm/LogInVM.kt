/*
 * Declares a view model with no state or behaviour of its own.
 */
package com.tordatix.base.view.vm

import com.tordatix.base.BaseViewModel

class LogInVM : BaseViewModel() {
}
