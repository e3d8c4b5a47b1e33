package com.tordatix.topon.reward

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.tordatix.topon.impl.AdAutoListener
import com.tordatix.topon.impl.AdInterstitialAutoEventListener

/**
 * Register with the activity lifecycle so onDestroy removes the placement and runs the destroy
 * callback.
 */
class AdReward : DefaultLifecycleObserver {

    private var placementId: String? = null

    internal var mAdInterstitial: AdInterstitialAutoEventListener? = null

    private var destroy: (() -> Unit)? = null

    fun autoShow(
        context: ComponentActivity,
        placementId: String,
        listener: AdAutoListener,
        destroy: () -> Unit
    ) {
        this.destroy = destroy
        this.placementId = placementId
        // The event listener is created once and reused; later calls keep the first listener
        // passed in.
        if (mAdInterstitial == null) {
            mAdInterstitial = AdInterstitialAutoEventListener(listener)
        }
        // 检查广告的可用状态
        val isAdReady = ATInterstitialAutoAd.isAdReady(placementId)
        // When ready the ad shows at once; otherwise auto-load starts and the show waits for
        // ATRewardListener's first ready callback.
        if (isAdReady) {
            ATInterstitialAutoAd.show(context, placementId, mAdInterstitial)
        } else {
            ATRewardVideoAutoAd.init(
                context,
                arrayOf(placementId),
                ATRewardListener(context, listener) {
                    ATInterstitialAutoAd.show(context, placementId, mAdInterstitial)
                })
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // placementId may still be null if autoShow was never called.
        ATRewardVideoAutoAd.removePlacementId(placementId)
        destroy?.invoke()
    }

}
