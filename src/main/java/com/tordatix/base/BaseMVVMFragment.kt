/*
 * Fragment base for a data-bound layout. onCreateView inflates the binding without attaching it
 * and ties it to the view's lifecycle owner, and onViewCreated then runs the subclass hooks. The
 * view model is made lazily through screenViewModel on first access.
 */
package com.tordatix.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Fragment on a data-bound layout with its view model: binds, then calls [doDataBind] and [onViewCreated].
 */
abstract class BaseMVVMFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment(), BaseView {

    lateinit var binding: VB

    val viewModel: VM by lazy { screenViewModel { createViewModel() } }

    abstract fun getContentViewId(): Int

    abstract fun createViewModel(): VM

    abstract fun doDataBind()

    open fun onViewCreated() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getContentViewId(), container, false)
        // Uses viewLifecycleOwner rather than the fragment, so LiveData observed by the layout
        // stops when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already set binding, so doDataBind can use it.
        doDataBind()
        onViewCreated()
    }
}
