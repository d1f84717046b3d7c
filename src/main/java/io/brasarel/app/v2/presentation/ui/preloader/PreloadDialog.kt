/*
 * A transparent, non-cancelable dialog that loads a story post or a chat attachment by id, sends
 * the user to the screen for its content type, then closes. The two companion factories put ids
 * and flags into the fragment arguments and show the dialog. onViewCreated starts loadData, which
 * fetches the item from the repository and picks a NavDirections value, then passes it to
 * DetailActivity.open. Some content is opened elsewhere (the video player or a web page), which
 * yields null, so nothing is navigated. Each path ends by dismissing the dialog, and any exception
 * shows a failure toast.
 */
package io.brasarel.app.v2.presentation.ui.preloader

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.common.AppDialogFragment
import io.brasarel.app.extentions.getIntents
import io.brasarel.app.v2.DetailActivity
import io.brasarel.app.v2.DetailActivity.DetailDirections
import io.brasarel.navigation.LinkHelper
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.video_player.VideoPlayerActivity
import io.brasarel.video_player.VideoSource
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class PreloadDialog : AppDialogFragment(R.layout.dialog_preload) {

    /**
     * Resolved lazily through Koin on first access, which is inside loadData.
     */
    private val repo by inject<ContentRepository>()

    private suspend fun loadData() {
        try {
            // Items without a "storyId" argument are chat attachments
            val isStory = arguments?.containsKey("storyId") != false
            val item = if (isStory) {
                // The result may be null. A null item or content matches none of the is-branches,
                // so it falls through to the else branch.
                repo.getPost(storyId, itemId)
            } else {
                repo.getAttachment(chatId, itemId)
            }
            // Defaults to false when the key is absent, but both factories always set it.
            val showOptionsBar = arguments?.getBoolean("show_options_bar") ?: false
            // Each branch yields a NavDirections or null. A branch that must stop early toasts,
            // dismisses and returns, which skips the navigation below.
            val nestedDirection = when (val content = item?.post?.content) {
                is PostTableContent.Article -> if (isStory) {
                    openArticle(storyId, itemId, title, showOptionsBar, content)
                } else {
                    DetailDirections.openAttachmentArticle(chatId, itemId, title, showOptionsBar)
                }
                is PostTableContent.Social -> if (isStory) {
                    DetailDirections.openSocial(storyId, itemId, title, showOptionsBar)
                } else {
                    DetailDirections.openAttachmentSocial(chatId, itemId, title, showOptionsBar)
                }
                is PostTableContent.Gallery -> if (fullscreen) {
                    if (isStory) {
                        DetailDirections.openGallery(storyId, itemId, title, showOptionsBar)
                    } else {
                        DetailDirections.openAttachmentGallery(chatId, itemId, title, showOptionsBar)
                    }
                } else {
                    if (isStory) {
                        DetailDirections.openImage(storyId, itemId, title, showOptionsBar)
                    } else {
                        DetailDirections.openAttachmentImage(chatId, itemId, title, showOptionsBar)
                    }
                }
                is PostTableContent.Video -> if (fullscreen) {
                    // Launches the player directly and yields null. A missing video url becomes an
                    // empty string, and the thumbnail may stay null.
                    VideoPlayerActivity.launch(
                        requireContext(),
                        VideoSource(content.video?.url.orEmpty(), content.video?.thumb)
                    )
                    null
                } else {
                    if (isStory) {
                        DetailDirections.openVideo(storyId, itemId, title, showOptionsBar)
                    } else {
                        DetailDirections.openAttachmentVideo(chatId, itemId, title, showOptionsBar)
                    }
                }
                is PostTableContent.Audio -> if (isStory) {
                    DetailDirections.openAudio(storyId, itemId, title, showOptionsBar)
                } else {
                    DetailDirections.openAttachmentAudio(chatId, itemId, title, showOptionsBar)
                }
                is PostTableContent.Text -> if (isStory) {
                    DetailDirections.openText(storyId, itemId, title, showOptionsBar)
                } else {
                    DetailDirections.openAttachmentText(chatId, itemId, title, showOptionsBar)
                }
                is PostTableContent.Pdf -> if (isStory) {
                    DetailDirections.openPdfDetails(storyId, itemId, title, showOptionsBar)
                } else {
                    // PDF attachments from chats have no screen here, so the user gets a "not
                    // available" toast.
                    toast(R.string.error_content_is_not_available)
                    dismiss()
                    return
                }
                is PostTableContent.Thread -> {
                    if (isStory) {
                        DetailDirections.openComments(
                            item!!.post.channel,
                            item.post.story.id,
                            item.post.id,
                            content.title ?: ""
                        )
                    } else {
                        toast(R.string.error_content_is_not_available)
                        dismiss()
                        return
                    }
                }
                else -> {
                    toast(R.string.error_content_is_not_available)
                    dismiss()
                    return
                }
            }
            // A null direction means the content was already opened outside DetailActivity, but
            // the dialog is still dismissed.
            nestedDirection?.let {
                DetailActivity.open(requireActivity(), it)
            }
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                requireContext(),
                getString(R.string.failed_to_load_item),
                Toast.LENGTH_SHORT
            ).show()
            dismiss()
        }
    }

    // Zoom and Discord links are opened outside the app
    private fun openArticle(
        storyId: Long,
        itemId: Long,
        title: String,
        showOptionsBar: Boolean,
        article: PostTableContent.Article,
    ): NavDirections? {
        // The checks run in order. Zoom and Discord urls open in a web page and return null. A PDF
        // url opens the PDF viewer, which gets only the title and url. Any other url opens the
        // in-app article screen.
        return if (LinkHelper.isZoom(article.url)) {
            requireContext().getIntents().openWebPage(article.url)
            null
        } else if (LinkHelper.isDiscord(article.url)) {
            requireContext().getIntents().openWebPage(article.url)
            null
        } else if (LinkHelper.isPdf(article.url)) {
            DetailDirections.openPdf(title, article.url)
        } else {
            DetailDirections.openArticle(storyId, itemId, title, showOptionsBar)
        }
    }

    override fun getTheme(): Int {
        // Full-screen transparent style, so only the dialog's own layout shows over the caller.
        return R.style.FullScreenTransparentDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view lifecycle scope, so loading is cancelled if the view is destroyed
        // before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            loadData()
        }
    }

    companion object {

        /**
         * Each getter reads the arguments on every access and throws if there are none. getLong
         * returns 0 for a missing key, so storyId reads 0 for an attachment. No factory sets
         * showBottomBar, so it always reads false.
         */
        val PreloadDialog.storyId: Long get() = arguments!!.getLong("storyId")
        val PreloadDialog.chatId: Long get() = arguments!!.getLong("chatId")
        val PreloadDialog.itemId: Long get() = arguments!!.getLong("itemId")
        val PreloadDialog.title: String get() = arguments!!.getString("title")!!
        val PreloadDialog.fullscreen: Boolean get() =
            arguments!!.getBoolean("fullscreen", false)
        val PreloadDialog.showBottomBar: Boolean get() =
            arguments!!.getBoolean("showBottomBar", false)

        fun loadItem(
            context: FragmentActivity,
            storyId: Long,
            itemId: Long,
            title: String,
            showOptionsBar: Boolean = true,
        ) {
            PreloadDialog().apply {
                // The user cannot close the dialog with back or an outside tap. Only loadData
                // dismisses it.
                isCancelable = false
                // The presence of the storyId key is what loadData uses to treat this item as a
                // story.
                arguments = bundleOf(
                    "storyId" to storyId,
                    "itemId" to itemId,
                    "title" to title,
                    "show_options_bar" to showOptionsBar
                )
            }.show(context.supportFragmentManager, "PreloadDialog")
        }

        fun loadAttachment(
            context: FragmentActivity,
            chatId: Long,
            itemId: Long,
            title: String,
            fullscreen: Boolean,
        ) {
            PreloadDialog().apply {
                isCancelable = false
                // No storyId key is added, so loadData takes the attachment path, and the options
                // bar is always turned off.
                arguments = bundleOf(
                    "chatId" to chatId,
                    "itemId" to itemId,
                    "title" to title,
                    "fullscreen" to fullscreen,
                    "show_options_bar" to false,
                )
            }.show(context.supportFragmentManager, "PreloadDialog")
        }

    }
}
