/*
 * Shows one text post on a detail screen. The view model is built from the navigation arguments.
 * onViewCreated first sets up the toolbar and bottom bar, then starts three collectors that redraw
 * the post, its reactions and its comment count whenever the view model emits. Each handler finds
 * its views on the fragment's root, so a view must exist. The collectors run in the view lifecycle
 * scope and stop with the view. The translate button calls back into the view model, and its next
 * emission redraws the post.
 */
package io.brasarel.app.v2.presentation.ui.previews.text

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs

import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.utils.fill
import io.brasarel.app.utils.result
import io.brasarel.app.utils.isTranslationEnabled
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.DetailActivity
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.app.views.UIStateHolder
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TextDetailFragment : AppFragment(R.layout.fragment_detail_text), Navigation {

    private val args: TextDetailFragmentArgs by navArgs()
    /**
     * The view model gets the story id, chat id and item id as parameters, in that order.
     */
    private val viewModel by viewModel<TextDetailViewModel> { parametersOf(args.storyId, args.chatId, args.itemId) }

    private fun onCommentsCountLoaded(allowedComments: Boolean, itemCommentsCount: Int) {
        // The count is always passed on, but comments are marked as enabled only when the post
        // allows them and the global comments switch is on.
        requireView().findViewById<PostBottomBar>(R.id.bottobBar)
                .setCommentCount(itemCommentsCount, allowedComments && UIStateHolder.isCommentsEnabled)
    }

    private fun onPostLoaded(item: PostTable, translation: TranslationEntity?) {
        // Content that is not text makes the method return at once, so the previous rendering
        // stays on screen.
        val content = item.content as? PostTableContent.Text ?: return
        // Translated fields are used only while the translation is switched on
        val translatedText = (translation?.fields as? TranslationEntity.Fields.Text)
                ?.takeIf { translation?.show == true }
        requireView().findViewById<TextView>(R.id.tvSourse).fill(content.source, hideIfEmpty = true)
        requireView().findViewById<TextView>(R.id.tvHeadline).fill(translatedText?.headline ?: item.headline, hideIfEmpty = true)
        // With no translation, or with show false, translatedText is null, so the original
        // headline and text are shown; the body is rendered as HTML with links.
        requireView().findViewById<TextView>(R.id.tvText).fill(translatedText?.text ?: content.text, hideIfEmpty = true, html = true, links = true)
        // Handlers are set again on each emission so that they hold the latest item.
        requireView().findViewById<PostBottomBar>(R.id.bottobBar)
                .onCommentsClick = {
                    DetailActivity.open(requireActivity(), DetailActivity.DetailDirections.openComments(item.channel, args.storyId, args.itemId, "Post"))
                }
        requireView().findViewById<PostBottomBar>(R.id.bottobBar).onShareClick = { viewLocation ->
            showCardActionsPopup(this, viewLocation, item)
        }
        // The label names the action a tap will take: hide when the translation is shown, show
        // otherwise.
        requireView().findViewById<TextView>(R.id.translate).text = getString(if (translation?.show == true) R.string.translation_hide else R.string.translation_show)
        requireView().findViewById<TextView>(R.id.translate).isGone = !item.isTranslationEnabled()
        requireView().findViewById<TextView>(R.id.translate).setOnClickListener {
            viewModel.translate(item)
        }
        // The post's own flag and count are applied here as well, so a count appears before the
        // comments flow emits; whichever source emits later overwrites it.
        onCommentsCountLoaded(item.options.showComments, item.commentsCount)
    }

    private fun onReactionsLoaded(item: ReactionsTable, isDataLoaded: Boolean) {
        requireView().findViewById<PostBottomBar>(R.id.bottobBar).setReaction(item.reactions, isDataLoaded)
        // The reaction picked in the popup is posted with the story and item ids taken from the
        // navigation arguments.
        requireView().findViewById<PostBottomBar>(R.id.bottobBar).onReactionClick = { view ->
            view.showReactionsPopup { viewModel.postReaction(args.storyId, args.itemId, it.result) }
        }
    }

    private fun setupData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an older value once a newer one arrives.
            viewModel.reactions.collectLatest {
                onReactionsLoaded(it.first, it.second)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.comments.collectLatest {
                onCommentsCountLoaded(it.first, it.second)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.postWithTranslation.collectLatest {
                onPostLoaded(it.first, it.second)
            }
        }
    }

    private fun setupUI() {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.title = args.title
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        requireView().findViewById<PostBottomBar>(R.id.bottobBar).visible(args.showBottomBar)
        requireView().findViewById<PostBottomBar>(R.id.bottobBar).setTheme(dark = false)
    }

    /**
     * Reads back the toolbar title set in setupUI, so it throws if the view does not exist.
     */
    override val screenTitle: String get() {
        return requireView().findViewById<Toolbar>(R.id.toolbar).title.toString()
    }

    override fun navigateTo(direction: NavDirections) {
        DetailActivity.open(this, direction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI runs before setupData, so the bottom bar's visibility and theme are set before
        // the data handlers fill it.
        setupUI()
        setupData()
    }

}
