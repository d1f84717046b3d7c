/*
 * Shows the comment thread for one story item and lets the user post comments or replies to it.
 * The fragment observes three view model streams (comments, post result and user state) and
 * redraws the list, the input row and the register banner from them. A request from the navigation
 * args to open on a given comment is kept in startReplyAfterOpen and applied once, on the first
 * successful load. The input's draft is read back when the fragment starts and saved when it
 * stops, keyed by item id. The reply target is an observable property whose every assignment
 * rebuilds the reply banner.
 */
package io.brasarel.app.v2.presentation.ui.comments

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.kit.base.NavigationTargets
import io.kit.base.extentions.invisible
import io.kit.base.extentions.showKeyboard
import io.kit.base.navigator
import io.kit.uimessages.utils.scrollToPositionWithOffset
import io.brasarel.app.R
import io.brasarel.app.analytic.events.PostCommentEvent
import io.brasarel.app.common.AppFragment
import io.brasarel.app.common.Result
import io.brasarel.app.ui.Alerts
import io.brasarel.app.utils.android.watchNotNull
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.entities.comments.Comment
import io.brasarel.app.v2.presentation.ui.comments.CommentsViewModel.UserState
import io.brasarel.app.v2.presentation.ui.user.UserProfileFragment
import io.brasarel.app.v2.signup.popups.SignUpDialog
import io.brasarel.app.v2.utils.BottomPaddingDecorator
import io.brasarel.app.v2.utils.snack
import io.brasarel.config.Configuration
import io.brasarel.sdk.Brasarel
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommentsFragment : AppFragment(R.layout.fragment_comments) {

    /**
     * What to do once comments first load: scroll to commentId, optionally make it the reply
     * target, and optionally open the keyboard. A commentId of zero or less means no target
     * comment.
     */
    data class AferOpen(val commentId: Long, val showKeyboard: Boolean, val addReply: Boolean)

    private val config: Configuration by inject()

    val viewModel: CommentsViewModel by viewModel()
    val args: CommentsFragmentArgs by navArgs()

    /**
     * Every assignment, including null, shows or hides the reply banner and its cancel icon and
     * rebuilds the banner text, so callers only ever set this property.
     */
    private var replyTarget: Comment? by Delegates.observable<Comment?>(null, { prop, old, new ->
        val replyTarget = new
        requireView().findViewById<TextView>(R.id.tvReplyTarget).visible(replyTarget != null)
        requireView().findViewById<ImageView>(R.id.imReplyTargetCancel).visible(replyTarget != null)

        val replyButtonText = getString(R.string.comments_reply_to_user, replyTarget?.author?.name)
        val replyButtonAnnotatedText = SpannableStringBuilder(replyButtonText)

        /**
         * Bold range covers "@" plus the name. For example, for the name "Ann" at index 10, the
         * range is 10 to 14 (3 letters plus 1 for "@").
         */
        val highlightText: Pair<Int, Int> =
            replyButtonAnnotatedText.indexOf("@${replyTarget?.author?.name ?: ""}")
                .let { it to (it + (replyTarget?.author?.name ?: "").length + 1) }

        replyButtonAnnotatedText.setSpan(
            StyleSpan(Typeface.BOLD),
            highlightText.first,
            highlightText.second,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        requireView().findViewById<TextView>(R.id.tvReplyTarget).text = replyButtonAnnotatedText
    })

    /**
     * The adapter only reports clicks; each callback is routed to a fragment method. Report clicks
     * navigate only when abuse reports are enabled in the configuration.
     */
    val adapter: CommentsAdapter = CommentsAdapter().apply {
        onUserClick = ::onUserClick
        onReplyClick = ::onReplyClick
        onLikeClick = ::onLikeClick
        onCommentReportClick = { comment ->
            if (config.abuseReports.isEnabled) {
                this@CommentsFragment.navigator()
                    .navigate(NavigationTargets.CommentAbuseReportTarget(comment.id))
            }
        }
    }
    /**
     * Valid only after setupUI has installed a LinearLayoutManager; the cast fails otherwise.
     */
    val layoutManager: LinearLayoutManager
        get() = requireView().findViewById<RecyclerView>(R.id.rvComments).layoutManager as LinearLayoutManager

    // Reply / keyboard request taken from the navigation args, consumed on the first successful load.
    var startReplyAfterOpen: AferOpen? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keyboard is requested only for registered users, even if the args ask for it.
        startReplyAfterOpen =
            AferOpen(args.commentId, args.showKeyboard && Brasarel.isUserRegistered(), args.addReply)
        // setupUI runs first so the RecyclerView has its layout manager and adapter before
        // setupData's observers can deliver comments.
        setupUI()
        setupData()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun loadCommentDraft() {
        // The draft is read inside a coroutine, and the input text is replaced with whatever is
        // stored for this item.
        launch {
            val etComment = requireView().findViewById<AppCompatEditText>(R.id.etComment)
            val draft = viewModel.getCommentDraft(args.itemId)
            etComment.setText(draft)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun saveCommentDraft() {
        // The current text is saved even when it is empty, which overwrites any earlier draft for
        // this item.
        val draft = requireView().findViewById<AppCompatEditText>(R.id.etComment).text.toString()
        viewModel.saveCommentDraft(args.itemId, draft)
    }

    private fun sendComment() {
        // Sending does nothing when the input is null or only whitespace.
        val text = requireView().findViewById<AppCompatEditText>(R.id.etComment).text ?: return
        if (text.isBlank()) return
        if (replyTarget == null) {
            viewModel.postComment(args.storyId, args.itemId, text.toString())
        } else {
            // Replies are attached to the top-level comment. For example, replying to comment 42
            // whose parent is 7 posts under 7, while replying to 7 itself posts under 7.
            viewModel.postReply(
                args.storyId,
                args.itemId,
                replyTarget!!.parent ?: replyTarget!!.id,
                text.toString()
            )
        }

        // The analytics event is sent as soon as the request is issued, before its outcome is
        // known; the flag marks replies.
        PostCommentEvent(Brasarel.activeChannel, args.storyId, args.itemId, replyTarget != null).send()
    }

    /**
     * The refresh spinner follows Loading, and the empty placeholder shows only for a successful,
     * empty list.
     */
    private fun onCommentsLoaded(comments: Result<List<Comment>>) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srRefreshComments).isRefreshing =
            comments is Result.Loading

        requireView().findViewById<ConstraintLayout>(R.id.clCommentsEmpty).visible(
            comments is Result.Success && comments.data().isEmpty()
        )

        if (comments is Result.Success) {
            // Taken before setComments so the scroll below can tell the list's first fill from a
            // reload.
            val wasEmpty = adapter.itemCount == 0
            adapter.setComments(comments.data())
            // Decorations are recomputed because the padded last item may have changed.
            requireView().findViewById<RecyclerView>(R.id.rvComments).invalidateItemDecorations()

            // If the requested comment is not in the list, find returns null and the reply target
            // is cleared.
            startReplyAfterOpen?.let {
                if (it.commentId > 0) {
                    val comment = comments.data().find { comment -> it.commentId == comment.id }
                    if (it.addReply) {
                        replyTarget = comment
                    }
                }
            }

            startReplyAfterOpen?.let {
                if (it.showKeyboard) {
                    requireView().findViewById<AppCompatEditText>(R.id.etComment).requestFocus()
                    requireActivity().showKeyboard(
                        requireView().findViewById<AppCompatEditText>(R.id.etComment)
                    )
                }
            }
            // Scroll priority: first the requested comment at the top of the list; else, on first
            // fill, the last comment. For example, 20 comments loaded into an empty list with no
            // target scrolls to position 19.
            val afterOpen = startReplyAfterOpen
            if (afterOpen != null && afterOpen.commentId > 0) {
                val comment = comments.data().find { comment -> afterOpen.commentId == comment.id }
                if (comment != null) {
                    layoutManager.scrollToPositionWithOffset(adapter.getPosition(comment), 0)
                }
            } else if (wasEmpty) {
                requireView().findViewById<RecyclerView>(R.id.rvComments)
                    .scrollToPosition(adapter.itemCount - 1)
            }
            // Cleared after the first success so pull-to-refresh and later reloads do not scroll,
            // retarget or reopen the keyboard again.
            startReplyAfterOpen = null
        }

        if (comments is Result.Failure) {
            // The dialog's action retries the same load, which feeds back into this method.
            Alerts.showErrorDialog(requireActivity(), R.string.error_failed_to_load_comments) {
                viewModel.loadComments(
                    args.storyId,
                    args.itemId
                )
            }
        }
    }

    private fun onCommentPosted(result: Result<Long>) {
        // While sending, the progress bar replaces the send icon and the input is disabled, so the
        // text cannot change or be sent twice.
        val isSending = result is Result.Loading
        requireView().findViewById<ProgressBar>(R.id.pbSend).visible(isSending)
        requireView().findViewById<ImageView>(R.id.imSend).invisible(isSending)
        requireView().findViewById<AppCompatEditText>(R.id.etComment).isEnabled = !isSending

        if (result is Result.Success) {
            // On success the reply target and the input are cleared, so the next send is a
            // top-level comment.
            replyTarget = null
            requireView().findViewById<AppCompatEditText>(R.id.etComment).setText("")
            // The position of the new comment, found from the id the result carries. The list then
            // scrolls to that position.
            val position = adapter.getPosition(result.data())

            val smoothScroller = LinearSmoothScroller(requireContext())
            smoothScroller.targetPosition = position

            (requireView().findViewById<RecyclerView>(R.id.rvComments).layoutManager as LinearLayoutManager)
                .startSmoothScroll(smoothScroller)
            requireView().findViewById<RecyclerView>(R.id.rvComments)
                .scrollToPositionWithOffset(position, -1)
        }
        if (result is Result.Failure) {
            snack(
                requireView().findViewById<ConstraintLayout>(R.id.root),
                R.string.error_failed_to_send_comment,
                -1
            ).show()
        }
    }

    private fun setupData() {
        // Observers are bound to the view lifecycle and registered before loadComments, so the
        // first result is delivered to onCommentsLoaded.
        viewModel.comments.watchNotNull(viewLifecycleOwner, ::onCommentsLoaded)
        viewModel.postComment.watchNotNull(viewLifecycleOwner, ::onCommentPosted)
        viewModel.loadComments(args.storyId, args.itemId)
        viewModel.userState.watchNotNull(viewLifecycleOwner) { onUserStateChanged(it) }
    }

    private fun setupUI() {
        requireView().findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.comments_title)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { requireActivity().onBackPressed() }
        requireView().findViewById<RecyclerView>(R.id.rvComments).layoutManager = LinearLayoutManager(requireContext())

        requireView().findViewById<RecyclerView>(R.id.rvComments).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvComments).addItemDecoration(BottomPaddingDecorator(32))
        // With no item animator, updates from setComments appear without animation.
        requireView().findViewById<RecyclerView>(R.id.rvComments).itemAnimator = null

        requireView().findViewById<ImageView>(R.id.imReplyTargetCancel).setOnClickListener {
            replyTarget = null
        }

        // Sending runs in a coroutine launched from the click.
        requireView().findViewById<ImageView>(R.id.imSend)
            .setOnClickListener { launch { sendComment() } }

        requireView().findViewById<SwipeRefreshLayout>(R.id.srRefreshComments)
            .setOnRefreshListener { launch { viewModel.loadComments(args.storyId, args.itemId) } }

        requireView().findViewById<TextView>(R.id.tvRegistreButton)
            .setOnClickListener { onRegisterClick() }
    }

    private fun onLikeClick(comment: Comment) {
        viewModel.postReaction(comment.storyId, comment.itemId, comment.id)
    }

    private fun onReplyClick(comment: Comment) {
        // Setting the target also shows the reply banner through the observable property.
        replyTarget = comment
        requireView().findViewById<AppCompatEditText>(R.id.etComment).requestFocus()
        requireActivity().showKeyboard(
            requireView().findViewById<AppCompatEditText>(R.id.etComment)
        )

        val position = adapter.getPosition(comment)
        // Delayed so the scroll happens after the keyboard has opened and the list has been
        // resized; the position is taken now, before the delay. A screen left by then has no list
        // to scroll.
        Handler().postDelayed(
            { view?.findViewById<RecyclerView>(R.id.rvComments)?.scrollToPosition(position) },
            500
        )
    }

    private fun onUserClick(comment: Comment) {
        // Profiles open only for logged-in users; otherwise the click is ignored.
        if (!viewModel.isLoggedIn) return
        UserProfileFragment.show(requireFragmentManager(), comment.author.id)
    }

    private fun onRegisterClick() = launch {
        // Only a LoggedIn result triggers syncUserState, whose new user state reaches
        // onUserStateChanged and updates the input row and the adapter. Any other result does
        // nothing.
        val result = SignUpDialog.launch(requireActivity())
        when (result) {
            is SignUpDialog.Result.LoggedIn -> {
                viewModel.syncUserState()
            }
            else -> {}
        }
    }

    private fun onUserStateChanged(userState: UserState) = launch {
        // Free hides both the register banner and the editor. Unauthorized shows only the banner.
        // LogedIn hides the banner and shows the editor only if one of the user's channels matches
        // the args channelId. The adapter's isLoggedIn is true only for LogedIn.
        when (userState) {
            UserState.Free -> {
                requireView().findViewById<ConstraintLayout>(R.id.registerLayout).visibility =
                    View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.lCommentEdit).visibility =
                    View.GONE
                adapter.isLoggedIn = false
            }
            UserState.Unauthorized -> {
                requireView().findViewById<ConstraintLayout>(R.id.registerLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.lCommentEdit).visibility =
                    View.GONE
                adapter.isLoggedIn = false
            }
            is UserState.LogedIn -> {
                requireView().findViewById<ConstraintLayout>(R.id.registerLayout).visibility =
                    View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.lCommentEdit).visibility =
                    if (userState.channels.any { it.id == args.channelId }) View.VISIBLE else View.GONE
                adapter.isLoggedIn = true
            }
        }
    }
}
