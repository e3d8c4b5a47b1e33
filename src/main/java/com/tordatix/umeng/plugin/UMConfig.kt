/*
 * Process-wide mutable keys; UMPlugin reads appKey when the SDK initializes.
 */
package com.tordatix.umeng.plugin

class UMConfig {
    companion object {
        var authInfo = ""
        var appKey = ""
    }
}
