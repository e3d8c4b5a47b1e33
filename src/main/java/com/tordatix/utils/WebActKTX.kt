package com.tordatix.utils

import com.tordatix.base.WebAct

/**
 * Opens [url] in WebAct from the application context.
 */
fun startWebAct(url: String) {
    // The url goes into the WebAct.INTENT_URL extra unchecked, an empty string included.
    SystemIntentUtil.startAct(WebAct::class.java) { putExtra(WebAct.INTENT_URL, url) }
}
