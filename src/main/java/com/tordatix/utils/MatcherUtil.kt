package com.tordatix.utils

class MatcherUtil {
    /**
     * A true result does not mean the value fits an Int: "99999999999" passes, and so does "007".
     */
    companion object {
        /**
         * True when [str] is one or more ASCII digits (no sign, no decimal point).
         */
        fun isNumeric(str: String): Boolean = str.matches(Regex("[0-9]+"))
    }
}
