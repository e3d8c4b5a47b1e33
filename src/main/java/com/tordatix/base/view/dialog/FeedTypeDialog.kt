/*
 * Shows a dialog whose view model reports the chosen FeedDto. The caller's action receives it
 * before the dialog is dismissed.
 */
package com.tordatix.base.view.dialog

import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.rainy.base.databinding.DialogFeedTypeBinding
import com.tordatix.base.view.dto.FeedDto
import com.tordatix.base.view.vm.FeedTypeVM
import com.tordatix.dialog.bindDialog

class FeedTypeDialog {

    fun show(context: FragmentActivity, action: (FeedDto) -> Unit) {
        bindDialog<DialogFeedTypeBinding> {
            setLayout(R.layout.dialog_feed_type)

            setAction { binding, dialog ->
                binding.setViewModel(
                    FeedTypeVM { feedDto ->
                        action(feedDto)
                        // dialog is nullable here, so dismissal is skipped when it is null.
                        dialog?.dismiss()
                    }
                )
            }

            setButtonAnimation()
            // A scale of 1f makes the dialog as wide as the screen.
            setWidthScale(1f)
        }.show(context)
    }
}
