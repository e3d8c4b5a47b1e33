package com.tordatix.databinding.recyclerview.item

import android.util.SparseArray

/**
 * Shows each item with the first type that takes it; [types] fills the type list.
 */
class MultipleItemBinder<T>(types: List<ItemTypeBinderBase<T>>.() -> Unit) : ItemBinder<T> {

    private val list = ArrayList<ItemTypeBinderBase<T>>().also(types)

    /**
     * The first matching type in list order wins; an item no type takes throws
     * NoSuchElementException.
     */
    private fun typeOf(item: T) = list.first { it.isType(item) }

    override fun layoutId(item: T) = typeOf(item).layoutId

    override fun variableId(item: T) = typeOf(item).variableId

    override fun bind(item: T, array: SparseArray<Any>) {
    }
}
