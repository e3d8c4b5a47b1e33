/*
 * Shows a privacy consent dialog that cannot be cancelled; its text mixes string resources with
 * two coloured clickable spans that open the agreement and privacy pages. show stores the activity
 * and builds the dialog through bindDialog. Agree dismisses the dialog and calls agree. Decline
 * dismisses it and passes both callbacks to a NotifyDialog, so disagree only ever runs from that
 * second dialog.
 */
package com.tordatix.base.view.dialog

import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import androidx.fragment.app.FragmentActivity
import com.rainy.base.R
import com.rainy.base.databinding.DialogPrivacyBinding
import com.tordatix.base.utils.BasicUtil
import com.tordatix.databinding.textView.TextViewBindingAdapter
import com.tordatix.dialog.bindDialog
import com.tordatix.utils.Utils

class PrivacyDialog {
    private lateinit var context: FragmentActivity

    private fun DialogPrivacyBinding.appendInfo() {
        // Lets the long consent text scroll inside the dialog's fixed area instead of being
        // clipped.
        tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        tvContent.append(Utils.getApp().getString(R.string.dialog_privacy_welcome))
        // The append order builds one sentence: welcome text, then both links inside the brackets,
        // then the closing text.
        tvContent.append("《")
        TextViewBindingAdapter.append(tvContent, Utils.getApp().getString(R.string.dialog_privacy_agreement), Color.parseColor("#778FD0")) {
            BasicUtil.startAgreement()
        }
        tvContent.append(Utils.getApp().getString(R.string.dialog_notify_and))
        TextViewBindingAdapter.append(tvContent, Utils.getApp().getString(R.string.dialog_privacy_privacy), Color.parseColor("#778FD0")) {
            BasicUtil.startPrivacy()
        }
        tvContent.append("》,")
        tvContent.append(Utils.getApp().getString(R.string.dialog_privacy_help_you))

    }

    fun show(
        context: FragmentActivity,
        agree: () -> Unit,
        disagree: () -> Unit
    ) {
        this.context = context
        bindDialog<DialogPrivacyBinding> {
            // Both cancel paths are disabled, so the user must press a button and one of the
            // callbacks is always reached.
            setCanceledOnBackPressed(false)
            setCanceledOnTouchOutside(false)
            setWidthScale(0.7f)
            setLayout(R.layout.dialog_privacy)
            setAction { binding, dialog ->
                binding.appendInfo()
                binding.tvAgree.setOnClickListener {
                    // The dialog reference is nullable, so dismiss is skipped when it is null, but
                    // agree still runs.
                    dialog?.dismiss()
                    agree()
                }
                // Declining does not end the flow: a follow-up NotifyDialog lets the user still
                // agree or call disagree.
                binding.tvDisagree.setOnClickListener {
                    dialog?.dismiss()
                    NotifyDialog().show(
                        context,
                        {
                            agree()
                        },
                        {
                            disagree()
                        }
                    )
                }
            }
        }.show(context)
    }
}
