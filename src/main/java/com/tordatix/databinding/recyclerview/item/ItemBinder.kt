package com.tordatix.databinding.recyclerview.item

import android.util.SparseArray

/**
 * How the list adapter shows an item: its layout, the variable the item is set to, and extra
 * variables.
 */
interface ItemBinder<T> {

    /**
     * Also used as the view type, so it must be a layout resource id.
     */
    fun layoutId(item: T): Int

    fun variableId(item: T): Int

    /**
     * Puts extra variables of [item] into [array], keyed by variable id.
     */
    fun bind(item: T, array: SparseArray<Any>)
}
