/*
 * Shows one story's paged news feed and lets the user read, react to, comment on and add drafts to
 * it. The view model is built from the navigation arguments, and onViewCreated wires the toolbar,
 * the list and the add-content menu, then registers the engagement observer. Adapter callbacks
 * either navigate (post details, comments, user pages, abuse reports) or forward to view-model
 * actions (like, react, translate, load more). The view model's news, canEdit and story flows feed
 * the UI, and the observer reports time on screen to Analytics.
 */
package io.brasarel.app.ui.story

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import io.kit.base.NavigationTargets
import io.kit.base.extentions.addVerticalSpace
import io.kit.base.navigator
import io.brasarel.app.BuildConfig
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.SendReactionEvent
import io.brasarel.app.analytic.events.StoryEngagement
import io.brasarel.app.databinding.FragmentStory2Binding
import io.brasarel.app.navigation.navToPostDetails
import io.brasarel.app.ui.adapter.NewsAdapter
import io.brasarel.app.ui.adapter.util.EndlessRecyclerOnScrollListener
import io.brasarel.app.ui.sharing.DraftEditDialog
import io.brasarel.app.ui.sharing.DraftUrlDialog
import io.brasarel.app.ui.sharing.PublishMode
import io.brasarel.app.utils.result
import io.brasarel.app.utils.android.ScrollDirection
import io.brasarel.app.utils.android.addOnScrollDirectionChangeListener
import io.brasarel.app.v2.DetailActivity
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.navigateToComments
import io.brasarel.app.v2.presentation.navigation.navigateToUserDetails
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTable.PostComment
import io.brasarel.sdk.data.db.tables.ReactionsTable.Reactions
import io.brasarel.sdk.model.sharing.Destination
import io.brasarel.sdk.sharing.drafts.MediaDraft
import io.brasarel.sdk.sharing.drafts.TextDraft
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class StoryFragment : Fragment(R.layout.fragment_story_2), Navigation {

    private val args: StoryFragmentArgs by navArgs()

    private val binding: FragmentStory2Binding by viewBinding(FragmentStory2Binding::bind)

    /**
     * The factory reads args, so the first access to viewmodel must come after the fragment has
     * its navigation arguments.
     */
    internal val viewmodel: StoryViewModel by viewModels {
        StoryViewModelFactory(args.channelId, args.storyId)
    }

    /**
     * Created with the fragment, not the view, so it outlives view recreation. setupNewsList
     * reattaches it and rebinds its callbacks on every new view.
     */
    internal val adapter = NewsAdapter()

    /**
     * A single instance is added to each new view lifecycle in onViewCreated, so its resume time
     * is overwritten on every onResume.
     */
    private val observer = LifecycleObserver()

    override val screenTitle: String get() = getString(R.string.label_menu_feed)

    /**
     * Navigation requests are handed to DetailActivity.open with this fragment rather than
     * navigated in place.
     */
    override fun navigateTo(direction: NavDirections) {
        DetailActivity.open(this, direction)
    }

    internal fun onCommentClick(
        view: View,
        table: PostTable,
        comment: PostComment?,
        highlight: Boolean,
        focusInput: Boolean
    ) {
        // A null comment is passed as -1L, so the comments screen gets a plain id in every case.
        navigateToComments(
            table.channel,
            table.story.id,
            table.id,
            commentId = comment?.id ?: -1L,
            highlight, focusInput
        )
    }

    internal fun onCommentLike(view: View, table: PostTable, comment: PostComment) {
        viewmodel.likeComment(table.story.id, table.id, comment.id)
    }

    /**
     * The reaction picked in the popup is tracked with the user's own current reaction before it
     * is posted, so analytics sees both the old and the new value.
     */
    internal fun onReactionClick(view: View, table: PostTable, reactions: Reactions) = view.showReactionsPopup { e ->
        Analytics.trackEvent(SendReactionEvent.create(table.id, e.result, reactions.own))
        viewmodel.postReaction(table.story.id, table.id, e.result)
    }

    private fun setupAddContentButton() {
        val addContentBinding = binding.addContent
        // Evaluated on each click, not once. runBlocking holds the click handler's thread until
        // the story flow yields its first value, so every dialog targets the story as it is at
        // click time.
        val publishMode = {
            runBlocking {
                val story = viewmodel.story.first()
                val channel = Brasarel.getActiveChannel()
                PublishMode.SingleChannel(
                    channel,
                    destination = Destination(story.id, Destination.Type.Story, story.title, true)
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest in the view scope keeps the button in step with edit rights. It shows
            // only when the user can edit and the build flag is on.
            viewmodel.canEdit.collectLatest { canEdit ->
                addContentBinding.addDraftButton.isVisible = canEdit && BuildConfig.STORY_ADD_BUTTON
            }
        }
        addContentBinding.addArticleDraftButton.setOnClickListener {
            DraftUrlDialog.show(requireActivity(), publishMode())
            // Each draft option opens its dialog and then closes the floating menu.
            addContentBinding.addDraftButton.close(false)
        }
        addContentBinding.addMediaDraftButton.setOnClickListener {
            DraftEditDialog.show(requireActivity(), MediaDraft.emptyMediaDraft(), publishMode())
            addContentBinding.addDraftButton.close(false)
        }
        addContentBinding.addTextDraftButton.setOnClickListener {
            DraftEditDialog.show(requireActivity(), TextDraft.empty(), publishMode())
            addContentBinding.addDraftButton.close(false)
        }
        addContentBinding.addDraftButton.setClosedOnTouchOutside(true)
        // Scrolling toward the top reveals the menu button and scrolling toward the bottom hides
        // it. Any other direction leaves it unchanged.
        binding.newsList.addOnScrollDirectionChangeListener(tolerance = 5) { scrollDirection ->
            when (scrollDirection) {
                ScrollDirection.TOP -> addContentBinding.addDraftButton.showMenuButton(true)
                ScrollDirection.BOTTOM -> addContentBinding.addDraftButton.hideMenuButton(true)
                else -> Unit
            }
        }
    }

    /**
     * Returns the Job collecting the news flow, which onViewCreated does not keep.
     */
    private fun setupNewsList(): Job = with(binding) {
        val layoutManager = LinearLayoutManager(requireContext())
        newsList.addVerticalSpace(R.dimen.card_divider)
        newsList.layoutManager = layoutManager
        newsList.itemAnimator = null
        newsList.adapter = adapter
        // The list only asks for more; loading and appending pages are left to the view model and
        // the news flow below.
        newsList.addOnScrollListener(EndlessRecyclerOnScrollListener(layoutManager) {
            viewmodel.loadMore()
        })
        // Clicking the PDF link or any ImageView opens the post full screen; a click on any other
        // view opens it normally.
        adapter.onPostClick = { view, table ->
            navToPostDetails(
                table,
                isFullScreen = view.id == R.id.pdf_link || view is ImageView
            )
        }
        adapter.onTranslateClick = { _, table -> viewmodel.translate(table) }
        adapter.onUserClick = { _, id ->
            navigateToUserDetails(id)
        }
        adapter.onMoreActionsClick = { view, table ->
            showCardActionsPopup(this@StoryFragment, view, table)
        }
        // These method references match the adapter's callback signatures, so those clicks reach
        // the fragment's handlers directly.
        adapter.onReactionsClick = ::onReactionClick
        adapter.onCommentsClick = ::onCommentClick
        adapter.onCommentLike = ::onCommentLike
        adapter.onCommentLongClick = { _, comment ->
            navigator().navigate(NavigationTargets.CommentAbuseReportTarget(comment.id))
        }
        // collectLatest drops an unfinished submitData when a newer value arrives, so the adapter
        // always ends on the latest emission.
        return viewLifecycleOwner.lifecycleScope.launch {
            viewmodel.news.collectLatest {
                adapter.submitData(it)
            }
        }
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            title = args.title
            setNavigationOnClickListener {
                // The navigation icon finishes the whole host activity instead of popping a back
                // stack.
                requireActivity().finish()
            }
        }
    }

    // Reports how many seconds the story stayed resumed each time it is paused.
    private inner class LifecycleObserver : DefaultLifecycleObserver {
        /**
         * Stays 0 until the first onResume sets it.
         */
        private var onResumeTime = 0L
        private fun now() = System.currentTimeMillis()

        override fun onPause(owner: LifecycleOwner) {
            // Integer division truncates: resumed at 10,000 ms and paused at 72,500 ms gives
            // 62,500 / 1000 = 62 seconds.
            val seconds = ((now() - onResumeTime) / 1000).toInt()
            val event = StoryEngagement(
                storyId = args.storyId,
                channelId = args.channelId,
                title = args.storyTitle,
                duration = seconds
            )
            Analytics.trackEvent(event)
        }

        override fun onResume(owner: LifecycleOwner) {
            onResumeTime = now()
        }
    }

    /**
     * setupAddContentButton runs after setupNewsList because it attaches its scroll listener to
     * the list that setupNewsList configured. The observer is added last, to the new view
     * lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupNewsList()
        setupAddContentButton()
        viewLifecycleOwner.lifecycle.addObserver(observer)
    }
}
