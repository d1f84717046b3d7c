package io.brasarel.app.v2.ui.previews.gallery

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.utils.result
import io.brasarel.app.v2.DetailActivity
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.ui.previews.gallery.adapter.GalleryAdapter
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.app.views.UIStateHolder
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import kotlinx.android.synthetic.main.fragment_gallery_viewer.*
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GalleryViewer : AppFragment(R.layout.fragment_gallery_viewer),
    Navigation {

    private val args: GalleryViewerArgs by navArgs()
    /**
     * The view model is created on first access and receives storyId, chatId and itemId as Koin
     * parameters, in that order.
     */
    private val viewModel: GalleryViewerModel
            by viewModel { parametersOf(args.storyId, args.chatId, args.itemId) }

    /**
     * Starts true and is flipped on each confirmed single tap; it picks the target alpha of the
     * overlay fade.
     */
    private var uiVisible = true

    /**
     * The comment button is enabled only when both the post's own flag and the global
     * UIStateHolder flag allow comments.
     */
    private fun onCommentsCountLoaded(enabled: Boolean, commentsCount: Int) {
        bottobBar.setCommentCount(commentsCount, enabled && UIStateHolder.isCommentsEnabled)
    }

    @SuppressLint("SetTextI18n")
    private fun onImagesLoaded(gallery: List<GalleryViewerModel.Image>) {
        // Later emissions of the gallery flow are ignored, so the pager position is not reset and
        // a second page callback is never registered.
        if (galleryPager.adapter != null) return

        val images = gallery.map { it.image }
        val captions = gallery.map { it.caption }
        val copyrights = gallery.map { it.copyright }

        galleryPager.adapter = GalleryAdapter(images)

        fun fillDescription(index: Int, count: Int, copyright: String?, captionText: String?) {
            tvPosition.text = "Image ${index} of $count${if (copyright.isNullOrBlank()) "" else ":"}"
            tvPosition.isVisible = count > 1
            tvCopyright.text = "©$copyright"
            tvCopyright.isGone = copyright.isNullOrBlank()
            tvCaption.text = captionText
        }

        // Fills the overlay for the first page before any scroll callback has fired.
        fillDescription(1, images.size, copyrights[0], captions[0])
        galleryPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Fades the caption out and back in while swiping, switching to the
            // description of the page that is more than half visible.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Past the halfway point the next page dominates. For example, position 2 with
                // offset 0.75 gives alpha 2*(0.75-0.5)=0.5 and shows "Image 4" using the data at
                // index 3.
                when {
                    positionOffset >= 0.5 -> {
                        caption.alpha = 2 * (abs(positionOffset) - 0.5f)
                        fillDescription(
                            position + 2,
                            images.size,
                            copyrights[position + 1],
                            captions[position + 1]
                        )

                    }
                    positionOffset >= 0.5 -> {
                        caption.alpha = 2 * (abs(positionOffset) - 0.5f)
                        fillDescription(
                            position,
                            images.size,
                            copyrights[position - 1],
                            captions[position - 1]
                        )
                    }
                    else -> {
                        // Below halfway the current page is described. For example, offset 0.2
                        // gives alpha 2*(0.5-0.2)=0.6, and offset 0 gives full opacity.
                        caption.alpha = 2 * (0.5f - abs(positionOffset))
                        fillDescription(
                            position + 1,
                            images.size,
                            copyrights[position],
                            captions[position]
                        )
                    }
                }
                // The text can change length on any scroll frame, so the caption is measured
                // again.
                caption.requestLayout()
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                fillDescription(
                    position + 1,
                    images.size,
                    copyrights[position],
                    captions[position]
                )
                // Restores full opacity once a page settles, whatever alpha the last scroll frame
                // left.
                caption.alpha = 1f
            }
        })

        galleryPager.setCurrentItem(0, true)
    }

    private fun onPostLoaded(post: PostTable) {
        // The click handlers capture this post, and each new post emission replaces them.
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

        bottobBar.onShareClick = {
            showCardActionsPopup(this, it, post)
        }

        // The comments flow also calls onCommentsCountLoaded, so whichever value arrives last is
        // shown.
        onCommentsCountLoaded(post.options.showComments, post.commentsCount)
    }

    private fun onReactionsLoaded(reactions: ReactionsTable, currentUserReaction: Boolean) {
        bottobBar.setReaction(reactions.reactions, currentUserReaction)
        // The reaction picked in the popup is sent for the same storyId and itemId that the view
        // model was built with.
        bottobBar.onReactionClick = { view ->
            view.showReactionsPopup { viewModel.postReaction(args.storyId, args.itemId, it.result) }
        }
    }

    private fun setupData() {
        // collectLatest cancels an unfinished handler when a newer value arrives. Because the
        // scope is tied to the view, collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.post.collectLatest(::onPostLoaded)
        }

        // Reactions, like the other flows, are collected in the view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reactions.collectLatest { (reactions, reacted) ->
                onReactionsLoaded(reactions, reacted)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.gallery.collectLatest(::onImagesLoaded)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.comments.collectLatest {
                onCommentsCountLoaded(it.first, it.second)
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchGesture() {
        val onGestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                uiVisible = !uiVisible
                overlay.animate()
                    .alpha(if (uiVisible) 1f else 0f)
                    .setDuration(300)
                    .start()

                return true
            }
        }

        // Only single taps are handled; a tap is confirmed once the detector rules out a double
        // tap.
        val gestureDetector = GestureDetector(requireActivity(), onGestureListener)

        // The overlay sits above the pager and always consumes touches. Events the detector does
        // not handle are sent on to the pager, so swipes still work through the overlay.
        overlay.setOnTouchListener { _, event ->
            if (!gestureDetector.onTouchEvent(event))
                galleryPager.dispatchTouchEvent(event)
            true
        }
    }

    private fun setupUI() {
        toolbar.apply {
            title = args.title
            setNavigationIcon(R.drawable.ic_arrow_white)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
            setTitleTextColor(Color.WHITE)
        }
        setupTouchGesture()

        bottobBar.apply {
            setTheme(true)
            // The bottom bar is shown only when the navigation arguments request it.
            isVisible = args.showBottomBar
        }
    }

    /**
     * Reads the toolbar title, which setupUI sets from args.title.
     */
    override val screenTitle: String get() = toolbar.title.toString()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are configured before the flows start, so the title and bottom bar visibility
        // are already set when data arrives.
        setupUI()
        setupData()
    }

    override fun navigateTo(direction: NavDirections) {
        // Navigation requests from this screen are opened through DetailActivity with the given
        // directions.
        DetailActivity.open(this, direction)
    }
}
