/*
 * Holds process-wide mutable settings in companion fields, readable without any instance.
 */
package com.tordatix.basic

class AppConfig {
    companion object {
        var isDebug: Boolean = true

        var channel: String = "test"

        var apkId: String = ""

        var privacy: String = ""

        var agreement: String = ""
    }
}
