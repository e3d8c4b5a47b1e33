package com.tordatix.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * Builds a [BindDialog]: `bindDialog<VB> { setLayout(id); setAction { binding, dialog -> } }.show(activity)`.
 */
fun <VB : ViewDataBinding> bindDialog(init: BindDialog<VB>.() -> Unit) = BindDialog<VB>().apply(init)

/**
 * Dialog on a data-bound layout; the action gets the binding and the dialog once the layout is inflated.
 */
class BindDialog<VB : ViewDataBinding> : DialogFragment() {
    // 0 until setLayout; onCreateView inflates this id, so it must be set before show.
    private var layoutId = 0
    private var widthScale = 0.8f
    private var backCancel = true
    private var outsideCancel = true
    private var isBottom = false
    private var action: ((VB, Dialog?) -> Unit)? = null

    fun setLayout(layoutId: Int) { this.layoutId = layoutId }

    /** Width as a fraction of the screen width. */
    fun setWidthScale(scale: Float) { widthScale = scale }

    fun setCanceledOnBackPressed(cancel: Boolean) { backCancel = cancel }

    fun setCanceledOnTouchOutside(cancel: Boolean) { outsideCancel = cancel }

    fun setAction(action: (binding: VB, dialog: Dialog?) -> Unit) { this.action = action }

    /** Shows the dialog at the bottom of the screen, sliding in. */
    fun setButtonAnimation() { isBottom = true }

    fun show(activity: FragmentActivity) = show(activity.supportFragmentManager, null)

    // Back is filtered here rather than by setCancelable, which would also stop outside taps from
    // cancelling.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireContext(), theme) {
        @Deprecated("Deprecated in Java")
        override fun onBackPressed() {
            if (backCancel) super.onBackPressed()
        }
    }.apply {
        // Must run before any content is set, or requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(outsideCancel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; DialogFragment puts the returned root into the dialog
        // itself.
        val binding = DataBindingUtil.inflate<VB>(inflater, layoutId, container, false)
        // With the fragment as owner, LiveData in the layout updates while it is started.
        binding.lifecycleOwner = this
        // The dialog exists by now, made in onCreateDialog before this; its window is sized later
        // in onStart.
        action?.invoke(binding, dialog)
        return binding.root
    }

    override fun onStart() {
        // Set before super.onStart() shows the window, so the animation plays on entry.
        dialog?.window?.run {
            // The layout draws its own background, so the window's padded frame is cleared.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is a share of the screen: 0.8 of 1080 px gives 864 px; height follows the
            // content.
            setLayout((resources.displayMetrics.widthPixels * widthScale).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            if (isBottom) {
                setGravity(Gravity.BOTTOM)
                // Slides in and out with the platform's input-method animation.
                setWindowAnimations(android.R.style.Animation_InputMethod)
            }
        }
        super.onStart()
    }
}
