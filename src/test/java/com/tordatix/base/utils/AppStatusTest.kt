/*
 * Drives the splash privacy dialog and checks that consent reaches disk. Tapping agree must leave
 * is.agree.privacy set to true in the com.tordatix.basic shared-prefs XML, and BaseSp must then
 * report agreement. TestSupport.backend is read once before the class's tests so that its setup
 * runs first.
 */
package com.tordatix.base.utils

import com.dordeza.barrage.TestSupport
import com.dordeza.barrage.TestSupport.app
import com.dordeza.barrage.ui.act.SplashAct
import com.rainy.base.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStatusTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestSupport.backend
        }
    }

    @Test
    fun agreeFromSplashPersists() {
        TestSupport.device()
        Robolectric.buildActivity(SplashAct::class.java).setup()
        TestSupport.idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_agree).performClick()
        val f = File(app.dataDir, "shared_prefs/com.tordatix.basic.xml")
        // Polls the XML file itself, not only BaseSp, so the value is known to be on disk and not
        // just in memory.
        TestSupport.waitUntil { f.exists() && f.readText().contains("is.agree.privacy\" value=\"true\"") }
        assertTrue(BaseSp().isAgree())
    }
}
