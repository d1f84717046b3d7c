/*
 * Opens one of several detail screens inside a single host activity, chosen by a numeric id
 * carried in the launch intent. Callers build a NavDirections through DetailDirections. Its action
 * id is an ordinal of the private Direction enum, and its arguments are a fragment argument
 * bundle; open() copies both into an Intent. On creation the activity turns that id back into an
 * enum entry, creates the matching fragment and hands it the whole extras bundle as arguments. The
 * enum order is therefore the contract that ties the builders to onCreate.
 */
package io.brasarel.app.v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import io.brasarel.app.R
import io.brasarel.app.common.AppActivity
import io.brasarel.app.ui.story.StoryFragment
import io.brasarel.app.ui.story.StoryFragmentArgs
import io.brasarel.app.v2.presentation.ui.comments.CommentsFragment
import io.brasarel.app.v2.presentation.ui.comments.CommentsFragmentArgs
import io.brasarel.app.v2.presentation.ui.pdf.PdfViewerFragment
import io.brasarel.app.v2.presentation.ui.pdf.PdfViewerFragmentArgs
import io.brasarel.app.v2.presentation.ui.previews.article.ArticleDetailFragment
import io.brasarel.app.v2.presentation.ui.previews.article.ArticleDetailFragmentArgs
import io.brasarel.app.v2.presentation.ui.previews.audio.AudioDetailFragment
import io.brasarel.app.v2.presentation.ui.previews.audio.AudioDetailFragmentArgs
import io.brasarel.app.v2.presentation.ui.previews.image.ImageDetailFragment
import io.brasarel.app.v2.presentation.ui.previews.image.ImageDetailFragmentArgs
import io.brasarel.app.v2.presentation.ui.previews.pdf.PdfDetailFragment
import io.brasarel.app.v2.presentation.ui.previews.pdf.PdfDetailFragmentArgs
import io.brasarel.app.v2.presentation.ui.previews.social.SocialDetailFragment
import io.brasarel.app.v2.presentation.ui.previews.social.SocialDetailFragmentArgs
import io.brasarel.app.v2.presentation.ui.previews.text.TextDetailFragment
import io.brasarel.app.v2.presentation.ui.previews.text.TextDetailFragmentArgs
import io.brasarel.app.v2.presentation.ui.previews.video.VideoDetailFragment
import io.brasarel.app.v2.presentation.ui.previews.video.VideoDetailFragmentArgs
import io.brasarel.app.v2.ui.previews.gallery.GalleryViewer
import io.brasarel.app.v2.ui.previews.gallery.GalleryViewerArgs

class DetailActivity : AppActivity(R.layout.activity_details) {

