package com.tordatix.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The web screen's title bar: hidden when [goneTitle] is true, its text, text colour and back icon.
 */
class WebViewModel : ViewModel() {
    /**
     * Each value stays null until first set, and observers are not called before then.
     */
    val goneTitle = MutableLiveData<Boolean>()
    val title = MutableLiveData<String>()
    val titleColor = MutableLiveData<Int>()
    val backRes = MutableLiveData<Int>()
}
