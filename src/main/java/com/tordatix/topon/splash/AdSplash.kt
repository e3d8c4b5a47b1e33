/*
 * Loads a splash ad for an activity and calls onAdFinish when the user should move on, or
 * onAdFailed on timeout or no fill. show stores the bean, listener and activity, subscribes to the
 * activity lifecycle, then starts the load. The lifecycle callbacks track whether the activity is
 * in the foreground. An ad that finishes loading in the background is held and shown on resume.
 * The needJump and hasHandleJump pair makes the finish callback wait for the foreground and fire
 * only once.
 */
package com.tordatix.topon.splash

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.tordatix.topon.bean.AdSplashBean

class AdSplash : ATSplashAdListener, DefaultLifecycleObserver, ATAdSourceStatusListener {

    companion object {
        const val TAG = "AdSplash"
    }

    private var splashAd: ATSplashAd? = null
    private var listener: OnAdSplashListener? = null
    private var adSplashBean: AdSplashBean? = null
    private var context: ComponentActivity? = null

    private var adSplash: AdSplash? = null

    /**
     * 是否在前台
     */
    private var inForeBackground = false

    /**
     * 为 false 时，本次跳转只置位，等下一次调用才真正跳转
     */
    private var needJump = false

    /**
     * 是否已经执行过跳转
     */
    private var hasHandleJump = false

    /**
     * 广告加载完成时不在前台，等 resume 后再展示
     */
    private var needShowSplashAd = false

    /**
     * Trace: if the ad is dismissed while paused, needJump is false, so this call only sets it;
     * onResume then sees it true and calls again, and onAdFinish fires back in the foreground. In
     * the foreground needJump is already true, so the call finishes at once, and hasHandleJump
     * blocks any second finish.
     */
    private fun jumpToMainActivity() {
        if (!needJump) {
            needJump = true
            return
        }
        if (!hasHandleJump) {
            hasHandleJump = true
            listener?.onAdFinish()
        }
    }

    private fun loadAd(
        context: Context,
        placementId: String,
        fetchAdTimeout: Int = 5000,
        defaultAdSourceConfig: String = ""
    ) {
        // The defaults apply only to direct calls; show always passes the bean's timeout and
        // source config.
        splashAd = ATSplashAd(
            context, placementId, this, fetchAdTimeout,
            defaultAdSourceConfig
        )

        val map: MutableMap<String, Any> = HashMap()

        map["ad_click_confirm_status"] = true

        splashAd?.setLocalExtra(map)

        ATSplashAd.entryAdScenario(placementId, "")

        // The source status listener is set before loadAd so per-source events from this load
        // reach this object, though its handlers here are empty.
        splashAd?.setAdSourceStatusListener(this)
        splashAd?.loadAd()
    }

    override fun onAdClick(entity: ATAdInfo) {
    }

    override fun onAdDismiss(entity: ATAdInfo, splashAdExtraInfo: ATSplashAdExtraInfo) {
        jumpToMainActivity()
    }

    override fun onAdLoadTimeout() {
        // Timeout and no-fill both report onAdFailed without touching the jump flags, so
        // onAdFinish is not also called from these paths.
        listener?.onAdFailed()
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        // A load that finishes after the timeout was already reported by onAdLoadTimeout.
        if (isTimeout) return
        if (!inForeBackground) {
            needShowSplashAd = true
            return
        }

        // An ad that loaded but is not ready is skipped, and the flow goes to the finish path
        // instead.
        if (splashAd?.isAdReady == false) {
            jumpToMainActivity()
            return
        }
        // Shows the ad into the bean's container, using the activity stored by show.
        splashAd?.show(context, adSplashBean?.viewGroup)
    }

    override fun onAdShow(entity: ATAdInfo) {
    }

    override fun onNoAdError(adError: AdError) {
        listener?.onAdFailed()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The listeners are detached so the SDK stops calling back into this object once the
        // activity is destroyed.
        splashAd?.setAdListener(null)
        splashAd?.setAdDownloadListener(null)
        splashAd?.setAdSourceStatusListener(null)
        adSplash = null
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        inForeBackground = false
        // Clearing needJump makes a dismiss during the pause defer the finish until onResume.
        needJump = false
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        inForeBackground = true
        if (needJump) {
            jumpToMainActivity()
        }
        // This is set after the check, so the first resume never jumps on its own unless a dismiss
        // came earlier; from then on, jump calls in the foreground finish at once.
        needJump = true
        if (needShowSplashAd) {
            needShowSplashAd = false
            // The held ad shows only if it is still ready; otherwise the jump goes ahead.
            if (splashAd?.isAdReady == true) {
                splashAd?.show(context, adSplashBean?.viewGroup)
            } else {
                jumpToMainActivity()
            }
        }
    }

    fun show(
        context: ComponentActivity,
        bean: AdSplashBean,
        adSplash: AdSplash?,
        listener: OnAdSplashListener
    ) {
        this.adSplashBean = bean
        this.listener = listener
        this.context = context
        this.adSplash = adSplash
        // The observer is added before loading, so the current lifecycle state is delivered first
        // and inForeBackground is correct by the time onAdLoaded runs.
        context.lifecycle.addObserver(this)
        loadAd(
            context,
            bean.placementId,
            bean.fetchAdTimeout,
            bean.defaultAdSourceConfig
        )
    }

    override fun onAdSourceAttempt(adInfo: ATAdInfo) {
    }

    override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo) {
    }

    override fun onAdSourceBiddingFail(adInfo: ATAdInfo, adError: AdError) {
    }

    override fun onAdSourceBiddingFilled(adInfo: ATAdInfo) {
    }

    override fun onAdSourceLoadFail(adInfo: ATAdInfo, adError: AdError) {
    }

    override fun onAdSourceLoadFilled(adInfo: ATAdInfo) {
    }

}
