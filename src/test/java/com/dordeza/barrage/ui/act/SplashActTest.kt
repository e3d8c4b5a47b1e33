/*
 * Checks the consent dialog of the splash. Its links open the agreement and privacy documents.
 * Refusing twice finishes the splash without starting anything or storing consent. Agreeing stores
 * consent and moves on to MainAct, after which a later launch shows no dialog.
 */
package com.dordeza.barrage.ui.act

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.dordeza.barrage.TestSupport
import com.dordeza.barrage.TestSupport.app
import com.rainy.base.R
import com.tordatix.base.WebAct
import com.tordatix.base.utils.AppStatus
import com.tordatix.basic.AppConfig
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActTest {
    @get:Rule
    val consent = TestSupport.ForgetConsent()

    /**
     * Asserts that the splash finished and that the next started activity is MainAct.
     */
    private fun toMain(s: SplashAct) {
        assertTrue(s.isFinishing)
        assertEquals(MainAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun refuseExitsThenAgree() {
        TestSupport.device()
        var s = launch()
        // each link of the dialog's text opens the document it names
        fun links(id: Int) = dialog().findViewById<TextView>(id).let { t ->
            val text = t.text as Spanned
            // Clicks each ClickableSpan in turn and maps the span's text to the URL carried by the
            // WebAct intent it started.
            text.getSpans(0, t.length(), ClickableSpan::class.java).associate {
                it.onClick(t)
                text.substring(text.getSpanStart(it), text.getSpanEnd(it)) to shadowOf(app).nextStartedActivity.getStringExtra(WebAct.INTENT_URL)
            }
        }
        val docs = mapOf("用户协议" to AppConfig.agreement, "隐私政策" to AppConfig.privacy)
        assertEquals(docs, links(R.id.tv_content))
        // The first refusal shows a second dialog, whose text view R.id.t must carry the same
        // links.
        dialog().tap("不同意")
        assertEquals(docs, links(R.id.t))
        dialog().tap("不同意并退出")
        assertTrue(s.isFinishing)
        // Null means nothing was started after the link intents were taken, so the refusal does
        // not reach MainAct.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(AppStatus.isAgree())
        s = launch()
        dialog().tap("不同意")
        dialog().tap("同意")
        assertTrue(AppStatus.isAgree())
        toMain(s)
    }

    @Test
    fun agreeOnceThenSkips() {
        TestSupport.device()
        var s = launch()
        dialog().tap("同意")
        assertTrue(AppStatus.isAgree())
        toMain(s)
        // Counts the dialogs shown so far; the second launch adds none because consent is
        // remembered.
        val n = ShadowDialog.getShownDialogs().size
        s = launch()
        assertEquals(n, ShadowDialog.getShownDialogs().size)
        toMain(s)
    }
}
