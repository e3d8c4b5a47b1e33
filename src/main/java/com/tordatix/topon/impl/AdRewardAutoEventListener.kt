package com.tordatix.topon.impl

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener

/**
 * Adapts auto reward video events to AdAutoListener: play start, close and play failure are
 * forwarded, the rest are ignored.
 */
class AdRewardAutoEventListener(val listener: AdAutoListener) : ATRewardVideoAutoEventListener() {
    override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo) {
        listener.onAdShow()
    }

    /**
     * Play end, click and reward are dropped, so only close tells the listener the ad is over.
     */
    override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo) {
    }

    override fun onRewardedVideoAdPlayFailed(adError: AdError, adInfo: ATAdInfo) {
        // The listener gets the failure as a Throwable whose message is the SDK's full error text.
        listener.onAdFailed(Throwable(adError.fullErrorInfo))
    }

    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo) {
        listener.onAdClose()
    }

    override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo) {
    }

    override fun onReward(adInfo: ATAdInfo) {
    }
}
