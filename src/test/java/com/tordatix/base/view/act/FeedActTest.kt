/*
 * Walks the FeedAct feedback form from start to finish. Submitting checks three things in order: a
 * type must be picked, content must be entered, and blank content is refused; each refusal shows a
 * toast. The type dialog lists six types, and tapping one closes it and fills the row. A send to a
 * closed port fails, dismisses the loading dialog and leaves the activity open. After HttpConfig
 * points back at the backend, the send succeeds and finishes the activity, and the backend records
 * the content, type and contact.
 */
package com.tordatix.base.view.act

import android.app.Dialog
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dordeza.barrage.TestSupport
import com.dordeza.barrage.TestSupport.app
import com.dordeza.barrage.TestSupport.tap
import com.rainy.base.R
import com.rainy.base.databinding.*
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.fragment.FeedFg
import com.tordatix.core.manager.CoreFactory
import com.tordatix.http.HttpConfig
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class FeedActTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun up() {
            TestSupport.backend
        }
    }

    /**
     * Rebuilds HttpConfig with a new base URL and CoreFactory, then initialises it again with the
     * app.
     */
    private fun http(url: String) = HttpConfig.setBaseUrl(url).setFactory(CoreFactory()).init(app)

    /**
     * A toast may only appear after a network round trip, so the check polls.
     */
    private fun toast(msg: String) = TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == msg }

    private fun open(): Pair<FeedAct, FgFeedBindingImpl> {
        BasicUtil.startFeed()
        val a = TestSupport.open(FeedAct::class.java)
        // Returns the activity with its FeedFg binding; the fragment is taken from index 0.
        return a to (a.supportFragmentManager.fragments[0] as FeedFg).binding as FgFeedBindingImpl
    }

    /** Taps the type row: the type dialog and its rows. */
    private fun types(a: FeedAct, b: FgFeedBindingImpl): Pair<Dialog, List<TextView>> {
        tap(b.descItem)
        // The type dialog is the newest fragment in the manager.
        val f = a.supportFragmentManager.fragments.last() as DialogFragment
        val rv = DataBindingUtil.getBinding<DialogFeedTypeBinding>(f.requireView())!!.typeList
        // Rows are read from the list's current children, so all six must already be laid out.
        return f.requireDialog() to (0 until rv.childCount).map { rv.getChildAt(it) as TextView }
    }

    @Test
    fun feedback() {
        TestSupport.agree()
        val (a, b) = open()
        tap(b.submitButton)
        toast(app.getString(R.string.feed_no_type))
        val (d, types) = types(a, b)
        assertEquals(listOf("账号问题", "会员问题", "功能异常", "内容问题", "产品建议", "其他"), types.map { it.text.toString() })
        tap(types[2])
        assertFalse(d.isShowing)
        assertEquals("功能异常", detail(b.descItem))
        tap(b.submitButton)
        toast(app.getString(R.string.feed_no_content))
        b.contentEdit.setText("  ")
        TestSupport.idle()
        // The counter counts raw characters, so two spaces give 2/100.
        assertEquals("2/100", b.lengthCounter.text.toString())
        tap(b.submitButton)
        // Whitespace-only content passes the length check but is refused as empty.
        toast("反馈内容不能为空")
        b.contentEdit.setText("hello")
        b.phoneEdit.setText("13800000000")
        // ServerSocket(0) takes a free port and closes it at once, leaving a URL that nothing
        // listens on, so the send fails.
        http("http://localhost:${ServerSocket(0).use { it.localPort }}/")
        tap(b.submitButton)
        val loading = ShadowDialog.getLatestDialog()
        assertNotSame(d, loading)
        toast(app.getString(R.string.feed_failed))
        assertFalse(loading.isShowing)
        assertFalse(a.isFinishing)
        http(System.getProperty("barrage.baseUrl")!!)
        tap(b.submitButton)
        toast(app.getString(R.string.feed_success))
        assertTrue(a.isFinishing)
        // The type sent is the row's 1-based position: the third row sends "3", and the sixth row
        // below sends "6".
        assertEquals(mapOf("content" to "hello", "type" to "3", "contactWay" to "13800000000"), TestSupport.backend.feedbacks().last())
        // no contact given: an empty one is posted
        val (a2, b2) = open()
        tap(types(a2, b2).second[5])
        b2.contentEdit.setText("hi")
        tap(b2.submitButton)
        // A second form is submitted with no contact; contactWay is posted as an empty string
        // rather than left out.
        TestSupport.waitUntil { a2.isFinishing }
        assertEquals(mapOf("content" to "hi", "type" to "6", "contactWay" to ""), TestSupport.backend.feedbacks().last())
    }
}
