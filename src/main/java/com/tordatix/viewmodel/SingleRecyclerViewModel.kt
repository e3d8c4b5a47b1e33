/*
 * Builds a single-layout item binder from the subclass's variableId and layoutId, passing bind as
 * its callback; bind does nothing unless overridden.
 */
package com.tordatix.viewmodel

import android.util.SparseArray
import com.tordatix.databinding.recyclerview.item.ItemBinder
import com.tordatix.databinding.recyclerview.item.ItemBinderBase

abstract class SingleRecyclerViewModel<T> : RecyclerAndroidViewModel<T>() {

    abstract fun variableId(): Int

    abstract fun layoutId(): Int

    open fun bind(item: T, array: SparseArray<Any>) {

    }

    override fun createItemBinder(): ItemBinder<T> {
        return ItemBinderBase<T>(variableId(), layoutId()) { item, array ->
            bind(item, array)
        }
    }
}
