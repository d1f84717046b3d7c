// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for fragment_detail_article.
package kotlinx.android.synthetic.main.fragment_detail_article

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import io.brasarel.app.R
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar
import io.brasarel.app.views.ContentLoadingHorizontalProgress
import io.kit.base.web.TWebView

/**
 * Throws via requireView() when the fragment has no view, such as after onDestroyView.
 */
val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)

val Fragment.pbProgress: ContentLoadingHorizontalProgress get() = requireView().findViewById(R.id.pbProgress)

val Fragment.wbBrowser: TWebView get() = requireView().findViewById(R.id.wbBrowser)

/**
 * Not cached: each read searches the view tree again.
 */
val Fragment.bottobBar: PostBottomBar get() = requireView().findViewById(R.id.bottobBar)
