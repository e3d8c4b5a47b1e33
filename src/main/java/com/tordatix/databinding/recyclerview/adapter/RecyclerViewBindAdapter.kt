/*
 * Binds a LiveData list to a RecyclerView through data binding. setItemDiffHandler installs a
 * private BindAdapter once per RecyclerView, and on each call it hands that adapter the list's
 * current value; the adapter diffs the old list against the new one with the given callbacks and
 * dispatches the changes. Each row is a Holder wrapping a binding inflated from the layout id the
 * ItemBinder gives, and that id doubles as the view type. The item and any extra variables are set
 * on bind, and a changed row can be patched from a payload Bundle instead. Click and long-click
 * handlers are attached once per holder and look up the item by its position at tap time.
 */
package com.tordatix.databinding.recyclerview.adapter

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.databinding.recyclerview.item.ItemBinder
import com.tordatix.databinding.view.ViewBindingAdapter

object RecyclerViewBindAdapter {

    /**
     * Shows [data] with [itemBinder]. The first call sets a LinearLayoutManager (when there is none)
     * and the adapter, whose handlers stay; every call diffs the current list into the adapter.
     * Item clicks within [intervalTime] ms are dropped. A changed item's [itemChangePayload] bundle,
     * when not empty, goes to [itemChangeBindViewHolder] instead of a full bind.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["itemData", "itemBinder", "diffItem", "diffContent", "itemClick", "itemLongClick", "intervalTime",
            "itemBindViewHolder", "itemChangePayload", "itemChangeBindViewHolder"], requireAll = false
    )
    fun <T> setItemDiffHandler(
        view: RecyclerView,
        data: LiveData<List<T>>,
        itemBinder: ItemBinder<T>,
        diffItem: (T, T) -> Boolean,
        diffContent: (T, T) -> Boolean,
        itemClick: (Int, T) -> Unit,
        itemLongClick: (Int, T) -> Unit,
        intervalTime: Int,
        itemBindViewHolder: (ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit,
        itemChangePayload: ((Bundle, T, T) -> Unit)?,
        itemChangeBindViewHolder: ((ViewDataBinding, Bundle, Int, T, RecyclerView.ViewHolder) -> Unit)?
    ) {
        if (view.layoutManager == null) {
            view.layoutManager = LinearLayoutManager(view.context)
        }
        // A BindAdapter already on the view is reused with the handlers it was built with; the as?
        // cast checks only the class, since T is erased at runtime.
        @Suppress("UNCHECKED_CAST")
        val adapter = view.adapter as? BindAdapter<T> ?: BindAdapter(
            itemBinder, diffItem, diffContent, itemClick, itemLongClick, intervalTime,
            itemBindViewHolder, itemChangePayload, itemChangeBindViewHolder
        ).also { view.adapter = it }
        // A null LiveData value submits an empty list, which diffs every row away.
        adapter.submit(data.value.orEmpty())
    }

    private class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private class BindAdapter<T>(
        val binder: ItemBinder<T>,
        val diffItem: (T, T) -> Boolean,
        val diffContent: (T, T) -> Boolean,
        val click: (Int, T) -> Unit,
        val longClick: (Int, T) -> Unit,
        val interval: Int,
        val bound: (ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit,
        val payload: ((Bundle, T, T) -> Unit)?,
        val payloadBind: ((ViewDataBinding, Bundle, Int, T, RecyclerView.ViewHolder) -> Unit)?
    ) : RecyclerView.Adapter<Holder>() {

        var items: List<T> = emptyList()

        fun submit(list: List<T>) {
            val old = items
            // Replaced before dispatch, so the item count and later binds already see the new list
            // while the notify calls describe the move from the old one.
            items = list
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size

                override fun getNewListSize() = list.size

                override fun areItemsTheSame(o: Int, n: Int) = diffItem(old[o], list[n])

                override fun areContentsTheSame(o: Int, n: Int) = diffContent(old[o], list[n])

                // Asked only for pairs that diffItem matches and diffContent does not; an empty
                // Bundle, or no payload callback, gives null, and that row is fully rebound.
                override fun getChangePayload(o: Int, n: Int): Any? = payload?.let { fill ->
                    Bundle().also { fill(it, old[o], list[n]) }.takeUnless { it.isEmpty }
                }
            }).dispatchUpdatesTo(this)
        }

        override fun getItemCount() = items.size

        /**
         * The layout id is the view type, so onCreateViewHolder inflates viewType directly and
         * rows with different layouts never share holders.
         */
        override fun getItemViewType(position: Int) = binder.layoutId(items[position])

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val holder = Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))
            ViewBindingAdapter.throttleClick(holder.itemView, {
                // Read at tap time because the holder is rebound to other rows; it is NO_POSITION
                // while the row is being removed, and the tap is then skipped.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) click(pos, items[pos])
            }, interval)
            holder.itemView.setOnLongClickListener {
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) longClick(pos, items[pos])
                // Consumes the long press so no click follows it.
                true
            }
            return holder
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            val binding = holder.binding
            binding.setVariable(binder.variableId(item), item)
            val extras = SparseArray<Any>().also { binder.bind(item, it) }
            for (i in 0 until extras.size()) {
                binding.setVariable(extras.keyAt(i), extras.valueAt(i))
            }
            // Applies the bindings now, so bound sees updated views and the row is measured with
            // its new content.
            binding.executePendingBindings()
            bound(binding, position, item, holder)
        }

        override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {
            val change = payloadBind
            // No payloads means a full rebind was asked for; several Bundles can queue for one row
            // when updates arrive before it is rebound, so each one is applied in turn.
            if (payloads.isEmpty() || change == null) {
                onBindViewHolder(holder, position)
            } else {
                payloads.forEach { change(holder.binding, it as Bundle, position, items[position], holder) }
            }
        }
    }
}
