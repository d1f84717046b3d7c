/*
 * Shows a gallery post on a detail screen, but renders only its first image, with the headline,
 * source, caption, body text and an optional translation, plus a bottom bar for comments, sharing
 * and reactions. onViewCreated first builds the static parts from the navigation arguments. It
 * then starts three collectors in the view lifecycle scope, for the post with its translation, for
 * reactions and for comment counts, so they stop when the view is destroyed. Each post emission
 * redraws the content and reassigns the bottom bar and translate button handlers.
 */
package io.brasarel.app.v2.presentation.ui.previews.image

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.RequestOptions
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.databinding.FragmentDetailImageBinding
import io.brasarel.app.utils.fill
import io.brasarel.app.utils.result
import io.brasarel.app.utils.isTranslationEnabled
import io.brasarel.app.v2.DetailActivity
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar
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

class ImageDetailFragment : AppFragment(R.layout.fragment_detail_image), Navigation {

    private val binding by viewBinding(FragmentDetailImageBinding::bind)

    private val args: ImageDetailFragmentArgs by navArgs()
    /**
     * The view model is built by Koin with storyId, chatId and itemId as parameters, in that
     * order.
     */
    private val viewModel: ImageDetailViewModel by viewModel {
        parametersOf(args.storyId, args.chatId, args.itemId)
    }

    override val screenTitle: String get() = args.title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData()
    }

    private fun setupData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission is a pair of the post and its translation, which is null when no
            // translation exists.
            viewModel.postWithTranslation.collectLatest { (post, translation) ->
                onPostLoaded(post, translation)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reactions.collectLatest { (reactionsTable, liked) ->
                onReactionsLoaded(reactionsTable, liked)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.comments.collectLatest {
                // The first value is the showComments flag and the second is the count, matching
                // onCommentsCountLoaded.
                onCommentsCountLoaded(it.first, it.second)
            }
        }
    }

    private fun setupUI() {
        with(binding) {
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_arrow_back)
                title = args.title

                setNavigationOnClickListener {
                    // The back arrow goes through the activity's back handling, not the navigation
                    // controller.
                    requireActivity().onBackPressed()
                }
            }

            bottobBar.apply {
                isVisible = args.showBottomBar
                setTheme(false)
            }

            // Tapping the image opens the full gallery in a DetailActivity with the same story,
            // item, title and bottom bar flag.
            details.gallery.imImage.setOnClickListener {
                DetailActivity.open(
                    requireActivity(),
                    DetailActivity.DetailDirections.openGallery(
                        args.storyId,
                        args.itemId,
                        args.title,
                        args.showBottomBar,
                    )
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onPostLoaded(post: PostTable, translation: TranslationEntity?) {
        // Content that is not a gallery is ignored, and whatever the views already show stays
        // unchanged.
        val content = post.content as? PostTableContent.Gallery ?: return
        // Translated fields are used only when a translation exists, is marked to show, and holds
        // gallery fields. Otherwise this is null and every field below falls back to the original.
        val translatedContent = if (translation?.show == true) {
            translation.fields as? TranslationEntity.Fields.Gallery
        } else null

        binding.details.source.fill(content.source, true)
        binding.details.headline.fill(
            translatedContent?.headline ?: post.headline,
            true
        )

        // The gallery must be non-empty, since first() throws on an empty list. The aspect ratio
        // comes from the first image, so a 1200x800 image gives a 3:2 container.
        binding.details.gallery.root.dimensionRatio(
            content.gallery.first().image.width,
            content.gallery.first().image.height
        )

        binding.details.gallery.imImage.loadImage {
            this.url = content.gallery.first().image.url
            // Passing false lets Glide load from the network when the image is not cached.
            options = RequestOptions().onlyRetrieveFromCache(false)
        }

        binding.details.caption.apply {
            // Uses the first translated caption if there is one, otherwise the first item's
            // description.
            fill(translatedContent?.captions?.firstOrNull() ?: content.gallery.first().description, true)
        }

        binding.details.text.apply {
            fill(translatedContent?.text ?: content.text, true, true, true)
        }

        // The label reads "©" plus the holder and is hidden when the holder is blank.
        content.gallery.first().image.holder.let {
            binding.details.gallery.tvCopyright.apply {
                setText("©$it")
                isVisible = it.isNotBlank()
                setShadowLayer(5f, 3f, 3f, Color.BLACK)
            }
        }

        binding.details.gallery.apply {
            // A gallery of 5 shows "1/5" over a shadow, while a single image hides both.
            shadow.isVisible = content.gallery.size > 1
            galleryCount.isVisible = content.gallery.size > 1
            galleryCount.text = "1/${content.gallery.size}"
        }

        binding.bottobBar.apply {
            // Handlers are reassigned on every emission, so they always use the latest post.
            onCommentsClick = {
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

            onShareClick = {
                showCardActionsPopup(
                    this@ImageDetailFragment,
                    it,
                    post
                )
            }
        }

        // The label reads "hide" while a translation is shown and "show" otherwise, and the button
        // appears only for posts with translation enabled.
        with(binding.details.translate) {
            text = getString(
                if (translation?.show == true) {
                    R.string.translation_hide
                } else {
                    R.string.translation_show
                }
            )
            isVisible = post.isTranslationEnabled()
            setOnClickListener {
                viewModel.translate(post)
            }
        }

        // The post's own count is applied at once, and the comments flow may overwrite it later.
        onCommentsCountLoaded(post.options.showComments, post.commentsCount)
    }

    private fun onCommentsCountLoaded(showComments: Boolean, count: Int) {
        // Finds the bar by id under the fragment's view, where view!! throws if no view exists.
        // The count is shown only when the post allows comments and comments are enabled globally.
        view!!.findViewById<PostBottomBar>(R.id.bottobBar).setCommentCount(
            count,
            showComments && UIStateHolder.isCommentsEnabled
        )
    }

    private fun onReactionsLoaded(reactions: ReactionsTable, liked: Boolean) {
        binding.bottobBar.apply {
            setReaction(reactions.reactions, liked)

            // The reaction chosen in the popup is sent for this story and item using its result
            // value.
            onReactionClick = {
                it.showReactionsPopup { reaction ->
                    viewModel.postReaction(args.storyId, args.itemId, reaction.result)
                }
            }
        }
    }

    /**
     * Navigation requests open in a DetailActivity instead of using this fragment's own navigation
     * controller.
     */
    override fun navigateTo(direction: NavDirections) {
        DetailActivity.open(this, direction)
    }
}
