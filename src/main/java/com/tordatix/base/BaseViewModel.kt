package com.tordatix.base

import androidx.lifecycle.ViewModel

/**
 * Base of every view model: an androidx ViewModel (viewModelScope) that can also observe a lifecycle.
 */
abstract class BaseViewModel : ViewModel(), BaseViewModelImpl
