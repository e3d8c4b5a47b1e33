/*
 * Shows an interstitial through the SDK's auto-load API. If the placement is already ready, the ad
 * is shown at once. Otherwise auto-load is started, and the ad is shown from the first load
 * callback that finds the placement ready. The placement, destroy callback and event wrapper from
 * the latest autoShow call are kept in fields, so each new call replaces what onDestroy acts on.
 * The class is a lifecycle observer, and the caller must register it for onDestroy to run.
 */
package com.tordatix.topon.interstitial

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.tordatix.topon.impl.AdAutoListener
import com.tordatix.topon.impl.AdInterstitialAutoEventListener
import com.tordatix.topon.logi

class AdInterstitial : DefaultLifecycleObserver {

    companion object {
        const val TAG = "AdInterstitial"
    }

    private var placementId: String? = null
    private var destroy: (() -> Unit)? = null
    /**
     * Reused across calls while the wrapped listener is unchanged, so both show paths pass the
     * same wrapper.
     */
    internal var eventListener: AdInterstitialAutoEventListener? = null
    fun autoShow(
        context: ComponentActivity,
        placementId: String,
        listener: AdAutoListener,
        destroy: () -> Unit
    ) {
        this.destroy = destroy
        this.placementId = placementId
        // The event listener is reused while the caller's listener stays the same.
        if (eventListener?.listener != listener) {
            eventListener = AdInterstitialAutoEventListener(listener)
        }

        val ready = ATInterstitialAutoAd.isAdReady(placementId)
        "is adReady $ready".logi(TAG)
        if (ready) {
            ATInterstitialAutoAd.show(context, placementId, eventListener)
        } else {
            // load first, then show once the placement becomes ready
            ATInterstitialAutoAd.init(
                context,
                arrayOf(placementId),
                AdInterstitialListener(context, listener) {
                    // This reads the eventListener field when the load callback fires, not when
                    // init is called. A later autoShow with a different listener therefore changes
                    // which wrapper receives the events.
                    ATInterstitialAutoAd.show(context, placementId, eventListener)
                })
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // placementId is still null here if autoShow was never called.
        ATInterstitialAutoAd.removePlacementId(placementId)
        destroy?.invoke()
    }
}
