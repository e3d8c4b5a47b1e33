/*
 * Supplies a fixed list of six feedback categories to a single-type recycler list. It passes the
 * tapped entry to the callback given by the caller.
 */
package com.tordatix.base.view.vm

import binding.BindingIds
import com.rainy.base.R
import com.tordatix.base.view.dto.FeedDto
import com.tordatix.utils.top.resources
import com.tordatix.viewmodel.SingleRecyclerViewModel

class FeedTypeVM (val actionClick: (FeedDto) -> Unit) : SingleRecyclerViewModel<FeedDto>() {
    init {
        // The list is built once during construction and pushed through the diff update, with
        // numeric codes 1 to 6 paired to their localized labels.
        ArrayList<FeedDto>().apply{
            add(FeedDto(resources.getString(R.string.feed_type_account), 1))
            add(FeedDto(resources.getString(R.string.feed_type_vip), 2))
            add(FeedDto(resources.getString(R.string.feed_type_function), 3))
            add(FeedDto(resources.getString(R.string.feed_type_content), 4))
            add(FeedDto(resources.getString(R.string.feed_type_suggestion), 5))
            add(FeedDto(resources.getString(R.string.feed_type_other), 6))
        }.let { diffUpdateData(it) }
    }
    override fun layoutId() = R.layout.item_feed_type
    override fun variableId() = BindingIds.item

    /**
     * Both diff checks use FeedDto equality, so identity and content comparisons give the same
     * answer.
     */
    override fun diffContentHolder(oldItem: FeedDto, newItem: FeedDto) = oldItem == newItem

    override fun diffItemHolder(oldItem: FeedDto, newItem: FeedDto) = oldItem == newItem

    override fun itemClick(pos: Int, item: FeedDto) {
        // The base handling runs first, and only then is the caller's callback invoked with the
        // tapped item.
        super.itemClick(pos, item)
        actionClick(item)
    }
}
