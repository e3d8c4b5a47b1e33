/*
 * Makes a type both a lifecycle observer and a BaseView.
 */
package com.tordatix.base

import androidx.lifecycle.DefaultLifecycleObserver

interface BaseViewModelImpl : DefaultLifecycleObserver, BaseView {

}
