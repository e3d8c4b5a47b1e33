package com.tordatix.viewmodel

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.dordeza.barrage.TestSupport.idle
import com.rainy.base.R
import com.rainy.base.databinding.DialogFeedTypeBinding
import com.tordatix.base.view.act.FeedAct
import com.tordatix.base.view.dto.FeedDto
import com.tordatix.base.view.vm.FeedTypeVM
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class RecyclerAndroidViewModelTest {
    @Test
    fun diffUpdatesAndThrottledClicks() {
        val a = Robolectric.buildActivity(FeedAct::class.java).setup().get()
        val got = ArrayList<String>()
        val vm = FeedTypeVM { got += it.desc }
        val b = DataBindingUtil.inflate<DialogFeedTypeBinding>(a.layoutInflater, R.layout.dialog_feed_type, null, false)
        a.setContentView(b.root)
        b.viewModel = vm
        b.lifecycleOwner = a
        val rv = b.typeList
        fun row(i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView as TextView
        fun rows(): List<String> {
            idle(1000)
            return (0 until rv.adapter!!.itemCount).map { row(it).text.toString() }
        }
        assertEquals(6, rows().size)
        vm.diffRemoveItem(0)
        vm.diffAddItem(FeedDto("x", 7))
        vm.diffAddItem(0, FeedDto("y", 8))
        vm.diffUpdateItem(2, FeedDto("z", 9))
        assertEquals(listOf("y", "会员问题", "z", "内容问题", "产品建议", "其他", "x"), rows())
        row(0).performClick()
        row(0).performClick()
        row(2).performClick()
        assertEquals(listOf("y", "z"), got)
        idle(1000)
        row(0).performClick()
        assertEquals(listOf("y", "z", "y"), got)
    }
}
