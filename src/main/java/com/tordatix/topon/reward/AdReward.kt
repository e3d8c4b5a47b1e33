/*
 * Shows an auto-loading rewarded video for one placement. If the SDK already reports it ready, it
 * is shown at once. Otherwise the placement is registered and shown from ATRewardListener's ready
 * callback. A shown ad reports through an AdRewardAutoEventListener that wraps the caller's
 * listener. When registered as a lifecycle observer, onDestroy unregisters the placement and runs
 * the caller's destroy callback.
 */
package com.tordatix.topon.reward

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.tordatix.topon.impl.AdAutoListener
import com.tordatix.topon.impl.AdRewardAutoEventListener

class AdReward : DefaultLifecycleObserver {

    /**
     * This is the last placement passed to autoShow, which onDestroy removes; it stays null if
     * autoShow never ran.
     */
    private var placementId: String? = null

    internal var eventListener: AdRewardAutoEventListener? = null

    /**
     * Each autoShow call replaces the previous callback, so only the latest one runs on destroy.
     */
    private var destroy: (() -> Unit)? = null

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
            eventListener = AdRewardAutoEventListener(listener)
        }
        // 检查广告的可用状态
        val isAdReady = ATRewardVideoAutoAd.isAdReady(placementId)
        if (isAdReady) {
            ATRewardVideoAutoAd.show(context, placementId, eventListener)
        } else {
            // On this path load failures go straight to the caller's listener, while the show
            // itself reports through eventListener.
            ATRewardVideoAutoAd.init(
                context,
                arrayOf(placementId),
                ATRewardListener(context, listener) {
                    ATRewardVideoAutoAd.show(context, placementId, eventListener)
                })
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        ATRewardVideoAutoAd.removePlacementId(placementId)
        destroy?.invoke()
    }

}
