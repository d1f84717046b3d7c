/*
 * Shows a link in a WebView, titled from navigation arguments, and swaps to a PDF viewer when the
 * page reports a PDF download. onCreate runs setupUI before setupData. setupUI registers this
 * activity as the WebView's delegate, and setupData then loads the link. Because of that order,
 * the title, download and navigation callbacks reach this class from the first load onward.
 */
package io.brasarel.app.ui.web

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.navigation.navArgs
import io.kit.base.web.WebDelegate
import io.kit.base.web.setDelegate
import io.brasarel.app.R
import io.brasarel.app.common.AppActivity
import kotlinx.android.synthetic.main.preview_web.*

class LinkViewActivity : AppActivity(R.layout.preview_web), WebDelegate {

    // Read lazily from the intent extras, and first touched in setupData.
    val args: LinkViewActivityArgs by navArgs()

    // Replaces the web content with the PDF view, and clearing the toolbar menu removes any items
    // it held.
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
        previewWebView.setDelegate(this)
    }

    // Back steps through the WebView history first, and the activity only closes once there is no
    // earlier page.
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

    // Only PDF downloads are handled; any other MIME type is ignored and the WebView stays shown.
    override fun onFileDownload(url: String, mimeType: String) {
        if (mimeType == "application/pdf") {
            loadPdfFile(url)
        }
    }

    override fun onHandleAppSheme(view: WebView, path: String, params: Map<String, String>) = super.onHandleAppSheme(view, path, params)

    override fun onLoadProgress(view: WebView, progress: Int) = super.onLoadProgress(view, progress)

    override fun onPause() {
        super.onPause()
        previewWebView.stopLoading()
    }

    // Overwrites the title set from args in setupData with the page's own title. The subtitle
    // becomes the URL's authority (host and optional port), or null when the view has no URL.
    override fun onTitleReceived(view: WebView, title: String) {
        toolbar.title = title
        toolbar.subtitle = view.url?.let { url: String ->
            Uri.parse(url).authority
        }
    }

    override fun setupData() {
        toolbar.title = args.title
        previewWebView.loadUrl(args.link)
    }

    override fun setupUI() {
        setupToolbar()
        setupWebView()
    }

    override fun shouldOverrideFtpLoading(view: WebView, url: String) = super.shouldOverrideFtpLoading(view, url)

    override fun shouldOverrideHttpLoading(view: WebView, url: String) = super.shouldOverrideHttpLoading(view, url)

    override fun shouldOverrideUrlLoading(view: WebView, url: String, method: String) = super.shouldOverrideUrlLoading(view, url, method)

}
