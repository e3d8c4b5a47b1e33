/*
 * Waits for an interstitial placement to auto-load, then runs the given action once, on the first
 * load callback that finds the placement ready. Load failures are logged and passed to the
 * caller's listener as a Throwable with the SDK's full error text. The one-shot flag does not
 * guard failures, so every failure is forwarded.
 */
package com.tordatix.topon.interstitial

import androidx.activity.ComponentActivity
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.tordatix.topon.impl.AdAutoListener
import com.tordatix.topon.loge
import com.tordatix.topon.logi

class AdInterstitialListener(
    val context: ComponentActivity,
    val listener: AdAutoListener,
    val action: () -> Unit,
) :
    ATInterstitialAutoLoadListener {
    /**
     * Set once the action has run and never reset, so each show needs a new instance.
     */
    private var isShow = false
    override fun onInterstitialAutoLoaded(placementId: String) {
        """PlacementId:$placementId: onInterstitialAutoLoaded""".logi(AdInterstitial.TAG)
        // run the action only for the first ready load
        if (isShow) {
            return
        }
        // Readiness is rechecked. If the placement is not ready, the flag stays false and a later
        // load can still trigger the action.
        val ready = ATInterstitialAutoAd.isAdReady(placementId)
        if (ready) {
            isShow = true
            action.invoke()
        }
    }

    override fun onInterstitialAutoLoadFail(placementId: String, adError: AdError) {
        """PlacementId:$placementId: onInterstitialAutoLoadFail:${adError.fullErrorInfo}""".trimIndent()
            .loge(AdInterstitial.TAG)
        listener.onAdFailed(Throwable(adError.fullErrorInfo))
    }
}
