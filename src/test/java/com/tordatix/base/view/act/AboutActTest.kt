/*
 * Tests the about screen, AboutAct hosting AboutFg, and provides helpers that VersionUtilTest
 * reuses. about records consent, sets the backend's version, opens the screen and returns its
 * binding. update taps the version row and waits for a new dialog that is showing. The test
 * checks, in turn, the version text, logo and name, copying the email to the clipboard, the
 * privacy and agreement rows opening WebAct, and the non-forced update dialog sending the user to
 * the store.
 */
package com.tordatix.base.view.act

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import com.dordeza.barrage.TestSupport
import com.dordeza.barrage.TestSupport.app
import com.dordeza.barrage.TestSupport.open
import com.dordeza.barrage.TestSupport.tap
import com.dordeza.barrage.TestSupport.waitUntil
import com.rainy.base.R
import com.rainy.base.databinding.FgAboutBindingImpl
import com.tordatix.base.WebAct
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.fragment.AboutFg
import com.tordatix.ui.view.SettingItem
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

internal fun detail(i: SettingItem) = i.binding.mboundView3.text.toString()

/** Opens the about screen with the backend at [version]. */
internal fun about(version: String, force: Boolean): FgAboutBindingImpl {
    TestSupport.agree()
    TestSupport.backend.setVersion(version, force)
    BasicUtil.startAbout()
    val a = open(AboutAct::class.java)
    // The first fragment is taken to be AboutFg; its binding is cast to the generated Impl class
    // to reach the bound views.
    return (a.supportFragmentManager.fragments[0] as AboutFg).binding as FgAboutBindingImpl
}

/** Taps the version row; returns the update dialog it shows. */
internal fun update(b: FgAboutBindingImpl) = ShadowDialog.getLatestDialog().let { old ->
    tap(b.versionItem)
    // Waits for a dialog other than the one recorded before the tap, so an earlier dialog still on
    // record is not mistaken for the new one.
    waitUntil { ShadowDialog.getLatestDialog().let { it != old && it.isShowing } }
    // Checks again after the tap that the row still reports a new version.
    assertEquals("发现新版本", detail(b.versionItem))
    ShadowDialog.getLatestDialog()
}

@RunWith(RobolectricTestRunner::class)
class AboutActTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun up() {
            TestSupport.backend
        }
    }

    @Test
    fun about() {
        val b = about("1.0.0", false)
        // With the backend at 1.0.0, the row reports the app as up to date and shows the version
        // in brackets.
        waitUntil { detail(b.versionItem) == "已是最新版本(1.0.0)" }
        assertNotNull(b.logoView.drawable)
        assertEquals(app.getString(R.string.app_name), b.nameText.text.toString())
        tap(b.emailItem)
        // Tapping the email row puts the row's detail text on the clipboard and shows a toast.
        assertEquals(detail(b.emailItem), app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("已复制邮箱", ShadowToast.getTextOfLatestToast())
        for ((row, page) in listOf(b.privacyItem to "privacy", b.agreementItem to "agreement")) {
            tap(row)
            val i = shadowOf(app).nextStartedActivity
            assertEquals(WebAct::class.java.name, i.component!!.className)
            assertEquals("file:///android_asset/$page.html", i.getStringExtra(WebAct.INTENT_URL))
        }
        // The view model's clickPrivacy opens the same privacy page as the row.
        b.viewModel!!.clickPrivacy()
        assertEquals("file:///android_asset/privacy.html", shadowOf(app).nextStartedActivity.getStringExtra(WebAct.INTENT_URL))
        TestSupport.backend.setVersion("1.0.1", false)
        val d = update(b)
        assertEquals("新版本 1.0.1", d.findViewById<TextView>(R.id.tv_content).text.toString())
        // A non-forced update keeps the close button visible, and tapping update closes the dialog
        // and opens the store link.
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.img_cancel).visibility)
        tap(d.findViewById(R.id.btn_update))
        assertFalse(d.isShowing)
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
    }
}
