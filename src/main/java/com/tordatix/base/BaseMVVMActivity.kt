package com.tordatix.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The one view model of this owner, made by [make] the first time.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> ViewModelStoreOwner.screenViewModel(make: () -> VM): VM =
    ViewModelProvider(this, object : ViewModelProvider.Factory {
        // make runs only when no view model is stored under the key yet. A recreated owner gets
        // the stored one back.
        override fun <T : ViewModel> create(modelClass: Class<T>) = make() as T
    })[BaseViewModel::class.java] as VM

/**
 * Activity on a data-bound layout with its view model: binds, then calls [doDataBind] and [onViewCreated].
 */
abstract class BaseMVVMActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseAct() {

    lateinit var binding: VB

    /**
     * Created on first use, normally in doDataBind, so it must not be read before onCreate.
     */
    val viewModel: VM by lazy { screenViewModel { createViewModel() } }

    abstract fun getContentViewId(): Int

    abstract fun createViewModel(): VM

    abstract fun doDataBind()

    open fun onViewCreated() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before doDataBind and onViewCreated, which both use binding.
        binding = DataBindingUtil.setContentView(this, getContentViewId())
        // Set before variables are bound, so LiveData in the layout follows this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        doDataBind()
        onViewCreated()
    }
}
