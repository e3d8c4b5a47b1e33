/*
 * Hosts a WebView page whose URL, title text, title color and back icon come from intent extras.
 * It shows a progress bar while loading, and shows a failure panel when the main frame fails or no
 * URL is given. onCreate binds the layout and view model and copies the extras. It can swap in a
 * subclass's failure view, then runs setFailed, setPrepare and initWebView, which configures the
 * WebView and starts the load. Subclasses override getUrl, getFailedView, setWebView,
 * onPageFinished and onBack to change the source, the failure UI, extra settings and back
 * handling.
 */
package com.tordatix.base

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.mvvm.databinding.R
import com.tordatix.mvvm.databinding.databinding.ActWebBinding
import com.tordatix.viewmodel.ViewModelProvider
import com.tordatix.viewmodel.WebViewModel

open class WebAct : BaseAct() {

    val viewModel: WebViewModel by lazy { ViewModelProvider().of(this).get(WebViewModel::class.java) }
    /**
     * First access inflates act_web and sets it as the content view; onCreate triggers this right
     * after super.onCreate.
     */
    val binding: ActWebBinding by lazy { DataBindingUtil.setContentView<ActWebBinding>(this, R.layout.act_web) }

    /**
     * Both are assigned in onCreate before any method that reads them runs; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mWebView: WebView
    private lateinit var mWebViewFailed: ViewGroup
    /**
     * Non-null only when getFailedView returned a view; setFailed then skips wiring the default
     * try-again button.
     */
    private var customFailedView: View? = null

    /**
     * Turns on JavaScript, file, DOM storage and database access, and blocks file-URL pages from
     * reaching other files or origins. It installs both clients and hands the WebView to
     * setWebView before loading, so subclass changes apply to the first load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        mWebView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }
        // 控制网页的加载过程
        mWebView.webViewClient = mWebViewClient
        // 处理加载进度和标题
        mWebView.webChromeClient = mWebChromeClient
        // 额外处理
        setWebView(mWebView)
        loadUrl()
    }

    private val mWebViewClient = object : WebViewClient() {

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            this@WebAct.onPageFinished()
        }

        // Every page start shows the WebView again and hides the failure panel, clearing any
        // earlier failure state.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            setPageStart()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Only main-frame failures swap the page for the failure panel; a failing image or
            // script inside the page leaves it shown.
            if (request?.isForMainFrame == true) {
                val message = "服务器异常= ${error?.errorCode} : ${error?.description}"
                ViewBindingAdapter.gone(mWebView, true)
                setFailedAnim()
            }
        }

    }

    private val mWebChromeClient = object : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // At 100 the bar hides; any lower value, e.g. 40, shows it again with that progress,
            // so a later reload brings it back.
            if (newProgress == 100)
                binding.progressBar.visibility = View.GONE
            else {
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.progress = newProgress
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }

    }

    private fun isCustomFailedView(): Boolean {
        return customFailedView != null
    }

    private fun loadUrl() {
        val url = getUrl()
        // TextUtils.isEmpty already covers null; the explicit null check lets Kotlin smart-cast
        // url to non-null for loadUrl.
        if (TextUtils.isEmpty(url) || url == null) {
            ViewBindingAdapter.gone(mWebView, true)
            setFailedAnim()
        } else {
            mWebView.loadUrl(url)
        }
    }

    /**
     * Gives the default panel's try-again button an 8f corner radius and makes it reset the
     * WebView state and reload. A custom failure view can call retryAgain instead.
     */
    private fun setFailed() {
        if (isCustomFailedView()) {
            return
        }
        val tryAgain = binding.webViewFailed.findViewById<View>(R.id.web_view_failed_try_again)
        ViewBindingAdapter.radius(tryAgain, 8f)
        tryAgain.setOnClickListener {
            setPrepare()
            loadUrl()
        }
    }

    private fun setFailedAnim() {
        setFailedGone(false)
        if (isCustomFailedView()) {

        }
    }

    private fun setFailedGone(isGone: Boolean) {
        if (isGone) {
            ViewBindingAdapter.gone(mWebViewFailed, true)
        } else {
            ViewBindingAdapter.visible(mWebViewFailed, true)
        }
    }

    /**
     * Switches to a hardware layer once loading begins, replacing the software layer that
     * setPrepare set.
     */
    private fun setPageStart() {
        ViewBindingAdapter.visible(mWebView, true)
        setFailedGone(true)
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // 确保自动加载图片
        if (!mWebView.settings.loadsImagesAutomatically) {
            mWebView.settings.loadsImagesAutomatically = true
        }
    }

    /**
     * 页面加载完成时回调
     */
    open fun onPageFinished() {

    }

    /**
     * Runs before the first load and on each try-again click: enables images, uses a software
     * layer until onPageStarted, and hides the failure panel.
     */
    private fun setPrepare() {
        mWebView.settings.loadsImagesAutomatically = true
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setFailedGone(true)
    }

    /**
     * Missing extras fall back to false, null, black and the bundled back icon; the hasTitle extra
     * goes into goneTitle.
     */
    private fun setWebViewInfo() {
        viewModel.goneTitle.value = intent.getBooleanExtra(INTENT_HAS_TITLE, false)
        viewModel.title.value = intent.getStringExtra(INTENT_TITLE)
        viewModel.titleColor.value = intent.getIntExtra(INTENT_TITLE_COLOR, Color.BLACK)
        viewModel.backRes.value = intent.getIntExtra(INTENT_BACK_RES, R.mipmap.rainy_web_view_back)
    }

    open fun getUrl(): String? {
        return intent.getStringExtra(INTENT_URL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.setVm(viewModel)
        // 设置标题栏信息
        setWebViewInfo()
        mWebViewFailed = binding.webViewFailedFl
        // getFailedView is read only once, here; a returned view replaces every child of the
        // failure container.
        val failedView = getFailedView()
        customFailedView = failedView
        if (failedView != null) {
            mWebViewFailed.removeAllViews()
            mWebViewFailed.addView(failedView)
        }
        binding.ivBack.setOnClickListener { finish() }
        // 初始化 web
        mWebView = binding.webView
        // setFailed must follow the assignment of customFailedView so it can skip custom views;
        // setPrepare and initWebView need mWebView, which is set just above.
        setFailed()
        setPrepare()
        initWebView()
    }

    open fun getFailedView(): View? {
        return null
    }

    /**
     * Back presses are always consumed: with web history, onBack(false) decides whether to go back
     * one page; without history, onBack(true) decides whether to finish.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                if (onBack(false)) {
                    mWebView.goBack()   // web view 层级返回
                }
            } else {
                if (onBack(true)) {
                    finish()
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 失败之后，重新加载
     */
    fun retryAgain() {
        // Reloads without setPrepare, so the failure panel stays until onPageStarted hides it.
        loadUrl()
    }

    /**
     * @return true 时执行返回（网页后退或关闭页面），false 时不处理
     */
    open fun onBack(isFinish: Boolean): Boolean {
        return true
    }

    /**
     * Called once from initWebView, after settings and clients are set and before the first load.
     */
    open fun setWebView(webView: WebView) {

    }

    /**
     * Intent extra keys read by setWebViewInfo and getUrl; callers put values under these names
     * when starting the activity.
     */
    companion object {

        private const val TAG = "WebAct"
        const val INTENT_URL: String = "url"
        const val INTENT_HAS_TITLE: String = "hasTitle"
        const val INTENT_TITLE: String = "title"
        const val INTENT_TITLE_COLOR: String = "titleColor"
        const val INTENT_BACK_RES: String = "backRes"

    }

}
