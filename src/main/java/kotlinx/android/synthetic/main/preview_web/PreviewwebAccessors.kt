// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for preview_web.
package kotlinx.android.synthetic.main.preview_web

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import io.brasarel.app.R
import io.brasarel.app.views.PdfViewer
import io.kit.base.web.TWebView

/**
 * The same names exist in the activity_web accessors; only the imported package decides which one
 * applies.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)

val Activity.previewPdf: PdfViewer get() = findViewById(R.id.previewPdf)

val Activity.previewWebView: TWebView get() = findViewById(R.id.previewWebView)
