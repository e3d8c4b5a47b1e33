/*
 * Adapts the SDK's interstitial auto-ad event callbacks to an AdAutoListener. Every event is
 * logged under AdInterstitial's tag, but only show, close and video-error events reach the caller.
 * A video error is wrapped in a Throwable that carries the SDK's full error text before it is
 * passed to onAdFailed.
 */
package com.tordatix.topon.impl

import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.tordatix.topon.interstitial.AdInterstitial
import com.tordatix.topon.logi

/**
 * The listener property is public so that AdInterstitial can check whether its cached instance
 * already wraps the caller's listener.
 */
class AdInterstitialAutoEventListener(val listener: AdAutoListener) :
    ATInterstitialAutoEventListener() {
    /**
     * Clicks and video start and end are only logged.
     */
    override fun onInterstitialAdClicked(adInfo: ATAdInfo) {
        "onInterstitialAdClicked:${adInfo}".logi(AdInterstitial.TAG)
    }

    override fun onInterstitialAdShow(adInfo: ATAdInfo) {
        "onInterstitialAdShow:${adInfo}".logi(AdInterstitial.TAG)
        listener.onAdShow()
    }

    override fun onInterstitialAdClose(adInfo: ATAdInfo) {
        "onInterstitialAdClose:${adInfo}".logi(AdInterstitial.TAG)
        listener.onAdClose()
    }

    override fun onInterstitialAdVideoStart(adInfo: ATAdInfo) {
        "onInterstitialAdVideoStart:${adInfo}".logi(AdInterstitial.TAG)
    }

    override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo) {
        "onInterstitialAdVideoEnd:${adInfo}".logi(AdInterstitial.TAG)
    }

    override fun onInterstitialAdVideoError(adError: AdError) {
        "onInterstitialAdVideoError:${adError.fullErrorInfo}".logi(AdInterstitial.TAG)
        listener.onAdFailed(Throwable(adError.fullErrorInfo))
    }

    /**
     * Download confirmation and deeplink results are only logged; the caller hears nothing of
     * them.
     */
    override fun onDownloadConfirm(
        context: Context,
        adInfo: ATAdInfo,
        networkConfirmInfo: ATNetworkConfirmInfo
    ) {
        "onDownloadConfirm:\n${adInfo}".logi(AdInterstitial.TAG)
    }

    override fun onDeeplinkCallback(adInfo: ATAdInfo, isSuccess: Boolean) {
        "onDeeplinkCallback:\n${adInfo}| isSuccess:${isSuccess}".logi(AdInterstitial.TAG)
    }
}
