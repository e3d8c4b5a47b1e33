/*
 * Base view model that holds the row list in LiveData and turns its open hook methods into
 * function values for an item binder. Subclasses supply createItemBinder and the two diff
 * predicates; the diff helpers copy the current list, edit the copy and publish it through
 * diffUpdateData.
 */
package com.tordatix.viewmodel

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.base.BaseViewModel
import com.tordatix.databinding.recyclerview.item.ItemBinder

abstract class RecyclerAndroidViewModel<T> : BaseViewModel() {

    var data: MutableLiveData<List<T>> = MutableLiveData()

    var intervalTime = 500

    abstract fun createItemBinder(): ItemBinder<T>

    /**
     * These properties forward to the same-named methods, since a member function wins over
     * invoking a property, and subclass overrides apply when the values are invoked.
     */
    val diffContentHolder: (T, T) -> Boolean = { oldItem, newItem ->
        diffContentHolder(oldItem, newItem)
    }

    val diffItemHolder: (T, T) -> Boolean = { oldItem: T, newItem: T ->
        diffItemHolder(oldItem, newItem)
    }

    val itemClick: (Int, T) -> Unit = { position: Int, item: T -> itemClick(position, item) }

    val itemLongClick: (Int, T) -> Unit =
        { position: Int, item: T -> itemLongClick(position, item) }

    val itemBindViewHolder: (ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit =
        { dataBinding, pos, item, viewHolder ->
            itemBindViewHolder(dataBinding, pos, item, viewHolder)
        }

    val itemChangePayload: (Bundle, T, T) -> Unit =
        { bundle, oldItem, newItem -> itemChangePayload(bundle, oldItem, newItem) }

    val itemChangeBindViewHolder: (ViewDataBinding, Bundle, Int, T, RecyclerView.ViewHolder) -> Unit =
        { dataBinding: ViewDataBinding, bundle: Bundle, pos: Int, item: T, viewHolder: RecyclerView.ViewHolder ->
            itemChangeBindViewHolder(dataBinding, bundle, pos, item, viewHolder)
        }

    open fun itemBindViewHolder(
        dataBinding: ViewDataBinding,
        pos: Int,
        item: T,
        viewHolder: RecyclerView.ViewHolder
    ) {

    }

    open fun itemChangePayload(bundle: Bundle, oldItem: T, newItem: T) {

    }

    open fun itemChangeBindViewHolder(
        dataBinding: ViewDataBinding,
        bundle: Bundle,
        pos: Int,
        item: T,
        viewHolder: RecyclerView.ViewHolder
    ) {

    }

    open fun itemClick(position: Int, item: T) {

    }

    open fun itemLongClick(position: Int, item: T) {

    }

    abstract fun diffContentHolder(oldItem: T, newItem: T): Boolean

    abstract fun diffItemHolder(oldItem: T, newItem: T): Boolean

    fun diffAddItem(item: T) {
        // Works on a copy so the published list is a new object; if no list has been set yet
        // (LiveData starts as null), the call does nothing.
        val list = data.value?.let { ArrayList(it) } ?: return
        list.add(item)
        diffUpdateData(list)
    }

    fun diffAddItem(pos: Int, item: T) {
        val list = data.value?.let { ArrayList(it) } ?: return
        // Example: [a, b] with pos 1 and item c gives [a, c, b]; a pos outside 0..size throws
        // IndexOutOfBoundsException.
        list.add(pos, item)
        diffUpdateData(list)
    }

    fun diffRemoveItem(pos: Int) {
        val list = data.value?.let { ArrayList(it) } ?: return
        list.removeAt(pos)
        diffUpdateData(list)
    }

    open fun diffUpdateData(data: List<T>) {
        // Overridable single point where every edited list is published; LiveData setValue must
        // run on the main thread.
        this.data.value = data
    }

    fun diffUpdateItem(pos: Int, item: T) {
        val list = data.value?.let { ArrayList(it) } ?: return
        list[pos] = item
        diffUpdateData(list)
    }

    fun itemBinder(): ItemBinder<T> {
        // Returns a fresh binder on each call rather than caching one.
        return createItemBinder()
    }
}
