/*
 * Shows the details of a post whose content is a PDF and keeps them in step with the view model's
 * flows. onViewCreated first configures the toolbar and bottom bar from the navigation arguments,
 * then starts three collectors in the view lifecycle scope: one for the post with its optional
 * translation, one for reactions and one for the comment settings and count. Each post emission
 * redraws the detail views and rebinds every click handler so they act on that post. All
 * navigation, including navigateTo, goes through DetailActivity.open.
 */
package io.brasarel.app.v2.presentation.ui.previews.pdf

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.databinding.FragmentDetailPdfReviewBinding
import io.brasarel.app.utils.fill
import io.brasarel.app.utils.result
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.utils.isTranslationEnabled
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.DetailActivity
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.app.v2.utils.loadImage
import io.brasarel.app.views.UIStateHolder
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Detail screen for a post whose content is a PDF.
 */
class PdfDetailFragment : AppFragment(R.layout.fragment_detail_pdf_review), Navigation {

    private val binding by viewBinding(FragmentDetailPdfReviewBinding::bind)

    val args by navArgs<PdfDetailFragmentArgs>()

    /**
     * Koin hands the three ids to the view model as parameters in this order, so the constructor
     * must expect them in the same order.
     */
    val viewModel by viewModel<PdfDetailViewModel> {
        parametersOf(args.storyId, args.chatId, args.itemId)
    }

    private fun setupData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops a render still in progress when a newer post/translation pair
            // arrives.
            viewModel.postWithTranslation.collectLatest { (post, translation) ->
                onPostLoaded(post, translation)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Reactions, like the post and comments flows, are collected in the view lifecycle
            // scope and stop collecting when the view is destroyed.
            viewModel.reactions.collectLatest { (table, userReacted) ->
                onReactionsLoaded(table, userReacted)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The pair is read as first = comments enabled for the post, second = comment count.
            viewModel.comments.collectLatest {
                onCommentsCountLoaded(it.first, it.second)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun onPostLoaded(post: PostTable, translation: TranslationEntity?) {
        val fields = translation?.fields
        // Content that is not a PDF returns before any view is touched, so the screen keeps what
        // it last showed.
        val content = post.content as? PostTableContent.Pdf ?: return
        // Translated texts are only used while the translation is shown
        val translatedFields = if (translation?.show == true) fields as? TranslationEntity.Fields.Audio else null

        binding.details.apply {
            source.fill(content.source, true)
            headline.fill(translatedFields?.headline ?: post.headline, true)
            gallery.apply {
                imImage.loadImage {
                    url = content.preview?.url
                }
                // The gallery takes the preview's aspect ratio and is hidden when the preview url
                // is null or blank.
                root.dimensionRatio(content.preview?.width, content.preview?.height)
                root.isVisible = content.preview?.url.isNotNullOrBlank()
            }
            caption.fill(translatedFields?.caption ?: content.caption, true)
            text.fill(translatedFields?.text ?: content.text, true, true, true)

            // The link label uses the PDF name and falls back to its link.
            pdfLink.link.text = content.pdf?.name ?: content.pdf?.link
            pdfLink.root.setOnClickListener {
                // The link row and the gallery below open the same PDF, under the title from the
                // navigation arguments.
                val direction = DetailActivity.DetailDirections.openPdf(args.title, content.pdf?.url ?: "")
                DetailActivity.open(requireActivity(), direction)
            }

            gallery.root.setOnClickListener {
                val direction = DetailActivity.DetailDirections.openPdf(args.title, content.pdf?.url ?: "")
                DetailActivity.open(requireActivity(), direction)
            }

            // When the holder is null or blank the next line hides this text, so it is never shown
            // in that case.
            gallery.tvCopyright.text = "©" + content.preview?.holder
            gallery.tvCopyright.isVisible = content.preview?.holder.isNotNullOrBlank()
            gallery.tvCopyright.setShadowLayer(5f, 3f, 3f, Color.BLACK)

            gallery.shadow.isVisible = false
            gallery.galleryCount.isVisible = false
        }

        // The handlers are replaced on each emission so they always capture the latest post.
        binding.bottobBar.onCommentsClick = {
            val direction = DetailActivity.DetailDirections.openComments(
                id = post.channel,
                attachmentId = args.storyId,
                parentId = args.itemId,
                title = "Post",
            )
            DetailActivity.open(requireActivity(), direction)
        }

        binding.bottobBar.onShareClick = {
            showCardActionsPopup(this@PdfDetailFragment, it, post)
        }

        // The label shows the action opposite to the current state; translate goes to the view
        // model, which is expected to emit the pair again with the new state.
        binding.details.translate.text =
            getString(if (translation?.show == true) R.string.translation_hide else R.string.translation_show)
        binding.details.translate.isVisible = post.isTranslationEnabled()
        binding.details.translate.setOnClickListener {
            viewModel.translate(post)
        }

        // Shows the count carried by the post; a later emission from the comments flow overwrites
        // it.
        onCommentsCountLoaded(post.options.showComments, post.commentsCount)
    }

    fun onReactionsLoaded(table: ReactionsTable, userReacted: Boolean) {
        binding.bottobBar.setReaction(table.reactions, userReacted)
        // Each tap opens the popup and posts the chosen reaction for the current story and item.
        binding.bottobBar.onReactionClick = { view ->
            view.showReactionsPopup { em ->
                viewModel.postReaction(args.storyId, args.itemId, em.result)
            }
        }
    }

    fun onCommentsCountLoaded(enabled: Boolean, count: Int) {
        // Commenting stays switched off unless both the post option and the global UIStateHolder
        // flag allow it.
        binding.bottobBar.setCommentCount(count, enabled && UIStateHolder.isCommentsEnabled)
    }

    private fun setupUI() {
        binding.apply {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            toolbar.title = args.title
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            bottobBar.visible(args.showBottomBar)
            bottobBar.setTheme(false)
        }
    }

    /**
     * Reads the toolbar title, which setupUI sets from the navigation arguments.
     */
    override val screenTitle: String get() = binding.toolbar.title.toString()

    override fun navigateTo(direction: NavDirections) {
        DetailActivity.open(this, direction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar and bottom bar are configured before the collectors start, so the first data
        // update finds them ready.
        setupUI()

        setupData()
    }
}
