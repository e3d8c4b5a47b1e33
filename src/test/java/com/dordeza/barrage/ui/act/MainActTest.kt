/*
 * Drives the main screen under Robolectric against BackendServer: text sent to the marquee, a
 * template pick, the outgoing intents of the mine screen, the update dialog, and the double back
 * that exits. The helpers at the top walk the view tree, tap by visible text and open the splash
 * from the launcher intent. Each test gives consent first and installs a security manager so that
 * the app's process exit becomes an exception instead of ending the JVM.
 */
package com.dordeza.barrage.ui.act

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.barrage.TestSupport
import com.dordeza.barrage.TestSupport.app
import com.dordeza.barrage.TestSupport.idle
import com.dordeza.barrage.TestSupport.open
import com.dordeza.barrage.TestSupport.tap
import com.dordeza.barrage.ui.view.MainTabView
import com.dordeza.barrage.utils.TextStatusUtil
import com.tordatix.base.WebAct
import com.tordatix.base.view.act.FeedAct
import com.tordatix.basic.AppConfig
import com.tordatix.ui.view.ActionBar
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.security.Permission

/**
 * Every view in the tree, the root first and then depth-first; a view that is not a group
 * contributes only itself.
 */
internal fun View.all(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: listOf())

/** Clicks the view showing [s], or the nearest parent that takes the click. */
internal fun View.tap(s: String) {
    // Matches the exact text of a TextView or a content description; first() throws when nothing
    // on screen matches.
    var v = all().first { (it as? TextView)?.text?.toString() == s || it.contentDescription?.toString() == s }
    // A tree with no clickable ancestor ends in a failed cast once the walk passes the root.
    while (!v.hasOnClickListeners()) v = v.parent as View
    tap(v)
}

/**
 * Opens the splash with the intent a launcher would send and returns the SplashAct.
 */
internal fun launch() = open(SplashAct::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))

/**
 * The decor view of the dialog shown last, used for tapping inside it.
 */
internal fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

