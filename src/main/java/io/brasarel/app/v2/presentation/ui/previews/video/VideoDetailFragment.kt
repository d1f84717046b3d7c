/*
 * Shows one video post on a detail screen, building its view model from the navigation arguments.
 * When the view is created it first sets up the toolbar and bottom bar, then starts three
 * coroutines tied to the view lifecycle. These collect the view model's post, reaction and comment
 * flows and hand each emission to the matching render method. Rendering prefers a shown video
 * translation over the post's own text, loads the video into the player, and wires the comment,
 * share, reaction and translate clicks back to the activity or view model.
 */
package io.brasarel.app.v2.presentation.ui.previews.video

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs

import com.google.android.exoplayer2.Player

import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.utils.fill
import io.brasarel.app.utils.result
import io.brasarel.app.utils.isTranslationEnabled
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.DetailActivity
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.app.views.UIStateHolder
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import io.brasarel.video_player.VideoSource

import kotlinx.android.synthetic.main.fragment_detail_video.view.*
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VideoDetailFragment : AppFragment(R.layout.fragment_detail_video), Navigation {
    val args: VideoDetailFragmentArgs by navArgs()
    /**
     * The parameters are positional, so storyId, chatId and itemId must stay in the order the view
     * model's constructor expects them.
     */
    val viewModel: VideoDetailViewModel by viewModel { parametersOf(args.storyId, args.chatId, args.itemId) }

    private val eventListener = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // The screen stays on only while playback is wanted and the player is neither idle nor
            // ended. For example, buffering with playWhenReady true keeps it on, while a pause
            // (playWhenReady false) lets it turn off.
            requireView().pvPlayer.setKeepScreenOn(
                !(playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED ||
                        !playWhenReady)
            )
        }
    }

    fun onCommentsCountLoaded(commentsEnabled: Boolean, count: Int) {
        // The count is shown as enabled only when both the post's setting and the global
        // UIStateHolder flag allow comments.
        requireView().bottobBar.setCommentCount(
            count,
            commentsEnabled && UIStateHolder.isCommentsEnabled
        )
    }

    fun onPostLoaded(data: PostTable, translation: TranslationEntity?) {
        // Non-video content returns here before any view is touched.
        val table = data.content as? PostTableContent.Video? ?: return
        val translate = translation
            ?.let {
                // A hidden translation, or one whose fields are not for video, becomes null, so
                // every text field below falls back to the post's own value.
                if (!it.show) null else it.fields as? TranslationEntity.Fields.Video
            }

        requireView().tvSourse.fill(table.source, true)
        requireView().tvHeadline.fill(translate?.headline ?: data.headline, true)
        requireView().tvCaption.fill(translate?.caption ?: table.caption, true)
        requireView().tvText.fill(translate?.text ?: table.text, true, true, true)
        table.video?.let { video ->
            requireView().pvPlayer.setVideoSource(VideoSource(video.url, table.preview?.url ?: video.thumb), false)
            requireView().pvPlayer.setPlayerSize(video.width, video.height)
        }
        // Handlers are reassigned on every emission, so they always capture the latest post.
        requireView().bottobBar.onCommentsClick = {
            DetailActivity.open(
                requireActivity(),
                DetailActivity.DetailDirections.openComments(
                    data.channel,
                    args.storyId,
                    args.itemId,
                    "Post"
                )
            )
        }
        requireView().bottobBar.onShareClick = { view ->
            showCardActionsPopup(this, view, data)
        }

        requireView().translate.setText(
            if (translation?.show == true) R.string.translation_hide else R.string.translation_show
        )
        // The translate button is hidden entirely when the post does not allow translation.
        requireView().translate.visibility = if (data.isTranslationEnabled()) View.VISIBLE else View.GONE
        requireView().translate.setOnClickListener {
            viewModel.translate(data)
        }
        // This applies the post's own comment setting and count at once; later emissions from the
        // comments flow overwrite it.
        onCommentsCountLoaded(data.options.showComments, data.commentsCount)
    }

    fun onReactionsLoaded(reactions: ReactionsTable, commentsEnabled: Boolean) {
        requireView().bottobBar.setReaction(reactions.reactions, commentsEnabled)
        // Choosing an emoji posts its result for this story and item through the view model.
        requireView().bottobBar.onReactionClick = {
            it.showReactionsPopup { emoji ->
                viewModel.postReaction(args.storyId, args.itemId, emoji.result)
            }
        }
    }

    private fun setupData() {
        // The coroutines use the view's lifecycle scope, so collection stops when the view is
        // destroyed and the render methods' requireView calls never run without a view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.postWithTranslation.collectLatest { (post, translation) ->
                onPostLoaded(post, translation)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reactions.collectLatest { (reactions, commentsEnabled) ->
                onReactionsLoaded(reactions, commentsEnabled)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.comments.collectLatest { (commentsEnabled, count) ->
                onCommentsCountLoaded(commentsEnabled, count)
            }
        }
    }

    private fun setupUI() {
        requireView().toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        requireView().toolbar.title = args.title
        requireView().toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        requireView().bottobBar.visible(args.showBottomBar)
        requireView().bottobBar.setTheme(false)
    }

    /**
     * This reads the toolbar, so it throws if accessed while no view exists.
     */
    override val screenTitle: String get() = requireView().toolbar.title.toString()

    override fun navigateTo(direction: NavDirections) {
        // Every navigation from this screen opens through DetailActivity.
        DetailActivity.open(this, direction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The UI is configured before collection starts, so the bottom bar's visibility and theme
        // are set before any data arrives.
        setupUI()
        setupData()
    }

    override fun onPause() {
        super.onPause()
    }
}
