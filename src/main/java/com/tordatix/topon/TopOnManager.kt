/*
 * Keeps one ad helper for each ad type (splash, interstitial, reward) and creates it on first use.
 * A new helper is also registered as an observer of the calling activity's lifecycle. The
 * interstitial and reward helpers are cleared through a completion callback, so a later call
 * builds and registers a new one; the splash helper stays for the life of the object. init
 * prepares WebView for non-main processes and turns off direct download for the Toutiao network.
 * It then starts ATSDK with the app id, key and channel, and in debug mode runs integration
 * checks.
 */
package com.tordatix.topon

import android.app.Application
import android.os.Build
import android.provider.Settings
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.anythink.core.api.ATSDK
import com.anythink.network.toutiao.TTATInitManager
import com.tordatix.topon.bean.AdSplashBean
import com.tordatix.topon.impl.AdAutoListener
import com.tordatix.topon.interstitial.AdInterstitial
import com.tordatix.topon.reward.AdReward
import com.tordatix.topon.splash.AdSplash
import com.tordatix.topon.splash.OnAdSplashListener

object TopOnManager {

    private val TAG = "TopOnManager"
    private var adSplash: AdSplash? = null
    internal var adInterstitial: AdInterstitial? = null
    internal var adReward: AdReward? = null

    // ------------------- adSplash ------------------- //
    fun adSplash(
        context: ComponentActivity,
        bean: AdSplashBean,
        listener: OnAdSplashListener
    ) {
        // The splash helper is reused, so only the activity present when it is first created gets
        // it as a lifecycle observer.
        if (adSplash == null) {
            adSplash = AdSplash()
            adSplash?.let { context.lifecycle.addObserver(it) }
        }
        adSplash?.show(context, bean, adSplash = adSplash, listener = listener)
    }

    // -------------------ad Interstitial-------------------//
    fun adInterstitial(
        context: ComponentActivity,
        placementId: String,
        listener: AdAutoListener
    ) {
        if (adInterstitial == null) {
            adInterstitial = AdInterstitial()
            adInterstitial?.let { context.lifecycle.addObserver(it) }
        }
        // The trailing lambda nulls the field, so the next call creates a new AdInterstitial tied
        // to that call's activity.
        adInterstitial?.autoShow(context, placementId, listener) {
            adInterstitial = null
        }
    }

    // -------------------ad Reward-------------------//
    fun adReward(
        context: ComponentActivity,
        placementId: String,
        listener: AdAutoListener
    ) {
        if (adReward == null) {
            adReward = AdReward()
            adReward?.let { context.lifecycle.addObserver(it) }
        }

        //destroy
        adReward?.autoShow(context, placementId, listener) {
            // Clearing the field lets the next adReward call create and register a new AdReward.
            adReward = null
        }
    }

    // ------------------- init ------------------- //
    fun init(
        application: Application,
        appId: String,
        appKey: String,
        channel: String = "Test",
        isDebug: Boolean = true
    ) {
        // Runs before ATSDK.init because the WebView data directory suffix must be set before any
        // WebView is created in the process.
        initFirst(application)
        TTATInitManager.getInstance().setIsOpenDirectDownload(false)

        logI(
            TAG,
            "appId:${appId} channel:${channel}"
        )
        ATSDK.init(application, appId, appKey)
        ATSDK.setChannel(channel)

        // isDebug defaults to true, so callers that omit it get integration checks and network
        // debug logging.
        if (isDebug) {
            logI(TAG, "TopOn SDK version: ${ATSDK.getSDKVersionName()}")
            checkInit(application)
        }

    }

    private fun initFirst(context: Application) {
        // Application.getProcessName needs API 28, so on older versions no suffix is set; a
        // process named "pkg:remote" under package "pkg" gets the suffix "pkg:remote".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            var processName = Application.getProcessName()
            if (!context.packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    private fun checkInit(app: Application) {
        ATSDK.integrationChecking(app)
        ATSDK.setNetworkLogDebug(true)
        // The callback logs the test-mode device info from the SDK along with the device's
        // ANDROID_ID.
        ATSDK.testModeDeviceInfo(app) { deviceInfo ->
            logI(TAG, "deviceInfo: $deviceInfo")
            val device_id = Settings.System.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
            logI(TAG, "system android id :$device_id")
        }
    }

}
