/*
 * Drives WebAct under Robolectric. The intent from startWebAct, with a title and colour added,
 * opens the screen. The tests then feed WebViewClient errors and chrome progress to it to check
 * the failed layout, the retry button, the progress bar and back navigation through the history.
 */
package com.tordatix.base

import android.graphics.Color
import android.net.Uri
import android.view.*
import android.webkit.*
import com.dordeza.barrage.TestSupport
import com.dordeza.barrage.TestSupport.app
import com.tordatix.mvvm.databinding.R
import com.tordatix.utils.startWebAct
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActTest {
    private val u = "https://example.com/a"

    /**
     * startWebAct only records the intent; the title extras are added to it before the activity is
     * built.
     */
    private fun open(url: String): WebAct {
        startWebAct(url)
        return TestSupport.open(WebAct::class.java, shadowOf(app).nextStartedActivity.putExtra(WebAct.INTENT_TITLE, "协议")
            .putExtra(WebAct.INTENT_TITLE_COLOR, Color.RED))
    }

    /**
     * Calls the registered WebViewClient directly with a minimal request and error; main decides
     * whether the error hits the main frame.
     */
    private fun error(a: WebAct, main: Boolean) = shadowOf(a.binding.webView).webViewClient.onReceivedError(a.binding.webView,
        object : WebResourceRequest {
            override fun getUrl() = Uri.parse(u)
            override fun isForMainFrame() = main
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        },
        object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "host"
        })

    /**
     * Returns what onKeyDown returns: true when the key is handled.
     */
    private fun back(a: WebAct) = a.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    @Test
    fun web() {
        val a = open(u)
        val b = a.binding
        val w = shadowOf(b.webView)
        assertEquals(u, w.lastLoadedUrl)
        assertEquals(View.VISIBLE, b.mboundView1.visibility)
        assertEquals("协议", b.mboundView3.text.toString())
        assertEquals(Color.RED, b.mboundView3.currentTextColor)
        // A main-frame error hides the web view and shows the failed layout.
        error(a, true)
        assertEquals(View.VISIBLE, b.webViewFailedFl.visibility)
        assertEquals(View.GONE, b.webView.visibility)
        // A successful load is replayed before retry is clicked, and idle lets the retry run.
        w.performSuccessfulPageLoadClientCallbacks()
        b.webViewFailedFl.findViewById<View>(R.id.web_view_failed_try_again).performClick()
        TestSupport.idle()
        assertEquals(View.GONE, b.webViewFailedFl.visibility)
        assertEquals(View.VISIBLE, b.webView.visibility)
        // Two history entries leave a page to go back to. The first back returns to u and keeps
        // the activity; the second finishes it.
        w.pushEntryToHistory(u)
        w.pushEntryToHistory("https://example.com/b")
        assertTrue(back(a))
        assertEquals(u, b.webView.url)
        assertFalse(a.isFinishing)
        assertTrue(back(a))
        assertTrue(a.isFinishing)
    }

    @Test
    fun failedView() {
        var a = open(u)
        val b = a.binding
        // An error that is not for the main frame leaves the page shown.
        error(a, false)
        assertEquals(View.GONE, b.webViewFailedFl.visibility)
        assertEquals(View.VISIBLE, b.webView.visibility)
        val chrome = shadowOf(b.webView).webChromeClient
        // At 40 the bar shows with that progress; at 100 it hides.
        chrome.onProgressChanged(b.webView, 40)
        assertEquals(View.VISIBLE, b.progressBar.visibility)
        assertEquals(40, b.progressBar.progress)
        chrome.onProgressChanged(b.webView, 100)
        assertEquals(View.GONE, b.progressBar.visibility)
        // With an empty URL, retry keeps the failed layout and loads nothing.
        a = open("")
        a.binding.webViewFailedFl.findViewById<View>(R.id.web_view_failed_try_again).performClick()
        assertEquals(View.VISIBLE, a.binding.webViewFailedFl.visibility)
        assertEquals(View.GONE, a.binding.webView.visibility)
        assertNull(shadowOf(a.binding.webView).lastLoadedUrl)
    }
}
