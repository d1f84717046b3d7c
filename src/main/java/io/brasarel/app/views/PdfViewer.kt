/*
 * Compound view that downloads a PDF from a link and shows it, keeping one of three children
 * visible: a progress bar while loading, the rendered document on success, or an error text on
 * failure. loadPdf stores the link and launches a coroutine in the view's own scope. FileLoader
 * status updates go to three handlers, each showing its own child and hiding the other two.
 * Tapping the error text retries with the stored link, and detaching from the window cancels
 * running loads.
 */
package io.brasarel.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import com.github.barteksc.pdfviewer.PDFView
import io.brasarel.app.R
import io.brasarel.sdk.loader.FileLoader
import io.brasarel.sdk.loader.LoadStatus
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *
 * PDF viewer
 */
class PdfViewer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    /**
     * A SupervisorJob keeps one failed download from cancelling the whole scope, so later loadPdf
     * calls can still launch.
     */
    private val job: CompletableJob = SupervisorJob()
    private var link = ""
    private val mPdfView: PDFView
    private val mPdfProgress: ContentLoadingProgressBar
    private val mPdfError: TextView

    init {
        inflate(context, R.layout.view_pdf_viewer, this)
        mPdfView = this.findViewById(R.id.pdf_viewer_render)
        mPdfProgress = this.findViewById(R.id.pdf_viewer_progress)
        mPdfError = this.findViewById(R.id.pdf_viewer_error)
        // All children start hidden, so the view is blank until a load reports its first status.
        mPdfView.visibility = GONE
        mPdfProgress.visibility = GONE
        mPdfError.visibility = GONE
        // Retries with the last link passed to loadPdf.
        mPdfError.setOnClickListener { loadPdf(link) }
    }

    fun loadPdf(link: String) {
        this.link = link
        launch {
            FileLoader.download(link) {
                when (it) {
                    is LoadStatus.Loading -> onLoadProgress(it.count, it.total)
                    is LoadStatus.Success -> onLoadSuccess(it.result)
                    is LoadStatus.Failure -> onLoadError(it.reason)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancelChildren stops running downloads but leaves job active, so loadPdf still works if
        // the view is attached again.
        job.cancelChildren()
    }

    /**
     * withContext(Dispatchers.Main) keeps view updates on the main thread whichever thread
     * delivers the status.
     */
    private suspend fun onLoadError(e: Throwable) = withContext(Dispatchers.Main) {
        mPdfError.visibility = View.VISIBLE
        mPdfView.visibility = View.GONE
        mPdfProgress.visibility = View.GONE
        e.printStackTrace()
    }

    private suspend fun onLoadProgress(count: Int, total: Int) = withContext(Dispatchers.Main) {
        mPdfProgress.visibility = View.VISIBLE
        mPdfError.visibility = View.GONE
        mPdfView.visibility = View.GONE
        // max is set on every update, so a changing total is followed; count 512 with total 2048
        // shows a quarter-full bar.
        mPdfProgress.max = total
        mPdfProgress.progress = count
    }

    private suspend fun onLoadSuccess(file: File) = withContext(Dispatchers.Main) {
        mPdfView.visibility = View.VISIBLE
        mPdfProgress.visibility = View.GONE
        mPdfError.visibility = View.GONE
        mPdfView.fromFile(file)
            .load()
    }
}
