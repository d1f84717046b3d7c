/*
 * Shows the detail screen for an audio post and drives a bottom-sheet audio player from it. Three
 * view-model flows are collected in the view lifecycle scope, and each one calls a handler:
 * onPostLoaded fills the text, image and player track and wires the bottom bar; onReactionsLoaded
 * sets the reactions; onCommentsCountLoaded sets the comment counter. onViewCreated runs setupUI,
 * then setpPlayerView, then setupData, so the views are configured before any emission arrives.
 * Navigation requests are passed to DetailActivity.
 */
package io.brasarel.app.v2.presentation.ui.previews.audio

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.databinding.FragmentDetailAudioBinding
import io.brasarel.app.media.AudioPlayer
import io.brasarel.app.utils.clearHtmlFormatting
import io.brasarel.app.utils.fill
import io.brasarel.app.utils.result
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.utils.isTranslationEnabled
import io.kit.base.dpI
import io.brasarel.app.v2.DetailActivity
import io.brasarel.app.v2.DetailActivity.DetailDirections
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.app.v2.utils.loadImage
import io.brasarel.app.utils.visible
import io.brasarel.app.views.UIStateHolder
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AudioDetailFragment : AppFragment(R.layout.fragment_detail_audio), Navigation {
    private val binding by viewBinding(FragmentDetailAudioBinding::bind)

    internal val args by navArgs<AudioDetailFragmentArgs>()
    /**
     * Koin receives storyId, chatId and itemId from the navigation args. Both delegates are lazy,
     * so the args are read on first access.
     */
    internal val viewModel by viewModel<AudioDetailViewModel> { parametersOf(args.storyId, args.chatId, args.itemId) }

    /**
     * The behavior is looked up again from the binding on every access, so it only works while the
     * view exists.
     */
    private val behavior get() = BottomSheetBehavior.from(binding.audioPlayerSheet)

    /**
     * This reads back the toolbar title that setupUI sets from args.title.
     */
    override val screenTitle: String get() = binding.toolbar.title.toString()

    /**
     * The bar is found with requireView, so this throws if it is called without a view. The count
     * is shown only when the post allows comments and UIStateHolder.isCommentsEnabled is also
     * true.
     */
    internal fun onCommentsCountLoaded(showComment: Boolean, commentsCount: Int) {
        requireView().findViewById<PostBottomBar>(R.id.bottobBar)
            .setCommentCount(commentsCount, showComment && UIStateHolder.isCommentsEnabled)
    }

    @SuppressLint("SetTextI18n")
    internal fun onPostLoaded(post: PostTable, translation: TranslationEntity?) {
        val details = binding.details
        with (details) {
            // Non-audio content returns here, before the comment, share and translate handlers
            // further down are wired.
            val content = post.content as? PostTableContent.Audio ?: return
            // Translated fields are used only when the translation is marked show and holds audio
            // fields. Otherwise translate is null and each field falls back to the post. For
            // example, with show false the headline comes from post.headline.
            val translate = translation?.takeIf { it.show }?.fields as? TranslationEntity.Fields.Audio

            source.fill(content.source, true)

            headline.fill(translate?.headline ?: post.headline, true)

            gallery.imImage.loadImage { url = content.preview?.url ?: content.audio?.thumb }
            gallery.root.dimensionRatio(content.preview?.width ?: content.audio?.width, content.preview?.height ?: content.audio?.height)
            // This uses the same preview-then-thumb fallback as the loaded image, so the gallery
            // hides exactly when there is no image URL.
            gallery.root.visibility = if ((content.preview?.url ?: content.audio?.thumb).isNotNullOrBlank()) VISIBLE else GONE

            details.caption.fill(translate?.caption ?: content.caption, true)
            details.text.fill(translate?.text ?: content.text, true, true, true)

            // The text is built even when holder is null, but the next line hides the view in that
            // case.
            gallery.tvCopyright.text = "©${content.preview?.holder}"
            gallery.tvCopyright.visibility = if (content.preview?.holder.isNotNullOrBlank()) VISIBLE else GONE
            gallery.tvCopyright.setShadowLayer(5f, 3f, 3f, Color.BLACK)


            gallery.shadow.visibility = GONE
            gallery.galleryCount.visibility = GONE

            // audio player
            val track = AudioPlayer.Audio(post.id, post.headline?.clearHtmlFormatting(), content.caption?.clearHtmlFormatting(), "Audio", content.preview?.url ?: content.audio?.thumb, content.audio?.url ?: "", content.audio?.duration ?: 0L)
            binding.floatingPlayer.setTrack(track)
        }

        binding.bottobBar.onCommentsClick = {
            val directions = DetailDirections.openComments(post.channel, args.storyId, args.itemId, "Post")
            DetailActivity.open(requireActivity(), directions)
        }

        binding.bottobBar.onShareClick = { view -> showCardActionsPopup(this, view, post) }

        // The label offers "hide" while a translation is shown and "show" otherwise. Tapping it
        // hands the whole post to the view model.
        binding.details.translate.text = getString(if (translation?.show == true) R.string.translation_hide else R.string.translation_show)
        binding.details.translate.visibility = if (post.isTranslationEnabled()) VISIBLE else GONE
        binding.details.translate.setOnClickListener { viewModel.translate(post) }

        // The post's own count is applied right away. Later emissions of the comments flow
        // overwrite it.
        onCommentsCountLoaded(post.options.showComments, post.commentsCount)
    }

    internal fun onReactionsLoaded(reactions: ReactionsTable, ownReaction: Boolean) {
        binding.bottobBar.setReaction(reactions.reactions, ownReaction)
        // The click handler is replaced on every emission. The reaction picked in the popup is
        // posted with storyId and itemId from the args.
        binding.bottobBar.onReactionClick = { view -> view.showReactionsPopup { viewModel.postReaction(args.storyId, args.itemId, it.result) } }
    }

    private fun setpPlayerView() {
        // The callbacks below capture this local copy instead of reading the delegate each time.
        val binding = binding
        // When collapsed, the sheet keeps 92 dp visible for the floating player. onSlide passes
        // the drag offset to the player so it can follow the sheet.
        behavior.peekHeight = 92.dpI
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.floatingPlayer.setSlide(slideOffset)
            }
        })
        binding.floatingPlayer.onCollapce = {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        binding.floatingPlayer.onExpand = {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupData() {
        // Each flow runs in its own coroutine so one cannot block the others. collectLatest
        // cancels a handler still running when a newer value arrives, and all three stop when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.postWithTranslation.collectLatest { pair -> onPostLoaded(pair.first, pair.second) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reactions.collectLatest { pair -> onReactionsLoaded(pair.first, pair.second) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.comments.collectLatest { pair -> onCommentsCountLoaded(pair.first, pair.second) }
        }
    }

    private fun setupUI() {
        with (binding) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            toolbar.title = args.title
            // The navigation icon hands back handling to the activity.
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

            // bottom reactions
            bottobBar.visible(args.showBottomBar)
            bottobBar.setTheme(false)

            // Tapping the image opens the gallery for the same story and item, passing on the
            // title and the bottom bar flag.
            details.gallery.imImage.setOnClickListener {
                val directions = DetailDirections.openGallery(args.storyId, args.itemId, args.title, args.showBottomBar)
                DetailActivity.open(requireActivity(), directions)
            }
        }
    }

    override fun navigateTo(direction: NavDirections) {
        DetailActivity.open(this, direction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupData runs last, so the collectors only start once the toolbar, bottom bar and
        // player sheet are set up.
        setupUI()
        setpPlayerView()
        setupData()
    }
}
