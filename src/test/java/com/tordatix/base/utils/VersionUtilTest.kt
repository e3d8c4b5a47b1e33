/*
 * Follows the update dialog opened from the about screen's version row, using the about and update
 * helpers from AboutActTest. A non-forced update shows a close button that dismisses the dialog
 * without starting anything. A forced update hides that button. With activity checking on and only
 * an http browser registered, its update button opens the download URL and the dialog stays up.
 */
package com.tordatix.base.utils

import android.content.*
import android.view.View
import com.dordeza.barrage.TestSupport
import com.dordeza.barrage.TestSupport.app
import com.dordeza.barrage.TestSupport.tap
import com.dordeza.barrage.TestSupport.waitUntil
import com.rainy.base.R
import com.tordatix.base.view.act.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VersionUtilTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun up() {
            TestSupport.backend
        }
    }

    @Test
    fun updateDialog() {
        val b = about("1.0.1", false)
        // Finding a new version only changes the row text; no dialog appears until the row is
        // tapped.
        waitUntil { detail(b.versionItem) == "发现新版本" }
        assertNull(ShadowDialog.getLatestDialog())
        var d = update(b)
        tap(d.findViewById(R.id.img_cancel))
        assertFalse(d.isShowing)
        assertNull(shadowOf(app).nextStartedActivity)
        TestSupport.backend.setVersion("1.0.2", true)
        d = update(b)
        assertEquals(View.GONE, d.findViewById<View>(R.id.img_cancel).visibility)
        // no store app: the download link opens in a browser
        shadowOf(app).checkActivities(true)
        val browser = ComponentName("b", "b.B")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
        })
        tap(d.findViewById(R.id.btn_update))
        // The forced dialog stays open after the tap.
        assertTrue(d.isShowing)
        // Expected URL: the barrage.baseUrl system property followed by files/barrage-1.0.2.apk,
        // which names the new version.
        assertEquals(System.getProperty("barrage.baseUrl") + "files/barrage-1.0.2.apk", shadowOf(app).nextStartedActivity.dataString)
    }
}
