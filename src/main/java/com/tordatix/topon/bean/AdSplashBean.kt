/*
 * Carries a splash ad's placement, fetch timeout, default source config and host view.
 */
package com.tordatix.topon.bean

import android.view.ViewGroup

data class AdSplashBean(
    var placementId: String,
    var fetchAdTimeout: Int = 5000,
    var defaultAdSourceConfig: String = "",
    var viewGroup: ViewGroup
)
