/*
 * Waits for an auto-loaded rewarded video to become ready, then runs the given action, and passes
 * load failures to the caller's AdAutoListener.
 */
package com.tordatix.topon.reward

import androidx.activity.ComponentActivity
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.tordatix.topon.impl.AdAutoListener

class ATRewardListener(
    val context: ComponentActivity,
    val listener: AdAutoListener,
    val action: () -> Unit
) : ATRewardVideoAutoLoadListener {

    /**
     * Latches after the first ready callback, so action runs at most once per listener instance
     * even if more auto-load events arrive.
     */
    private var isShow = false

    override fun onRewardVideoAutoLoaded(placementId: String) {
        if (isShow) return
        // action runs only when the reward API reports the placement ready.
        if (ATRewardVideoAutoAd.isAdReady(placementId)) {
            isShow = true
            action()
        }
    }

    override fun onRewardVideoAutoLoadFail(placementId: String, adError: AdError) {
        // The failure is wrapped in a Throwable carrying the SDK's full error text. isShow is
        // untouched, so a later successful load can still trigger action.
        listener.onAdFailed(Throwable(adError.fullErrorInfo))
    }

}