@RunWith(RobolectricTestRunner::class)
class MainActTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Reading the lazy backend once per class starts the server before the first activity
            // is built.
            TestSupport.backend
        }
    }

    @get:Rule
    val consent = TestSupport.ForgetConsent()

    @Before
    fun agree() {
        TestSupport.agree()
        // checkPermission is left empty so that everything else stays allowed; only exit becomes
        // an exception that carries its status.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(p: Permission) {}
            override fun checkExit(status: Int) {
                throw SecurityException("exit $status")
            }
        })
    }

    @After
    fun forget() {
        // Removes the manager so it does not outlive this class's tests.
        System.setSecurityManager(null)
    }

    /**
     * Consent is already given, so the splash starts MainAct, and open() builds that MainAct from
     * the recorded intent.
     */
    private fun main() = launch().let { open(MainAct::class.java) }

    /**
     * Only a key-down is dispatched, with no key-up.
     */
    private fun back(a: Activity) = a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    /** The back that exits: finish() runs, then exitProcess(0), which the test's security manager stops. */
    private fun backExits(a: Activity) {
        // The message proves exitProcess ran with status 0, and isFinishing shows finish ran
        // before it.
        assertEquals("exit 0", assertThrows(SecurityException::class.java) { back(a) }.message)
        assertTrue(a.isFinishing)
    }

    @Test
    fun sendShowsTextAndEmptySendChangesNothing() {
        val m = main()
        val v = m.window.decorView
        val q = m.binding.marqueeView
        // At start, the marquee shows the info text held in TextStatusUtil.status.
        val shown = TextStatusUtil.status.value!!.info
        assertEquals(shown, q.text.toString())
        // A TextView scrolls as a marquee only when it is selected and ellipsize is MARQUEE.
        assertTrue(q.isSelected && q.ellipsize == TextUtils.TruncateAt.MARQUEE)
        // With the field still empty, sending leaves the shown text unchanged.
        v.tap("发送")
        assertEquals(shown, q.text.toString())
        // single() also asserts that the screen has exactly one EditText.
        val e = v.all().filterIsInstance<EditText>().single()
        e.setText("你好")
        v.tap("发送")
        assertEquals("你好", q.text.toString())
        e.setText("")
        v.tap("发送")
        assertEquals("你好", q.text.toString())
        // last() takes the final MainTabView in tree order; setVariable returns true only when its
        // binding uses that id, and executePendingBindings applies the value at once.
        val tab = v.all().filterIsInstance<MainTabView>().last().bind
        assertTrue(tab.setVariable(8, "我"))
        tab.executePendingBindings()
        assertEquals("我", tab.textView.text.toString())
    }

    @Test
    fun templatePickShowsInMarquee() {
        val m = main()
        m.window.decorView.tap("模板")
        var s = open(SampleAct::class.java)
        // The action bar's back finishes this SampleAct; the second tap then opens a fresh one.
        s.window.decorView.all().filterIsInstance<ActionBar>().single().binding.back.performClick()
        assertTrue(s.isFinishing)
        m.window.decorView.tap("模板")
        s = open(SampleAct::class.java)
        val rv = s.window.decorView.all().filterIsInstance<RecyclerView>().single()
        // The list holds 23 templates; it is scrolled by half its height before the tap looks up
        // 加油 among the laid-out rows.
        assertEquals(23, rv.adapter!!.itemCount)
        rv.scrollBy(0, rv.height / 2)
        s.window.decorView.tap("加油")
        // Picking an entry finishes SampleAct and puts the entry's text into the main screen's
        // marquee.
        assertTrue(s.isFinishing)
        assertEquals("加油", m.binding.marqueeView.text.toString())
    }

    @Test
    fun mineOpensStoreShareWebAndFeedback() {
        main().window.decorView.tap("我的")
        val me = open(MeAct::class.java)
        val v = me.window.decorView
        v.tap("轻点评分")
        // Each tap records a started intent, and nextStartedActivity takes it out, so each read
        // sees the intent from the tap just before.
        var i = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, i.action)
        assertEquals("market://details?id=com.dordeza.barrage", i.dataString)
        v.tap("分享APP")
        i = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, i.action)
        assertEquals("text/plain", i.type)
        assertTrue(i.getStringExtra(Intent.EXTRA_TEXT)!!.isNotEmpty())
        for ((t, url) in listOf("用户协议" to AppConfig.agreement, "隐私政策" to AppConfig.privacy)) {
            v.tap(t)
            i = shadowOf(app).nextStartedActivity
            assertEquals(WebAct::class.java.name, i.component!!.className)
            assertEquals(url, i.getStringExtra(WebAct.INTENT_URL))
            // assets.open throws if no asset named by the URL's last segment ships with the app.
            app.assets.open(url.substringAfterLast('/')).close()
        }
        v.tap("意见反馈")
        assertEquals(FeedAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        v.all().filterIsInstance<ActionBar>().single().binding.back.performClick()
        assertTrue(me.isFinishing)
    }

    @Test
    fun startShowsUpdateAndBackTwiceExits() {
        // The backend reports version 1.0.1 before the app starts, so the check at start-up finds
        // an update.
        TestSupport.backend.setVersion("1.0.1", false)
        val m = main()
        // The version request answers on another thread, so the looper runs until the dialog
        // shows.
        TestSupport.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.window!!.decorView.all().any { (it as? TextView)?.text?.toString() == "新版本 1.0.1" })
        // img_cancel dismisses the update dialog, and idle lets the dismissal run.
        d.findViewById<View>(com.rainy.base.R.id.img_cancel).performClick()
        idle()
        assertFalse(d.isShowing)
        back(m)
        // The first back only shows the toast and keeps the activity open.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(m.isFinishing)
        backExits(m)
    }

    @Test
    fun backRearmsAfterOneSecond() {
        val m = main()
        back(m)
        // After 1000 ms the first press has lapsed, so this back shows a second toast instead of
        // exiting.
        idle(1000)
        back(m)
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(m.isFinishing)
        // At 999 ms the third press falls within the window of the second, so it exits.
        idle(999)
        backExits(m)
    }
}