    companion object {

        /**
         * Copies the direction's argument bundle into the intent extras and stores its action id
         * under direction_id. With a request code the activity is started for a result, otherwise
         * it is started plainly. The let block returns Unit, which is non-null, so the elvis
         * branch runs only when requestCode is null.
         */
        fun open(context: Activity, direction: NavDirections, requestCode: Int? = null) {
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtras(direction.arguments)
            intent.putExtra("direction_id", direction.actionId)
            requestCode?.let {
                context.startActivityForResult(intent, requestCode)
            } ?: context.startActivity(intent)
        }

        /**
         * Works like the Activity overload, but the context comes from requireContext(), so the
         * fragment must be attached, and any result goes back through the fragment's own
         * startActivityForResult path.
         */
        fun open(fragment: Fragment, direction: NavDirections, requestCode: Int? = null) {
            val intent = Intent(fragment.requireContext(), DetailActivity::class.java)
            intent.putExtras(direction.arguments)
            intent.putExtra("direction_id", direction.actionId)
            requestCode?.let {
                fragment.startActivityForResult(intent, requestCode)
            } ?: fragment.startActivity(intent)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The extra is used directly as an index into Direction.values(), so the intent must come
        // from open() with a direction built by DetailDirections. Without the extra, the default
        // of -1 is not a valid index and the lookup throws.
        val direction = Direction.values()[intent.getIntExtra("direction_id", -1)]
        // The when is an expression over every enum entry, so adding a Direction without a
        // matching branch here fails to compile.
        val fragment: Fragment = when (direction) {
            Direction.Text -> TextDetailFragment()
            Direction.Image -> ImageDetailFragment()
            Direction.Video -> VideoDetailFragment()
            Direction.Audio -> AudioDetailFragment()
            Direction.PdfDetails -> PdfDetailFragment()
            Direction.Article -> ArticleDetailFragment()
            Direction.Social -> SocialDetailFragment()
            Direction.Pdf -> PdfViewerFragment()
            Direction.Comments -> CommentsFragment()
            Direction.Story  -> StoryFragment()
            Direction.Gallery -> GalleryViewer()
        }
        // The fragment receives every extra, including direction_id, so the arguments it reads are
        // the bundle its Args class produced in DetailDirections.
        fragment.arguments = intent.extras
        // The fragment is only added on first creation; after recreation the fragment manager
        // keeps the restored fragment.
        if (bundle == null) supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commit()

    }

    /**
     * Entry ordinals are the ids passed through the intent. Reordering or inserting entries
     * changes which fragment a given id opens, so the builders and onCreate rely on the same
     * declaration order.
     */
    private enum class Direction {
        Text,
        Image,
        Video,
        Audio,
        Article,
        Social,
        PdfDetails,
        Pdf,
        Comments,
        Gallery,
        Story
    }

    /**
     * Each builder pairs a Direction ordinal with the toBundle() of the matching fragment's Args
     * class. Story-style builders put storyId in the first argument, -1 in the second and postId
     * in the third. Attachment-style builders put -1 first, the attachment id second and parentId
     * third, so one of the first two positions is always -1.
     */
    class DetailDirections {

        companion object {

            /**
             * Example: openText(5, 9, "News", false) yields action id Text.ordinal with
             * TextDetailFragmentArgs(5, -1, 9, "News", false).
             */
            fun openText(storyId: Long, postId: Long, screenTitle: String, ignoreFullscreen: Boolean): NavDirections =
                Direction(
                    DetailActivity.Direction.Text.ordinal,
                    TextDetailFragmentArgs(storyId, -1, postId, screenTitle, ignoreFullscreen).toBundle()
                )

            /**
             * Example: openAttachmentText(7, 9, "File", true) yields TextDetailFragmentArgs(-1, 7,
             * 9, "File", true); title and isPreview fill the same positions as screenTitle and
             * ignoreFullscreen in openText.
             */
            fun openAttachmentText(id: Long, parentId: Long, title: String, isPreview: Boolean): NavDirections =
                Direction(
                    DetailActivity.Direction.Text.ordinal,
                    TextDetailFragmentArgs(-1, id, parentId, title, isPreview).toBundle()
                )

            fun openImage(storyId: Long, postId: Long, screenTitle: String, ignoreFullscreen: Boolean): NavDirections =
                Direction(
                    DetailActivity.Direction.Image.ordinal,
                    ImageDetailFragmentArgs(storyId, -1, postId, screenTitle, ignoreFullscreen).toBundle()
                )

            fun openAttachmentImage(id: Long, parentId: Long, title: String, isPreview: Boolean): NavDirections =
                Direction(
                    DetailActivity.Direction.Image.ordinal,
                    ImageDetailFragmentArgs(-1, id, parentId, title, isPreview).toBundle()
                )

            fun openVideo(storyId: Long, postId: Long, screenTitle: String, ignoreFullscreen: Boolean): NavDirections =
                Direction(
                    DetailActivity.Direction.Video.ordinal,
                    VideoDetailFragmentArgs(storyId, -1, postId, screenTitle, ignoreFullscreen).toBundle()
                )

            fun openAttachmentVideo(id: Long, parentId: Long, title: String, isPreview: Boolean): NavDirections =
                Direction(
                    DetailActivity.Direction.Video.ordinal,
                    VideoDetailFragmentArgs(-1, id, parentId, title, isPreview).toBundle()
                )

            fun openAudio(storyId: Long, postId: Long, screenTitle: String, ignoreFullscreen: Boolean): NavDirections =
                Direction(
                    DetailActivity.Direction.Audio.ordinal,
                    AudioDetailFragmentArgs(storyId, -1, postId, screenTitle, ignoreFullscreen).toBundle()
                )

            fun openAttachmentAudio(id: Long, parentId: Long, title: String, isPreview: Boolean): NavDirections =
                Direction(
                    DetailActivity.Direction.Audio.ordinal,
                    AudioDetailFragmentArgs(-1, id, parentId, title, isPreview).toBundle()
                )

            fun openArticle(storyId: Long, postId: Long, screenTitle: String, ignoreFullscreen: Boolean): NavDirections =
                Direction(
                    DetailActivity.Direction.Article.ordinal,
                    ArticleDetailFragmentArgs(storyId, -1, postId, screenTitle, ignoreFullscreen).toBundle()
                )

            fun openAttachmentArticle(id: Long, parentId: Long, title: String, isPreview: Boolean): NavDirections =
                Direction(
                    DetailActivity.Direction.Article.ordinal,
                    ArticleDetailFragmentArgs(-1, id, parentId, title, isPreview).toBundle()
                )

            fun openGallery(storyId: Long, postId: Long, screenTitle: String, ignoreFullscreen: Boolean): NavDirections =
                Direction(
                    DetailActivity.Direction.Gallery.ordinal,
                    GalleryViewerArgs(storyId, -1, postId, screenTitle, ignoreFullscreen).toBundle()
                )

            fun openAttachmentGallery(
                id: Long,
                parentId: Long,
                title: String,
                isPreview: Boolean
            ): NavDirections =
                Direction(
                    DetailActivity.Direction.Gallery.ordinal,
                    GalleryViewerArgs(-1, id, parentId, title, isPreview).toBundle()
                )

            fun openSocial(storyId: Long, postId: Long, screenTitle: String, ignoreFullscreen: Boolean): NavDirections =
                Direction(
                    DetailActivity.Direction.Social.ordinal,
                    SocialDetailFragmentArgs(storyId, -1, postId, screenTitle, ignoreFullscreen).toBundle()
                )

            fun openAttachmentSocial(id: Long, parentId: Long, title: String, isPreview: Boolean): NavDirections =
                Direction(
                    DetailActivity.Direction.Social.ordinal,
                    SocialDetailFragmentArgs(-1, id, parentId, title, isPreview).toBundle()
                )

            fun openPdfDetails(storyId: Long, postId: Long, screenTitle: String, ignoreFullscreen: Boolean): NavDirections =
                Direction(
                    DetailActivity.Direction.PdfDetails.ordinal,
                    PdfDetailFragmentArgs(storyId, -1, postId, screenTitle, ignoreFullscreen).toBundle()
                )

            /**
             * Example: openComments(1, 2, 3, "Thread", isHighlighted = true) leaves commentId at
             * -1, so the highlight flag stored in the bundle is false; passing commentId = 42 as
             * well keeps it true.
             */
            fun openComments(
                id: Long,
                attachmentId: Long,
                parentId: Long,
                title: String,
                commentId: Long = -1L,
                isPreview: Boolean = false,
                isHighlighted: Boolean = false
            ): NavDirections = Direction(
                DetailActivity.Direction.Comments.ordinal,
                CommentsFragmentArgs(
                    id,
                    attachmentId,
                    parentId,
                    title,
                    commentId,
                    isPreview,
                    // highlighting only applies when a comment id is given
                    isHighlighted && commentId != -1L
                ).toBundle()
            )

            /**
             * Unlike the id-based builders, the PDF viewer takes only a title and the document
             * URL.
             */
            fun openPdf(screenTitle: String, pdfUrl: String): NavDirections =
                Direction(
                    DetailActivity.Direction.Pdf.ordinal,
                    PdfViewerFragmentArgs(screenTitle, pdfUrl).toBundle()
                )

            /**
             * Story arguments carry an id, its parent id and two titles, without the -1 position
             * used by the preview builders.
             */
            fun openStory(id: Long, parentId: Long, storyTitle: String, title: String): NavDirections =
                Direction(
                    DetailActivity.Direction.Story.ordinal,
                    StoryFragmentArgs(id, parentId, storyTitle, title).toBundle()
                )

            /**
             * Minimal NavDirections whose action id is a Direction ordinal rather than a
             * navigation graph action; open() reads both values. Its name shadows the enum inside
             * this companion, which is why the builders qualify the enum as
             * DetailActivity.Direction.
             */
            private class Direction(val id: Int, val args: Bundle) : NavDirections {
                override fun getActionId() = id

                override fun getArguments() = args
            }
        }
    }
}
