package com.tordatix.databinding.recyclerview.item

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * One item type of a multi-type list: its layout, the variable its items are set to, and which
 * items it takes.
 */
abstract class ItemTypeBinderBase<T>(val variableId: Int, val layoutId: Int) {

    /**
     * Asked again for the layout and for the variable, so it must give the same answer for one
     * item each time.
     */
    abstract fun isType(item: T): Boolean

    /**
     * Called after each item of the list is bound, whatever its type.
     */
    open fun onBindViewHolder(dataBinding: ViewDataBinding, pos: Int, item: T, viewHolder: RecyclerView.ViewHolder) {
    }
}
