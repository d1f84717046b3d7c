/*
 * Shows an article post in a WebView with a toolbar, a progress bar and a bottom bar for comments,
 * reactions and sharing. onViewCreated first configures the views, then attaches this fragment as
 * the WebView's delegate, then starts collecting the view model's post, reactions and comments
 * flows. The WebDelegate callbacks report load progress to the progress bar, open downloads as a
 * PDF screen and handle the app's own URL scheme. Comment and share clicks, as well as navigateTo,
 * leave this screen through DetailActivity.open.
 */
package io.brasarel.app.v2.presentation.ui.previews.article

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import io.kit.base.web.WebDelegate
import io.kit.base.web.setDelegate
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.databinding.FragmentDetailArticleBinding
import io.brasarel.app.ui.quiz.QuizCompletePopup
import io.brasarel.app.utils.result
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.DetailActivity
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.app.views.UIStateHolder
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ArticleDetailFragment : AppFragment(R.layout.fragment_detail_article), WebDelegate,
    Navigation {

    /**
     * Binds from requireView, so binding may only be read between onViewCreated and onDestroyView;
     * the lifecycle callbacks and screenTitle below rely on that.
     */
    private val binding by viewBinding<ArticleDetailFragment, FragmentDetailArticleBinding>(
        { fragment: ArticleDetailFragment -> FragmentDetailArticleBinding.bind(fragment.requireView()) },
        emptyVbCallback()
    )
    private val args: ArticleDetailFragmentArgs by navArgs()

    /**
     * The view model is built from the navigation arguments, so all three flows describe the
     * story, chat and item this fragment was opened with.
     */
    private val viewModel by viewModel<ArticleDetailViewModel> {
        parametersOf(args.storyId, args.chatId, args.itemId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupBrowser()
        setupData()
    }

    private fun setupBrowser() {
        binding.wbBrowser.setDelegate(this)
    }

    private fun setupData() {
        // Each collector runs in the view lifecycle scope and stops when the view is destroyed, so
        // the handlers never touch a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.post.collectLatest {
                // Null posts are skipped, so the views keep whatever state they already have.
                it?.let {
                    onPostLoaded(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reactions.collectLatest { (reactions, reactionsEnabled) ->
                onReactionsLoaded(reactions, reactionsEnabled)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.comments.collectLatest { (show, count) ->
                onCommentsCountLoaded(show, count)
            }
        }
    }

    private fun setupUI() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.title = args.title
        binding.toolbar.setNavigationOnClickListener {
            // The page is blanked before going back, which stops any content still playing in the
            // WebView.
            binding.wbBrowser.loadData("", "text/html", "utf-8")
            requireActivity().onBackPressed()
        }

        // The bar starts full; onLoadProgress then sets it to each progress value the WebView
        // reports.
        binding.pbProgress.setProgress(100f)
        binding.bottobBar.visible(args.showBottomBar)
        binding.bottobBar.setTheme(false)
    }

    private fun onPostLoaded(post: PostTable) {
        // Posts that are not articles return here, so the title, clicks and comment count stay
        // unchanged.
        val article = post.content as? PostTableContent.Article ?: return

        // The URL is loaded only while the WebView has no URL or a blank one: the first emission
        // (url null) loads the article, and later emissions of the same post do not reload it.
        binding.wbBrowser.url?.let {
            if(it.isNullOrBlank()) {
                binding.wbBrowser.loadUrl(article.url)
            }
        } ?: run {
            binding.wbBrowser.loadUrl(article.url)
        }

        binding.toolbar.title = article.title
        binding.bottobBar.onCommentsClick = {
            val dir = DetailActivity.DetailDirections.openComments(
                post.channel,
                args.storyId,
                args.itemId,
                "Post"
            )
            DetailActivity.open(requireActivity(), dir)
        }

        binding.bottobBar.onShareClick = {
            showCardActionsPopup(
                this,
                it,
                post
            )
        }

        // Sets the count from the post itself; the comments flow calls the same method, so
        // whichever value arrives last is shown.
        onCommentsCountLoaded(post.options.showComments, post.commentsCount)
    }

    private fun onReactionsLoaded(reactions: ReactionsTable, isReactionsEnabled: Boolean) {
        binding.bottobBar.setReaction(reactions.reactions, isReactionsEnabled)
        // The click handler is replaced on each reactions emission and posts the result chosen in
        // the popup.
        binding.bottobBar.onReactionClick = {
            it.showReactionsPopup {
                viewModel.postReaction(
                    args.storyId,
                    args.itemId,  it.result
                )
            }
        }
    }

    /**
     * The count is visible only when the post allows comments and comments are enabled app-wide;
     * either flag being false hides it.
     */
    private fun onCommentsCountLoaded(isShowReactions: Boolean, commentsCount: Int) {
        binding.bottobBar.setCommentCount(
            commentCount = commentsCount,
            visible = isShowReactions && UIStateHolder.isCommentsEnabled
        )
    }

    /**
     * The MIME type is ignored, and the PDF screen is opened with an empty title.
     */
    override fun onFileDownload(url: String, mimeType: String) {
        val dir = DetailActivity.DetailDirections.openPdf("", url)
        DetailActivity.open(requireActivity(), dir)
    }

    /**
     * Loading is stopped on pause as well as pausing the WebView; onResume only resumes it and
     * does not restart loading.
     */
    override fun onPause() {
        binding.wbBrowser.onPause()
        binding.wbBrowser.stopLoading()
        super.onPause()
    }

    override fun onResume() {
        binding.wbBrowser.onResume()
        super.onResume()
    }

    override val screenTitle: String get() {
        return binding.toolbar.title.toString()
    }

    override fun navigateTo(direction: NavDirections) {
        DetailActivity.open(this, direction)
    }

    override fun onDestroyView() {
        binding.wbBrowser.loadData("", "text/html", "utf-8")
        super.onDestroyView()
    }

    override fun onLoadProgress(view: WebView, progress: Int) {
        binding.pbProgress?.setProgress(progress.toFloat())
    }

    override fun onHandleAppSheme(
        view: WebView,
        path: String,
        params: Map<String, String>,
    ): Boolean {
        // Only the "close" path does anything, and only if its "data" parameter parses into a
        // popup configuration; whatever the path, the method returns true.
        when (path) {
            "close" -> {
                params["data"]?.let {
                    QuizCompletePopup
                        .Configuration.fromString(it)?.let {
                            QuizCompletePopup.show(requireActivity(), it) {
                                // When the popup invokes this callback, the fragment navigates
                                // back.
                                requireActivity().onBackPressed()
                            }
                        }
                }
            }
        }

        return true
    }
}
