/*
 * Shows a social post's page in a WebView, with a toolbar and a bottom bar for comments, sharing
 * and reactions. Navigation args supply the ids that build the view model and the toolbar title.
 * After the view is created, the toolbar and WebView delegate are set up, then three collectors
 * start on the view lifecycle scope. Post emissions load the page and attach the bottom-bar
 * handlers, while reaction and comment emissions refresh the bar.
 */
package io.brasarel.app.v2.presentation.ui.previews.social

import android.os.Bundle
import android.view.View
import android.webkit.WebView

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs

import io.kit.base.web.WebDelegate
import io.kit.base.web.setDelegate
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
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

import kotlinx.android.synthetic.main.fragment_detail_article.*
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Acting as WebDelegate gives this fragment wbBrowser's progress callbacks, and acting as
 * Navigation lets the card actions popup read screenTitle and route directions through
 * DetailActivity.
 */
class SocialDetailFragment : AppFragment(R.layout.fragment_detail_article), WebDelegate,
    Navigation {

    private val args by navArgs<SocialDetailFragmentArgs>()
    /**
     * The ids are passed by position, so their order must match the order in which the view
     * model's constructor takes them.
     */
    private val viewModel by viewModel<SocialDetailViewModel> {
        parametersOf(
            args.storyId,
            args.chatId,
            args.itemId
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupBrowser()
        // The delegate is attached before the data collectors start, so the first loadUrl already
        // reports progress.
        setupData()
    }

    private fun setupUI() {
        toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setTitle(args.title)
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        bottobBar.visible(args.showBottomBar)
    }

    private fun setupBrowser() {
        wbBrowser.setDelegate(this)
    }

    private fun setupData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.post.collectLatest { post ->
                post ?: return@collectLatest
                onPostLoaded(post)
            }
        }
        // Reactions are tied to the view lifecycle, so collection stops when the view is
        // destroyed; the post and comments collectors use the same view scope.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reactions.collectLatest { (reactions, canReact) ->
                onReactionsLoaded(reactions, canReact)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.comments.collectLatest { (canComment, total) ->
                onCommentsCountLoaded(canComment, total)
            }
        }
    }

    /**
     * The title comes from the toolbar, which setupUI filled from args.title, so this works only
     * while the view exists.
     */
    override val screenTitle: String get() {
        return toolbar.title.toString()
    }

    override fun navigateTo(direction: NavDirections) {
        DetailActivity.open(this, direction)
    }

    override fun onTitleReceived(view: WebView, title: String) {
    }

    override fun onLoadProgress(view: WebView, percent: Int) {
        // The safe call skips the update when the synthetic lookup returns null.
        pbProgress?.setProgress(percent.toFloat())
    }

    private fun onPostLoaded(post: PostTable) {
        // Non-social content returns here, so no URL is loaded and no bottom-bar handlers are set.
        val content = post.content as? PostTableContent.Social ?: return
        // Load the social post only once; later emissions keep the current page
        if (wbBrowser.url.isNullOrBlank()) {
            wbBrowser.loadUrl(content.url)
        }
        // Handlers are reassigned on every emission, so each one captures the latest post.
        bottobBar.onCommentsClick = {
            DetailActivity.open(
                requireActivity(),
                DetailActivity.DetailDirections.openComments(
                    post.channel,
                    args.storyId,
                    args.itemId,
                    "Post"
                )
            )
        }
        bottobBar.onShareClick = { anchor ->
            showCardActionsPopup(this, anchor, post)
        }

        // This count comes from the post itself, and a later emission from the comments flow
        // overwrites it.
        onCommentsCountLoaded(
            post.options.showComments,
            post.commentsCount
        )
    }

    private fun onReactionsLoaded(reactions: ReactionsTable, canReact: Boolean) {
        bottobBar.setReaction(reactions.reactions, canReact)
        // A chosen reaction is mapped through result and sent to the view model with the story and
        // item ids.
        bottobBar.onReactionClick = { reactionsView ->
            reactionsView.showReactionsPopup { reaction ->
                viewModel.postReaction(args.storyId, args.itemId, reaction.result)
            }
        }
    }

    private fun onCommentsCountLoaded(canComment: Boolean, total: Int) {
        // If canComment is true but UIStateHolder.isCommentsEnabled is false, the total is still
        // shown but commenting is passed as disabled.
        bottobBar.setCommentCount(total, canComment && UIStateHolder.isCommentsEnabled)
    }

    override fun onPause() {
        super.onPause()
        // Pausing only halts in-flight loading, and the page stays loaded for the next resume.
        wbBrowser.stopLoading()
    }

    override fun onResume() {
        wbBrowser.onResume()
        super.onResume()
    }
}
