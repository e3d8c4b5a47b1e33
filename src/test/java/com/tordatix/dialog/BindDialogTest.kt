/*
 * Checks cancel behaviour for two dialogs. The comment dialog closes on back or on a touch outside
 * it. The dialog shown by checkVersion(true, a) stays open after both gestures. Setting the
 * backend to 9.0.0 makes an update available.
 */
package com.tordatix.dialog

import android.app.Dialog
import android.view.*
import androidx.lifecycle.lifecycleScope
import com.dordeza.barrage.TestSupport
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.act.FeedAct
import kotlinx.coroutines.launch
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BindDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun up() {
            TestSupport.backend
        }
    }

    private fun back(d: Dialog) {
        // Back is sent as a down event followed by an up event, like a real key press.
        d.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        d.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /**
     * ACTION_OUTSIDE is the event for a touch outside the dialog's window.
     */
    private fun outside(d: Dialog) = d.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))

    @Test
    fun cancelSettings() {
        TestSupport.agree()
        TestSupport.backend.setVersion("9.0.0", false)
        val a = Robolectric.buildActivity(FeedAct::class.java).setup().get()
        // The same check runs once per cancel gesture, each time on a fresh comment dialog.
        for (cancel in listOf(::back, ::outside)) {
            BasicUtil.showComment(a)
            TestSupport.idle()
            val d = ShadowDialog.getLatestDialog()
            cancel(d)
            assertFalse(d.isShowing)
        }
        val old = ShadowDialog.getLatestDialog()
        a.lifecycleScope.launch { BasicUtil.checkVersion(true, a) }
        // checkVersion runs in the activity's scope; the test waits until its dialog replaces the
        // last one.
        TestSupport.waitUntil { ShadowDialog.getLatestDialog() != old }
        val d = ShadowDialog.getLatestDialog()
        back(d)
        outside(d)
        // Lets any queued dismissal run before checking that the dialog is still showing.
        TestSupport.idle()
        assertTrue(d.isShowing)
    }
}
