/*
 * Splash screen for the base class: it supplies act_splash, the ad container fl_ad and the
 * placement id. goToMain opens MainAct and then finishes the splash, so back does not return to
 * it.
 */
package com.dordeza.barrage.ui.act

import android.content.Intent
import android.view.ViewGroup
import com.dordeza.barrage.R
import com.tordatix.base.view.act.BaseChinaSplashAct

class SplashAct : BaseChinaSplashAct() {

    override fun getLayoutId(): Int = R.layout.act_splash

    /**
     * The !! throws if act_splash has no view with id fl_ad.
     */
    override fun getAdSplash(): ViewGroup = findViewById<ViewGroup>(R.id.fl_ad)!!

    override fun getPlacementId(): String = PLACEMENT_ID

    override fun goToMain() {
        startActivity(Intent(this, MainAct::class.java))
        finish()
    }

    companion object {
        /** TopOn splash placement, a placeholder until the real one is set. */
        const val PLACEMENT_ID = "YOUR_TOPON_SPLASH_PLACEMENT_ID"
    }
}
