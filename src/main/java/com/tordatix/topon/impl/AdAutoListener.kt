/*
 * Optional callbacks for ad show, close and failure, each defaulting to doing nothing.
 */
package com.tordatix.topon.impl

interface AdAutoListener {
    fun onAdShow() {}
    fun onAdClose() {}
    fun onAdFailed(throwable: Throwable) {}
}
