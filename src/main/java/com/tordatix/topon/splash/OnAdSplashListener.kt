/*
 * These are the callbacks AdSplash uses to report that splash handling finished or failed.
 */
package com.tordatix.topon.splash

interface OnAdSplashListener {

    fun onAdFinish()

    fun onAdFailed()

}
