// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for activity_web.
package kotlinx.android.synthetic.main.activity_web

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.brasarel.app.R
import io.brasarel.app.views.ContentLoadingHorizontalProgress
import io.brasarel.app.views.PdfViewer
import io.kit.base.web.TWebView

/**
 * Nothing is cached: each access searches the content view again.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)

/**
 * The same names exist in the preview_web accessors; the imported package decides which is used.
 */
val Activity.previewPdf: PdfViewer get() = findViewById(R.id.previewPdf)

val Activity.previewWebView: TWebView get() = findViewById(R.id.previewWebView)

val Activity.previewWebViewProgress: ContentLoadingHorizontalProgress get() = findViewById(R.id.previewWebViewProgress)

val Activity.previewWebViewRefresh: SwipeRefreshLayout get() = findViewById(R.id.previewWebViewRefresh)
