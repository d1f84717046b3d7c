/*
 * Shows a URL in a JavaScript-enabled WebView with pull-to-refresh and a progress bar, and
 * switches to a PDF viewer when a PDF download is reported. Callers start it through launch or
 * launchIntent, which pack the URL and an optional title into the extras that args reads. A
 * non-empty title is fixed in setupUI, while an empty one lets onTitleReceived show the page's own
 * title and host. An app-scheme "close" call that carries data can open a QuizCompletePopup whose
 * callback runs the back logic.
 */
package io.brasarel.app.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.navigation.navArgs
import io.kit.base.web.WebDelegate
import io.kit.base.web.setDelegate
import io.brasarel.app.R
import io.brasarel.app.common.AppActivity
import io.brasarel.app.ui.quiz.QuizCompletePopup
import kotlinx.android.synthetic.main.activity_web.*

class WebActivity : AppActivity(R.layout.activity_web), WebDelegate {

    private val args: WebActivityArgs by navArgs()

    private fun loadPdfFile(url: String) {
        previewWebView.isVisible = false
        previewPdf.isVisible = true
        toolbar.menu.clear()
        previewPdf.loadPdf(url)
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { finish() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {

        // The refresh spinner is cleared as soon as the reload is requested, so load progress is
        // shown only by previewWebViewProgress.
        previewWebViewRefresh.setOnRefreshListener {
            previewWebView.reload()
            previewWebViewRefresh.isRefreshing = false
        }

        // JavaScript and DOM storage are enabled before the delegate is attached and before
        // setupData starts the first load.
        with (previewWebView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        previewWebView.setDelegate(this)
    }

    override fun onBackPressed() {
        if (previewWebView.canGoBack()) {
            previewWebView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        setupData()
    }

    override fun onFileDownload(url: String, mimeType: String) {
        if (mimeType == "application/pdf") {
            loadPdfFile(url)
        }
    }

    // Only the "close" path acts, and only when params holds "data" that
    // QuizCompletePopup.Configuration.fromString turns into a configuration. The popup's callback
    // calls onBackPressed, so it steps back in history or closes the activity. Every path returns
    // true, whether or not anything was handled.
    override fun onHandleAppSheme(view: WebView, path: String, params: Map<String, String>): Boolean {
        if (path == "close") {
            params["data"]?.let { data: String ->
                QuizCompletePopup.Configuration.fromString(data)?.also { configuration ->
                    QuizCompletePopup.show(this, configuration) { onBackPressed() }
                }
            }
        }
        return true
    }

    override fun onLoadProgress(view: WebView, progress: Int) {
        // The integer progress is converted to a Float for the progress view.
        previewWebViewProgress.setProgress(progress.toFloat())
    }

    override fun onPause() {
        super.onPause()
        // Stops any load that is still running once the activity leaves the foreground.
        previewWebView.stopLoading()
    }

    override fun onTitleReceived(view: WebView, title: String) {
        // A supplied title wins and page titles are ignored. For example, launch with a null title
        // passes "", so the page's title and host are shown instead.
        if (args.title.isEmpty()) {
            toolbar.title = title
            toolbar.subtitle = view.url?.let { url: String ->
                Uri.parse(url).authority
            }
        }
    }

    override fun setupData() {
        previewWebView.loadUrl(args.url)
    }

    override fun setupUI() {
        setupToolbar()
        setupWebView()
        // Applied after setupToolbar and before setupData loads the page, so the toolbar shows the
        // given title from the start.
        if (args.title.isNotEmpty()) {
            toolbar.title = args.title
        }
    }

    override fun shouldOverrideFtpLoading(view: WebView, url: String) = super.shouldOverrideFtpLoading(view, url)

    override fun shouldOverrideHttpLoading(view: WebView, url: String) = super.shouldOverrideHttpLoading(view, url)

    override fun shouldOverrideUrlLoading(view: WebView, url: String, method: String) = super.shouldOverrideUrlLoading(view, url, method)

    companion object {
        fun launch(context: Context, link: String, title: String? = null) {
            context.startActivity(launchIntent(context, link, title))
        }
        fun launchIntent(context: Context, link: String, title: String? = null) =
            Intent(context, WebActivity::class.java).apply {
                // A null title is stored as an empty string, which setupUI and onTitleReceived
                // treat as having no title.
                putExtras(WebActivityArgs(title ?: "", link).toBundle())
            }
    }

}
