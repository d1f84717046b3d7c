/*
 * Shows a paged feed of pinned posts with a floating menu for creating drafts. On view creation it
 * sets up the list, the add-content menu and a loading veil. Each of these collects a flow from
 * PinnedViewModel in the view lifecycle scope, so collection ends when the view is destroyed.
 * NewsAdapter callbacks send likes, reactions, translation and paging to the view model, and
 * opening posts, users and comments to navigation helpers. Navigation directions open in
 * DetailActivity.
 */
package io.brasarel.app.ui.pinned

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import io.kit.base.NavigationTargets
import io.kit.base.extentions.addVerticalSpace
import io.kit.base.navigator
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.SendReactionEvent
import io.brasarel.app.configs.Config
import io.brasarel.app.databinding.FragmentPinned2Binding
import io.brasarel.app.navigation.navToPostDetails
import io.brasarel.app.ui.adapter.NewsAdapter
import io.brasarel.app.ui.adapter.util.EndlessRecyclerOnScrollListener
import io.brasarel.app.ui.sharing.DraftEditDialog
import io.brasarel.app.ui.sharing.DraftUrlDialog
import io.brasarel.app.ui.sharing.PublishMode
import io.brasarel.app.utils.android.ScrollDirection
import io.brasarel.app.utils.android.addOnScrollDirectionChangeListener
import io.brasarel.app.utils.result
import io.brasarel.app.utils.recycler.NonScrollingLinearLayoutManager
import io.brasarel.app.v2.DetailActivity
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.navigateToComments
import io.brasarel.app.v2.presentation.navigation.navigateToUserDetails
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTable.PostComment
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.model.sharing.Destination
import io.brasarel.sdk.sharing.drafts.MediaDraft
import io.brasarel.sdk.sharing.drafts.TextDraft
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PinnedFragment : Fragment(R.layout.fragment_pinned_2), Navigation {

    private val viewmodel: PinnedViewModel by viewModels()
    private val binding by viewBinding(FragmentPinned2Binding::bind)

    /**
     * A single adapter instance belongs to the fragment and is attached to the list view in
     * setupNewsList.
     */
    private val adapter = NewsAdapter()

    /**
     * Navigation directions are handed to DetailActivity.open together with this fragment, instead
     * of being navigated within this screen.
     */
    override fun navigateTo(direction: NavDirections) {
        DetailActivity.open(this, direction)
    }

    override val screenTitle: String get() = getString(R.string.label_menu_feed)

    /**
     * Each setup step reads binding, so they can only run once the view exists, which
     * onViewCreated guarantees.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNewsList()
        setupAddContentButton()
        setupVeilAnimation()
    }

    private fun setupAddContentButton() = binding.addContent.run {
        viewLifecycleOwner.lifecycleScope.launch {
            // The button's visibility is recomputed on every channel emission. It is visible only
            // when the channel can edit its pinned story and Config.PINNED_ADD_BUTTON is on, so
            // either one being false hides it.
            viewmodel.channel.collectLatest { channel ->
                val canEdit = channel.canEditStory(channel.pinned) && Config.PINNED_ADD_BUTTON
                addDraftButton.isVisible = canEdit
            }
        }
        // This is a lambda rather than a value, so the active channel and viewmodel.story are read
        // when a button is clicked, not at setup. A null story gives a null destination.
        val modeProducer = {
            PublishMode.SingleChannel(
                Brasarel.getActiveChannel(),
                false,
                viewmodel.story?.let { Destination(it.id, Destination.Type.Story, it.title, true) }
            )
        }
        addArticleDraftButton.setOnClickListener {
            DraftUrlDialog.show(requireActivity(), modeProducer())
            // The menu is collapsed right after the dialog is shown, so it doesn't stay expanded
            // behind the dialog.
            addDraftButton.close(false)
        }
        addMediaDraftButton.setOnClickListener {
            DraftEditDialog.show(requireActivity(), MediaDraft.emptyMediaDraft(), modeProducer())
            addDraftButton.close(false)
        }
        addTextDraftButton.setOnClickListener {
            DraftEditDialog.show(requireActivity(), TextDraft.empty(), modeProducer())
            addDraftButton.close(false)
        }
        addDraftButton.setClosedOnTouchOutside(true)

        // Scrolling toward the top shows the menu button and scrolling toward the bottom hides it.
        // Any other direction leaves it as is.
        binding.newsList.addOnScrollDirectionChangeListener(5) {
            when (it) {
                ScrollDirection.TOP -> addDraftButton.showMenuButton(true)
                ScrollDirection.BOTTOM -> addDraftButton.hideMenuButton(true)
                else -> Unit
            }
        }
    }

    internal fun onCommentLike(view: View, post: PostTable, comment: PostComment) {
        // The comment is liked under the post's story id, so the view model gets story, post and
        // comment ids together.
        viewmodel.likeComment(post.story.id, postId = post.id, commentId = comment.id)
    }

    internal fun onReactionClick(view: View, post: PostTable, reaction: ReactionsTable.Reactions) {
        // The emoji picked in the popup is tracked with whether the reaction is the user's own,
        // then posted for the same story and post.
        view.showReactionsPopup { emoji ->
            Analytics.trackEvent(SendReactionEvent.create(post.id, emoji.result, reaction.own))
            viewmodel.postReaction(post.story.id, post.id, emoji.result)
        }
    }

    private fun onLoadStateChanged(state: ContentRepository.LoadState) {
        // The placeholder appears only after a successful load that returned nothing, and the veil
        // only while loading. Any other state hides both.
        binding.placeholder.root.isVisible = state is ContentRepository.LoadState.Success && state.empty
        binding.veil.isVisible = state is ContentRepository.LoadState.Loading
    }

    private fun setupNewsList() = binding.run {
        val layoutManager = LinearLayoutManager(requireContext())

        newsList.addVerticalSpace(R.dimen.card_padding)
        newsList.layoutManager = layoutManager
        // With no item animator, list updates such as translations or reaction changes appear
        // without change animations.
        newsList.itemAnimator = null
        newsList.adapter = adapter
        // Reaching the end of the list through this layout manager asks the view model for the
        // next page.
        newsList.addOnScrollListener(EndlessRecyclerOnScrollListener(layoutManager) {
            viewmodel.loadMore()
        })

        // A tap on an image or on the PDF link opens the post full screen, while a tap on any
        // other view of the card opens the normal details.
        adapter.onPostClick = { v, post ->
            navToPostDetails(
                post,
                isFullScreen = v is ImageView || v.id == R.id.pdf_link
            )
        }
        adapter.onTranslateClick = { v, post -> viewmodel.translate(post) }
        adapter.onUserClick = { _, userId -> navigateToUserDetails(userId) }
        adapter.onMoreActionsClick = { v, post ->
            this@PinnedFragment.showCardActionsPopup(this@PinnedFragment, v, post)
        }
        adapter.onReactionsClick = ::onReactionClick
        adapter.onCommentsClick = ::onCommentClick
        adapter.onCommentLike = ::onCommentLike
        adapter.onCommentLongClick = { _, comment ->
            navigator().navigate(NavigationTargets.CommentAbuseReportTarget(comment.id))
        }

        // Paging data and load state are collected in separate coroutines, so a suspended
        // submission doesn't hold up state updates. collectLatest drops an unfinished submission
        // when newer data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewmodel.news.collectLatest { adapter.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewmodel.state.collectLatest(::onLoadStateChanged)
        }

    }

    private fun setupVeilAnimation() = binding.veil.run {
        // While loading, the veil shows four placeholder items in a layout manager that doesn't
        // scroll.
        addVeiledItems(4)
        getVeiledRecyclerView().layoutManager = NonScrollingLinearLayoutManager(requireContext())
    }

    /**
     * With no specific comment, commentId is passed as -1L. A tap on the comments button without a
     * comment therefore opens the comment list with that value.
     */
    internal fun onCommentClick(
        v: View,
        post: PostTable,
        comment: PostComment?,
        openKeyboard: Boolean,
        submitVisible: Boolean
    ) = navigateToComments(
        post.channel,
        storyId = post.story.id,
        post.id,
        commentId = comment?.id ?: -1L,
        openKeyboard,
        submitVisible
    )

}
