/*
 * Builds a multiple-type item binder and keeps the list it hands over, so each row bind first runs
 * the base hook and then every registered type binder's onBindViewHolder.
 */
package com.tordatix.viewmodel

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.databinding.recyclerview.item.ItemBinder
import com.tordatix.databinding.recyclerview.item.ItemTypeBinderBase
import com.tordatix.databinding.recyclerview.item.MultipleItemBinder

abstract class MultipleRecyclerViewModel<T> : RecyclerAndroidViewModel<T>() {

    /**
     * Set only inside the MultipleItemBinder lambda; reading it in itemBindViewHolder before that
     * lambda has run throws UninitializedPropertyAccessException.
     */
    private lateinit var list: List<ItemTypeBinderBase<T>>

    override fun createItemBinder(): ItemBinder<T> {
        return MultipleItemBinder {
            this@MultipleRecyclerViewModel.list = this
            multipleItem(this)
        }
    }

    abstract fun multipleItem(list: List<ItemTypeBinderBase<T>>)

    override fun itemBindViewHolder(
        dataBinding: ViewDataBinding,
        pos: Int,
        item: T,
        viewHolder: RecyclerView.ViewHolder
    ) {
        super.itemBindViewHolder(dataBinding, pos, item, viewHolder)
        list.forEach { it.onBindViewHolder(dataBinding, pos, item, viewHolder) }
    }
}
