/*
 * Runs a paged post search in the channel given by the navigation arguments, and sends each edit
 * of the query field to the view model. The view model's posts, reactions and translations flows
 * each feed the paging adapter from their own coroutine. The adapter's refresh load state switches
 * the placeholder, error and empty views. Taps on posts, authors, comments and more-actions open
 * other screens, while reactions, likes and translations go back to the view model.
 */
package io.brasarel.app.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.SendReactionEvent
import io.brasarel.app.databinding.FragmentSearchPostsBinding
import io.brasarel.app.navigation.navToPostDetails
import io.brasarel.app.ui.adapter.ClickEvent
import io.brasarel.app.ui.adapter.NewsPagingAdapter
import io.brasarel.app.utils.result
import io.brasarel.app.v2.DetailActivity
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.navigateToComments
import io.brasarel.app.v2.presentation.navigation.navigateToUserDetails
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.search.ui.PostSearchLoadStateVH
import io.brasarel.search.ui.databinding.PostSearchFooterBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Searches the posts of one channel as the user types; results are grouped under their stories.
 */
class SearchFragment : Fragment(R.layout.fragment_search_posts), Navigation {

    private val args: SearchFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentSearchPostsBinding::bind)
    private val viewmodel: SearchViewModel by viewModels()

    /**
     * A field, so it outlives each view; collection into it restarts with every new view.
     */
    private val adapter = NewsPagingAdapter()

    override val screenTitle: String get() = getString(R.string.label_menu_feed)

    /**
     * Every NavDirections this screen navigates with is opened through DetailActivity.
     */
    override fun navigateTo(directions: NavDirections) {
        DetailActivity.open(this, directions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the search line is wired, so the channel is known before the first search
        // call.
        viewmodel.channel = args.channelId
        setupSearchLine()
        setupNewsList()
    }

    private fun setupSearchLine() = binding.search.run {
        back.setOnClickListener { requireActivity().onBackPressed() }
        // Clearing the text fires the listener below, which hides the cancel button and searches
        // with an empty string.
        cancel.setOnClickListener { query.setText("") }
        query.doAfterTextChanged { text ->
            cancel.isVisible = !text.isNullOrEmpty()
            viewmodel.search(text?.toString() ?: "")
        }
        // The listener runs only on edits, so text that is already there needs this initial check.
        cancel.isVisible = !query.text.isNullOrEmpty()
        query.requestFocus()
    }

    private fun setupNewsList() = binding.run {
        newsList.itemAnimator = null
        // The footer shows the append load state, and its retry action calls adapter.retry.
        newsList.adapter = adapter.withLoadStateFooter(object : LoadStateAdapter<PostSearchLoadStateVH>() {
            override fun onBindViewHolder(holder: PostSearchLoadStateVH, loadState: LoadState) =
                holder.bind(loadState)

            override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
                PostSearchLoadStateVH(
                    adapter::retry,
                    PostSearchFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
        })

        adapter.onPostClick = { _, post -> navToPostDetails(post) }
        adapter.onTranslateClick = { _, post -> viewmodel.translate(post) }
        adapter.onUserClick = { _, userId -> navigateToUserDetails(userId) }
        // Analytics gets the event before the view model posts the picked reaction.
        adapter.onReactionsClick = { v, post, reaction ->
            v.showReactionsPopup { emoji ->
                Analytics.trackEvent(SendReactionEvent.create(post.id, emoji.result, reaction.own))
                viewmodel.postReaction(post.story.id, post.id, emoji.result)
            }
        }
        // A tap that has no comment passes -1 as commentId.
        adapter.onCommentsClick = { _, post, comment, openKeyboard, submitVisible ->
            navigateToComments(
                post.channel,
                storyId = post.story.id,
                post.id,
                commentId = comment?.id ?: -1L,
                openKeyboard,
                submitVisible
            )
        }
        adapter.onCommentLike = { _, post, comment ->
            viewmodel.likeComment(post.story.id, postId = post.id, commentId = comment.id)
        }
        // Only the more-actions click is handled here; other click events are ignored.
        adapter.click = { event ->
            if (event is ClickEvent.PostClickEvent.MoreActionsClick) {
                showCardActionsPopup(this@SearchFragment, event.view, event.post)
            }
        }

        refresh.setOnRefreshListener { adapter.refresh() }
        error.root.setOnClickListener { adapter.retry() }

        // Each flow needs its own coroutine because collectLatest does not return while the flow
        // stays open.
        viewLifecycleOwner.lifecycleScope.launch {
            viewmodel.posts.collectLatest { adapter.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewmodel.reactions.collectLatest { adapter.updateReactions(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewmodel.translations.collectLatest { adapter.updateTranslations(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the refresh state drives these views; append states are shown by the footer.
            adapter.loadStateFlow.collectLatest { states ->
                val state = states.refresh
                // The query is trimmed first, so " a " has length 1 and counts as no query, while
                // "ab" counts.
                val hasQuery = search.query.text.trim().length >= 2
                // Any new load state ends the pull-to-refresh spinner.
                refresh.isRefreshing = false
                placeholder.root.isVisible = state is LoadState.Loading
                error.root.isVisible = state is LoadState.Error
                // Nothing found is told only for a query long enough to be searched.
                empty.root.isVisible = state is LoadState.NotLoading && hasQuery && adapter.itemCount == 0
            }
        }
    }
}
