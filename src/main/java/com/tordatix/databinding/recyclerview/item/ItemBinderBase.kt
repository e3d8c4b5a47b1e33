package com.tordatix.databinding.recyclerview.item

import android.util.SparseArray

/**
 * One layout and variable for every item; [extras] adds extra variables.
 */
class ItemBinderBase<T>(
    private val variableId: Int,
    private val layoutId: Int,
    private val extras: (T, SparseArray<Any>) -> Unit
) : ItemBinder<T> {

    /**
     * Ignores the item; every item shares one layout and so one view type.
     */
    override fun layoutId(item: T) = layoutId

    override fun variableId(item: T) = variableId

    override fun bind(item: T, array: SparseArray<Any>) = extras(item, array)
}
