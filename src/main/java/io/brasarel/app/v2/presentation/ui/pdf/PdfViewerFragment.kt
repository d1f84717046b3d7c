/*
 * Shows a PDF given by navigation arguments: once the view exists, the toolbar gets a back arrow
 * and the title, the URL goes to the PdfViewer, and the activity is set to follow the sensor
 * orientation.
 */
package io.brasarel.app.v2.presentation.ui.pdf

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.views.PdfViewer

class PdfViewerFragment : AppFragment(R.layout.fragment_detail_pdf) {

    val args: PdfViewerFragmentArgs by navArgs()

    private fun setupUI() {

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // Back navigation is handed to the activity, so it behaves like the system back
            // button.
            requireActivity().onBackPressed()
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).title = args.title
    }

    private fun loadData() {
        requireView().findViewById<PdfViewer>(R.id.pdfDetail).loadPdf(
            args.url
        )
    }

    /**
     * Both helpers call requireView, so they run here, after the view exists, and never earlier.
     */
    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        loadData()

        //make sure the layout is able to rotate
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }
}
