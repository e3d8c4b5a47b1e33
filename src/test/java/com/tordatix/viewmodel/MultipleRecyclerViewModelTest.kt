package com.tordatix.viewmodel

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.barrage.R
import com.dordeza.barrage.TestSupport.idle
import com.dordeza.barrage.databinding.ItemSampleBinding
import com.dordeza.barrage.databinding.ViewTabBinding
import com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter
import com.tordatix.databinding.recyclerview.item.ItemTypeBinderBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

class TwoTypeVM : MultipleRecyclerViewModel<String>() {
    val bound = mutableListOf<String>()

    private fun type(p: String, id: Int, layout: Int) = object : ItemTypeBinderBase<String>(id, layout) {
        override fun isType(item: String) = item.startsWith(p)
        override fun onBindViewHolder(b: ViewDataBinding, pos: Int, item: String, vh: RecyclerView.ViewHolder) {
            bound += p + item
        }
    }

    override fun multipleItem(list: List<ItemTypeBinderBase<String>>) {
        (list as MutableList) += listOf(type("a", 8, R.layout.item_sample), type("b", 8, R.layout.view_tab))
    }

    override fun diffContentHolder(oldItem: String, newItem: String) = oldItem == newItem
    override fun diffItemHolder(oldItem: String, newItem: String) = oldItem == newItem
}

@RunWith(RobolectricTestRunner::class)
class MultipleRecyclerViewModelTest {
    @Test
    fun bindsEachItemThroughEveryType() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rv = RecyclerView(a)
        a.setContentView(rv)
        val vm = TwoTypeVM()
        vm.data.value = listOf("a1", "b2")
        RecyclerViewBindAdapter.setItemDiffHandler(rv, vm.data, vm.itemBinder(), vm.diffItemHolder, vm.diffContentHolder,
            vm.itemClick, vm.itemLongClick, vm.intervalTime, vm.itemBindViewHolder, null, null)
        idle()
        assertEquals("a1", DataBindingUtil.getBinding<ItemSampleBinding>(rv.getChildAt(0))!!.text)
        assertEquals("b2", DataBindingUtil.getBinding<ViewTabBinding>(rv.getChildAt(1))!!.textView.text)
        assertEquals(listOf("aa1", "ba1", "ab2", "bb2"), vm.bound)
    }
}
