/*
 * List view model for the sample screen: it fills its list from SampleResp when created, and a
 * tapped item becomes the shared displayed text before actionItemClick runs.
 */
package com.dordeza.barrage.ui.vm

import com.dordeza.barrage.R
import com.dordeza.barrage.ui.resp.SampleResp
import com.dordeza.barrage.utils.TextStatusUtil
import com.tordatix.viewmodel.SingleRecyclerViewModel

class SampleVM : SingleRecyclerViewModel<String>() {

    private val resp = SampleResp()

    lateinit var back: () -> Unit
    /**
     * Must be set before the first item click, because itemClick calls it unconditionally.
     */
    lateinit var actionItemClick: () -> Unit

    override fun diffContentHolder(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    /**
     * resp is declared above this block, so it is already initialised when this block runs.
     */
    init {
        diffUpdateData(resp.list)
    }

    override fun variableId(): Int {
        return 8
    }

    override fun diffItemHolder(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun itemClick(pos: Int, item: String) {
        super.itemClick(pos, item)
        TextStatusUtil.setTextInfo(item)
        actionItemClick()
    }

    override fun layoutId(): Int {
        return R.layout.item_sample
    }
}
