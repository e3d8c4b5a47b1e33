/*
 * Holds shared mutable settings that TopOnPlugin reads before starting TopOnManager.
 */
package com.tordatix.topon.plugin

class TopOnConfig {
    companion object {

        var isInit = true

        var appId = ""

        var appKey = "YOUR_TOPON_APP_KEY"

    }
}
