/*
 * Covers the TopOn wrapper's splash, interstitial and reward ads under Robolectric, where the
 * tests expect ad loads to fail. After consent, the splash screen moves on to MainAct. AdSplash's
 * finish callback fires once, and only when the ad has been dismissed and the activity resumed, in
 * either order. A splash loaded while the activity is paused is shown on resume if it is still
 * ready; otherwise the splash finishes. Destroying the activity clears the interstitial and reward
 * references.
 */
package com.tordatix.topon

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.dordeza.barrage.TestSupport
import com.dordeza.barrage.ui.act.MainAct
import com.dordeza.barrage.ui.act.SplashAct
import com.rainy.base.R
import com.tordatix.topon.bean.AdSplashBean
import com.tordatix.topon.impl.AdAutoListener
import com.tordatix.topon.splash.AdSplash
import com.tordatix.topon.splash.OnAdSplashListener
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TopOnManagerTest {
    @get:Rule
    val consent = TestSupport.ForgetConsent()

    /**
     * Builds a host activity and takes it through create, start and resume.
     */
    private fun act() = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    @Test
    fun splashGoesToMainWhenTheAdFails() {
        TestSupport.device()
        val a = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
        // Nothing starts right after the tap; the move to MainAct comes only after the main looper
        // idles.
        assertNull(shadowOf(a).nextStartedActivity)
        TestSupport.idle()
        assertEquals(MainAct::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun splashGateWaitsForDismissAndResume() {
        // Pauses, then delivers dismiss and resume in the given order. Records the finish count
        // after the first event, after the second, and after a further pause, resume and dismiss.
        fun gate(dismissFirst: Boolean): List<Int> {
            val c = act()
            var n = 0
            val ad = AdSplash()
            ad.show(c.get(), AdSplashBean("p", viewGroup = FrameLayout(c.get())), null, object : OnAdSplashListener {
                override fun onAdFinish() { n++ }
                override fun onAdFailed() {}
            })
            TestSupport.idle()
            val got = mutableListOf<Int>()
            fun dismiss() = ad.onAdDismiss(ATAdInfo(), ATSplashAdExtraInfo())
            c.pause()
            if (dismissFirst) dismiss() else c.resume()
            got += n
            if (dismissFirst) c.resume() else dismiss()
            got += n
            c.pause().resume()
            dismiss()
            return got + n
        }
        // Finish fires only once both dismiss and resume have happened, and it does not fire a
        // second time.
        assertEquals(listOf(0, 1, 1), gate(true))
        assertEquals(listOf(0, 1, 1), gate(false))
    }

    @Test
    fun splashLoadedInBackgroundShowsOnResume() {
        val c = act()
        val bean = AdSplashBean("p", viewGroup = FrameLayout(c.get()))
        val ad = AdSplash()
        ad.show(c.get(), bean, null, object : OnAdSplashListener {
            override fun onAdFinish() = fail()
            override fun onAdFailed() {}
        })
        var shown: ViewGroup? = null
        // A subclass that reports itself ready and records the container it is asked to show in.
        val ready = object : ATSplashAd(c.get(), "p", ad, 0, "") {
            override fun isAdReady() = true
            override fun show(activity: Activity?, container: ViewGroup?) { shown = container }
        }
        // Reflection places the fake ad in AdSplash's private splashAd field.
        AdSplash::class.java.getDeclaredField("splashAd").apply { isAccessible = true }.set(ad, ready)
        c.pause()
        ad.onAdLoaded(false)
        // The ad is not shown while paused; it is shown in the bean's container on resume.
        assertNull(shown)
        c.resume()
        assertSame(bean.viewGroup, shown)
        shown = null
        // A later onAdLoaded(true) does not show the ad again.
        ad.onAdLoaded(true)
        assertNull(shown)
        // no longer ready on return: the splash goes on
        val c2 = act()
        var finished = 0
        val ad2 = AdSplash()
        ad2.show(c2.get(), AdSplashBean("p", viewGroup = FrameLayout(c2.get())), null, object : OnAdSplashListener {
            override fun onAdFinish() { finished++ }
            override fun onAdFailed() {}
        })
        c2.pause()
        ad2.onAdLoaded(false)
        c2.resume()
        // The real ad is not ready on resume, so the splash finishes exactly once.
        assertEquals(1, finished)
    }

    @Test
    fun interstitialAndRewardFailThenClearOnDestroy() {
        val c = act()
        val errs = mutableListOf<String?>()
        val l = object : AdAutoListener {
            override fun onAdFailed(throwable: Throwable) { errs += throwable.message }
        }
        TopOnManager.adInterstitial(c.get(), "i", l)
        TopOnManager.adReward(c.get(), "r", l)
        TestSupport.idle()
        // Both ads fail with the same message as the full info of an empty AdError.
        assertEquals(List(2) { AdError().fullErrorInfo }, errs)
        assertTrue(TopOnManager.adInterstitial != null && TopOnManager.adReward != null)
        c.destroy()
        // Destroying the activity sets both references to null.
        assertTrue(TopOnManager.adInterstitial == null && TopOnManager.adReward == null)
    }
}
