/*
 * Adds a TopOn splash ad to the privacy-gated splash flow. next() goes straight to the main screen
 * when isSkipAd() is true; otherwise it loads an ad into the subclass's container using its
 * placement id. The shared listener sends both ad failure and ad finish to goToMain(), so either
 * outcome moves on.
 */
package com.tordatix.base.view.act

import android.view.ViewGroup
import com.tordatix.log.KLog
import com.tordatix.topon.TopOnManager
import com.tordatix.topon.bean.AdSplashBean
import com.tordatix.topon.splash.OnAdSplashListener

/** 闪屏基类 */
abstract class BaseChinaSplashAct : BaseSplashAct() {

    private val onAdSplashListener = object : OnAdSplashListener {
        override fun onAdFailed() {
            KLog.i("ad splash failed")
            goToMain()
        }

        override fun onAdFinish() {
            KLog.i("ad splash finish")
            goToMain()
        }
    }

    /** 加载TopOn开屏广告 */
    private fun topOn() {
        KLog.i("prepare top on")
        val adSplash = getAdSplash()
        TopOnManager.adSplash(this, AdSplashBean(getPlacementId(), viewGroup = adSplash), onAdSplashListener)
    }

    override fun next() {
        if (isSkipAd()) {
            goToMain()
        } else {
            topOn()
        }
    }

    abstract fun getAdSplash(): ViewGroup
    abstract fun getPlacementId(): String
    /**
     * Shows the ad by default; subclasses override this to skip it.
     */
    open fun isSkipAd(): Boolean = false

    /** 开屏期间屏蔽返回键 */
    override fun onBackPressed() {}
}
