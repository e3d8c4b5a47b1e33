/*
 * Finds the phone ROM family of the device by comparing the lower-cased Build.BRAND and
 * Build.MANUFACTURER with each family's list of names. getRomInfo scans the families in the map's
 * declared order, takes the first one that matches, and otherwise falls back to the lower-cased
 * manufacturer. Each isXxxRom helper checks one family on its own.
 */
package com.tordatix.utils

import android.os.Build

class RomUtil {
    /**
     * [name] is the ROM family (a key of ROMS, else the lower-case manufacturer); [version] is
     * Build.DISPLAY.
     */
    data class RomInfo(val name: String, val version: String)

    companion object {
        /**
         * Each ROM family and the brand or manufacturer names that mark it.
         */
        private val ROMS = mapOf(
            "huawei" to listOf("huawei"),
            "vivo" to listOf("vivo"),
            "xiaomi" to listOf("xiaomi"),
            "oppo" to listOf("oppo"),
            "leeco" to listOf("leeco", "letv"),
            "360" to listOf("360", "qiku"),
            "zte" to listOf("zte"),
            "oneplus" to listOf("oneplus"),
            "nubia" to listOf("nubia"),
            "coolpad" to listOf("coolpad", "yulong"),
            "lg" to listOf("lg", "lge"),
            "google" to listOf("google"),
            "samsung" to listOf("samsung"),
            "meizu" to listOf("meizu"),
            "lenovo" to listOf("lenovo"),
            "smartisan" to listOf("smartisan", "deltainno"),
            "htc" to listOf("htc"),
            "sony" to listOf("sony"),
            "gionee" to listOf("gionee", "amigo"),
            "motorola" to listOf("motorola")
        )

        /**
         * Matches Build.BRAND or Build.MANUFACTURER, ignoring case, against the family's names.
         */
        private fun isRom(name: String): Boolean {
            // getValue throws NoSuchElementException for a name that is not a key of ROMS; every
            // caller here passes a key.
            val marks = ROMS.getValue(name)
            // Example: a BRAND of "LGE" lowercases to "lge", which is in the lg list, so
            // isRom("lg") is true whatever MANUFACTURER holds.
            return Build.BRAND.lowercase() in marks || Build.MANUFACTURER.lowercase() in marks
        }

        /**
         * mapOf keeps insertion order, so a device that matches two families gets the one listed
         * first. A manufacturer that is in no list, say "Xyz", gives the name "xyz".
         */
        fun getRomInfo(): RomInfo =
            RomInfo(ROMS.keys.firstOrNull { isRom(it) } ?: Build.MANUFACTURER.lowercase(), Build.DISPLAY)

        /**
         * Each helper ignores the map's order, so two helpers can both return true for the same
         * device, while getRomInfo still reports only the first family that matches.
         */
        fun is360Rom() = isRom("360")
        fun isCoolpadRom() = isRom("coolpad")
        fun isGioneeRom() = isRom("gionee")
        fun isGoogleRom() = isRom("google")
        fun isHtcRom() = isRom("htc")
        fun isHuaweiRom() = isRom("huawei")
        fun isLeecoRom() = isRom("leeco")
        fun isLenovoRom() = isRom("lenovo")
        fun isLgRom() = isRom("lg")
        fun isMeizuRom() = isRom("meizu")
        fun isNubiaRom() = isRom("nubia")
        fun isMotorolaRom() = isRom("motorola")
        fun isOneplusRom() = isRom("oneplus")
        fun isOppoRom() = isRom("oppo")
        fun isSamsungRom() = isRom("samsung")
        fun isSmartisanRom() = isRom("smartisan")
        fun isSonyRom() = isRom("sony")
        fun isVivoRom() = isRom("vivo")
        fun isXiaomiRom() = isRom("xiaomi")
        fun isZteRom() = isRom("zte")
    }
}
