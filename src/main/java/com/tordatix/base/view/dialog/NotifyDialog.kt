/*
 * Builds a consent notice with back-press and outside-touch cancelling turned off. Its text view
 * is filled from string resources, including two coloured clickable spans that open the agreement
 * and privacy pages. Its two buttons each dismiss the dialog and then call the agree or disagree
 * callback.
 */
package com.tordatix.base.view.dialog

import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.rainy.base.databinding.DialogNotifyBinding
import com.tordatix.base.utils.BasicUtil
import com.tordatix.databinding.textView.TextViewBindingAdapter
import com.tordatix.dialog.bindDialog
import com.tordatix.utils.Utils

class NotifyDialog {
    private lateinit var context: FragmentActivity

    private fun DialogNotifyBinding.appendInfo() {
        // Lets the text view scroll when the added notice is taller than the view.
        t.movementMethod = ScrollingMovementMethod.getInstance()

        t.append(Utils.getApp().getString(R.string.dialog_notify_if_not_agree))
        t.append("《")
        // Adds the agreement title as a clickable span in the given colour; tapping it opens the
        // agreement page.
        TextViewBindingAdapter.append(t, Utils.getApp().getString(R.string.dialog_privacy_agreement), Color.parseColor("#778FD0")) {
            BasicUtil.startAgreement()
        }
        t.append(Utils.getApp().getString(R.string.dialog_notify_and))
        // Same as above, but for the privacy title, which opens the privacy page.
        TextViewBindingAdapter.append(t, Utils.getApp().getString(R.string.dialog_privacy_privacy), Color.parseColor("#778FD0")) {
            BasicUtil.startPrivacy()
        }
        t.append(Utils.getApp().getString(R.string.dialog_notify_you_need_agree))
    }

    fun show(context: FragmentActivity, agree: () -> Unit, disagree: () -> Unit) {
        this.context = context

        bindDialog<DialogNotifyBinding> {
            setCanceledOnBackPressed(false)
            setCanceledOnTouchOutside(false)
            setWidthScale(0.7f)
            setLayout(R.layout.dialog_notify)

            setAction { binding, dialog ->
                binding.appendInfo()

                binding.s.setOnClickListener {
                    // Dismisses first, so the callback runs after the dialog is closed.
                    dialog?.dismiss()
                    agree()
                }
                binding.u.setOnClickListener {
                    // Same order as the agree button: dismiss, then call disagree.
                    dialog?.dismiss()
                    disagree()
                }
            }
        }.show(context)
    }
}
