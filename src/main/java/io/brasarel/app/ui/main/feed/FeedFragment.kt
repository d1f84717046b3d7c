/*
 * Shows a paged feed of posts below a row of promoted chats, with a skeleton veil while loading
 * and a floating menu for creating drafts. onViewCreated builds the list, the add-content menu and
 * the veil, each bound to the view's lifecycle. The list joins two adapters, promotions first and
 * posts after, and fills them from flows on the activity-scoped FeedViewModel alongside a
 * load-state flow that switches between veil, placeholder and list. Card callbacks route taps
 * either to navigation helpers or to view-model actions such as reactions, translation and comment
 * likes.
 */
package io.brasarel.app.ui.main.feed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import io.kit.base.extentions.addVerticalSpace
import io.brasarel.app.ConfigurationImpl
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.OpenStoryEvent
import io.brasarel.app.analytic.events.SendReactionEvent
import io.brasarel.app.databinding.FragmentFeed2Binding
import io.brasarel.app.navigation.navToPostDetails
import io.brasarel.app.ui.adapter.NewsAdapter
import io.brasarel.app.ui.adapter.util.EndlessRecyclerOnScrollListener
import io.brasarel.app.ui.sharing.DraftEditDialog
import io.brasarel.app.ui.sharing.DraftUrlDialog
import io.brasarel.app.ui.sharing.PublishMode
import io.brasarel.app.utils.android.ScrollDirection
import io.brasarel.app.utils.android.addOnScrollDirectionChangeListener
import io.brasarel.app.utils.recycler.NonScrollingLinearLayoutManager
import io.brasarel.app.utils.result
import io.brasarel.app.v2.DetailActivity
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.navigateToComments
import io.brasarel.app.v2.presentation.navigation.navigateToStoryDetailsScreen
import io.brasarel.app.v2.presentation.navigation.navigateToUserDetails
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.presentation.ui.main.MainFragment
import io.brasarel.app.v2.signup.popups.SignUpDialog
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.config.Configuration
import io.brasarel.navigation.Deeplinks
import io.brasarel.navigation.navigate
import io.brasarel.promotions.ui.ChatPromotionsAdapter
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.repo.ContentRepository.LoadState
import io.brasarel.sdk.sharing.drafts.MediaDraft
import io.brasarel.sdk.sharing.drafts.TextDraft
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class FeedFragment : Fragment(R.layout.fragment_feed_2), Navigation {

    private val config by inject<Configuration>()

    /**
     * Scoped to the activity, so its flows and data are shared with other fragments of that
     * activity and outlive this fragment's view.
     */
    private val viewmodel by activityViewModels<FeedViewModel>()
    private val binding by viewBinding(FragmentFeed2Binding::bind)
    /**
     * Created once per fragment instance, so it outlives each view; setupNewsList assigns its
     * callbacks again every time a view is created.
     */
    private val adapter = NewsAdapter()
    /**
     * Both callbacks send unregistered users to login instead of acting.
     */
    private val promotions = ChatPromotionsAdapter(
        onAllClick = {
            if (Brasarel.isUserRegistered()) {
                (requireActivity().supportFragmentManager
                    .findFragmentById(R.id.nav_host_fragment)
                    ?.childFragmentManager?.fragments?.first { it is MainFragment }
                        as? MainFragment)?.goToPublicChatsTab()
            } else {
                navigateToLogin()
            }
        },
        onPromotionClick = { chat ->
            if (Brasarel.isUserRegistered()) {
                navigate(Deeplinks.ChatDetails(chat.chatId))
            } else {
                navigateToLogin()
            }
        }
    )

    private fun onCommentClick(
        view: View,
        post: PostTable,
        comment: PostTable.PostComment?,
        likesSection: Boolean,
        jumpToComments: Boolean
    ) {
        // With no specific comment given, -1 is passed in place of a comment id. The view
        // parameter is not used.
        navigateToComments(
            post.channel,
            post.story.id,
            post.id,
            comment?.id ?: -1,
            likesSection,
            jumpToComments
        )
    }

    /**
     * Identifies the comment by story, post and comment id together; the view parameter is not
     * used.
     */
    private fun onCommentLike(view: View, post: PostTable, comment: PostTable.PostComment) {
        viewmodel.likeComment(post.story.id, post.id, comment.id)
    }

    private fun onLoadStateChanged(state: LoadState) {
        // The placeholder shows only for a Success that is empty, and the veil only while Loading.
        // For example, an empty Success shows both placeholder and list, Loading shows the veil
        // alone, and any other state shows the list alone.
        binding.placeholder.root.isVisible = state is LoadState.Success && state.empty
        binding.veil.isVisible = state is LoadState.Loading
        // Reads the veil visibility set just above, so these two lines must keep this order.
        binding.newsList.isVisible = !binding.veil.isVisible
    }

    private fun onReactionClick(view: View, post: PostTable, reactions: ReactionsTable.Reactions) {
        // The popup hands back the chosen emotion. The analytics event records the post, that
        // emotion and the user's own current reaction, and it is sent before the reaction goes to
        // the view model.
        view.showReactionsPopup { emotion ->
            Analytics.trackEvent(SendReactionEvent.create(post.id, emotion.result, reactions.own))
            viewmodel.postReaction(post.story.id, post.id, emotion.result)
        }
    }

    private fun setupAddContentButton() {
        binding.addContent.apply {
            // collectLatest runs until the view is destroyed, so the draft menu shows or hides
            // whenever the current channel's canEdit value changes.
            viewLifecycleOwner.lifecycleScope.launch {
                viewmodel.channel.collectLatest {
                    addDraftButton.isVisible = it.canEdit
                }
            }

            addArticleDraftButton.setOnClickListener {
                // Each draft button publishes to Brasarel.activeChannel as read at click time,
                // then closes the menu.
                DraftUrlDialog.show(
                    requireActivity(),
                    PublishMode.SingleChannel(Brasarel.activeChannel)
                )
                addDraftButton.close(false)
            }

            addMediaDraftButton.setOnClickListener {
                DraftEditDialog.show(
                    requireActivity(),
                    draft = MediaDraft.emptyMediaDraft(),
                    PublishMode.SingleChannel(Brasarel.activeChannel)
                )
                addDraftButton.close(false)
            }

            addTextDraftButton.setOnClickListener {
                DraftEditDialog.show(
                    requireActivity(),
                    draft = TextDraft.empty(),
                    PublishMode.SingleChannel(Brasarel.activeChannel)
                )
                addDraftButton.close(false)
            }

            // Lets a tap anywhere outside the open menu close it.
            addDraftButton.setClosedOnTouchOutside(true)

            // Scrolling up by at least 5px shows the add-content menu button, and scrolling down
            // hides it. Any other direction leaves it unchanged.
            binding.newsList.addOnScrollDirectionChangeListener(tolerance = 5) {
                when (it) {
                    ScrollDirection.TOP -> addDraftButton.showMenuButton(true)
                    ScrollDirection.BOTTOM -> addDraftButton.hideMenuButton(true)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Returns only the job that collects promoted chats; the news and load-state collectors are
     * launched separately and are not returned.
     */
    private fun setupNewsList() : Job {
        val linearLayoutManager = LinearLayoutManager(
            requireContext()
        )
        binding.newsList.apply {
            addVerticalSpace(R.dimen.card_divider)
            layoutManager = linearLayoutManager
            // With no item animator, submitted pages and updated cards are redrawn without change
            // animations.
            itemAnimator = null
            adapter = ConcatAdapter(promotions, this@FeedFragment.adapter)
            // Shares the list's layout manager, whose positions count the promotion rows as well
            // as the posts.
            addOnScrollListener(EndlessRecyclerOnScrollListener(linearLayoutManager) {
                viewmodel.loadMore()
            })
        }

        adapter.apply {
            onStoryClick = { _, story ->
                navigateToStoryDetailsScreen(
                    Brasarel.activeChannel,
                    storyId = story.id,
                    storyTitle = story.name
                )
                Analytics.trackEvent(
                    OpenStoryEvent(story.id, story.name)
                )
            }

            onPostClick = { view, post ->
                navToPostDetails(
                    post,
                    isFullScreen = view is ImageView || view.id == R.id.pdf_link
                )
            }

            onTranslateClick = { _, post ->
                viewmodel.translate(post)
            }

            onUserClick = { _, id ->
                navigateToUserDetails(id)
            }

            onMoreActionsClick = { view, post ->
                showCardActionsPopup(this@FeedFragment, view, post)
            }

            // These method references reuse the private handlers above, so their behaviour is
            // defined in one place.
            onReactionsClick = ::onReactionClick
            onCommentsClick = ::onCommentClick
            onCommentLike = ::onCommentLike
            onCommentLongClick = { _, comment ->
                if (config.abuseReports.isEnabled) {
                    findNavController().navigate(
                        Deeplinks.ReportAbuseOnComment(comment.id)
                    )
                }
            }
        }

        // launchWhenResumed pauses collection whenever the view lifecycle drops below RESUMED, so
        // pages and load states are applied only while the feed is on screen. The promotions
        // collector below uses plain launch and keeps running until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewmodel.news.collectLatest {
                adapter.submitData(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewmodel.state.collectLatest {
                onLoadStateChanged(it)
            }
        }

        return viewLifecycleOwner.lifecycleScope.launch {
            viewmodel.promotedChats.collectLatest {
                promotions.setData(it)
            }
        }
    }

    private fun setupVeilAnimation() {
        binding.veil.apply {
            // Four skeleton rows are shown; the veil's inner list cannot scroll, so the skeleton
            // stays fixed.
            addVeiledItems(4)
            getVeiledRecyclerView().layoutManager = NonScrollingLinearLayoutManager(requireContext())
        }
    }

    /**
     * Resolved from resources on every read, so it follows the current locale.
     */
    override val screenTitle: String get() = getString(R.string.label_menu_feed)

    override fun navigateTo(direction: NavDirections) {
        // Every NavDirections request from the Navigation helpers opens in DetailActivity instead
        // of this fragment's nav graph.
        DetailActivity.open(this, direction)
    }

    fun navigateToLogin() {
        // Regular mode shows the sign-up dialog from a coroutine on the view lifecycle, and
        // Enterprise mode navigates to the login screen. Any other mode does nothing, so the tap
        // that asked for login has no visible effect.
        when (ConfigurationImpl.auth.mode) {
            Configuration.Auth.Mode.Regular -> viewLifecycleOwner.lifecycleScope.launch {
                SignUpDialog.launch(
                    requireActivity()
                )
            }
            Configuration.Auth.Mode.Enterprise -> {
                findNavController().navigate(R.id.ScreenLogin)
            }
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each setup attaches listeners and coroutines tied to viewLifecycleOwner, so they are
        // rebuilt for every new view and end when that view is destroyed.
        setupNewsList()
        setupAddContentButton()
        setupVeilAnimation()
    }
}
