/*
 * One Robolectric test drives the editor through a text, an image and a link draft against a stub
 * server whose state it both seeds and later inspects. Each round clicks a feed add button, fills
 * the compound fields of the dialog that opens, publishes to the story titled "Updates", then
 * checks the stored post and the feed's texts. Each round first waits for the previous editor
 * dialog to go, so only one DraftEditDialog is open when `dialog<DraftEditDialog>()` is read. The
 * last round recreates the activity while an editor and its targets dialog are open.
 */
package io.brasarel.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.ui.sharing.DraftEditDialog
import io.brasarel.app.ui.sharing.DraftTargetsDialog
import io.brasarel.app.v2.presentation.ui.main.MainFragment
import io.kit.media_picker.MediaPickerDialog
import org.junit.Assert.assertArrayEquals
import io.brasarel.app.ui.sharing.DraftUrlDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

// An editor writes a text post, an image post and a link (read from the linked page) from the feed's add buttons, picks their story and publishes them.
@RunWith(RobolectricTestRunner::class)
class DraftPublishTest : AppHost() {

    @Test
    fun aTextAnImageAndALinkDraftPublishedToAStoryReachTheServerAndTheFeed() {
        // Only the second element of the returned pair is kept: the channel whose id holds the
        // story below.
        val channel = userOfChannel("editor@example.com", "Ed", channelName = "Staff", role = "editor").second
        val story = server.state.addStory(channel.id, "Updates")
        // An existing post gives the feed something to show, so the next wait can tell that the
        // feed has loaded before any add button is pressed.
        server.state.addPost(story.id, headline = "Earlier news", text = "Something happened")
        val activity = launchSignedIn("editor@example.com", "secret")
        settle { activity.shownTexts().contains("Earlier news") }

        activity.findViewById<View>(R.id.add_text_draft_button).performClick()
        settle { activity.dialog<DraftEditDialog>() != null }
        val editor = activity.dialog<DraftEditDialog>()!!.requireView()
        // These checks cover the editor's own controls: its labels, a cancel icon with a drawable,
        // and a share target laid out with a non-zero height.
        assertTrue(editor.shownTexts().containsAll(listOf(activity.getString(R.string.label_share_to), activity.getString(R.string.action_publish))))
        assertNotNull(editor.findViewById<ImageView>(R.id.draft_edit_cancel).drawable)
        assertTrue(editor.findViewById<View>(R.id.draft_share_target).height > 0)
        // Each field is a wrapper around an EditText with the shared id richtextEditText, so the
        // inner view must be looked up. The comment field becomes the post's headline and the text
        // field becomes fields["text"], as the lookups below show.
        editor.findViewById<View>(R.id.draft_text_comment).findViewById<EditText>(R.id.richtextEditText).setText("Office move")
        editor.findViewById<View>(R.id.draft_text_text).findViewById<EditText>(R.id.richtextEditText).setText("We move to the new building on Monday.")
        // The story is named by its title, the one added at the start of the test.
        activity.publishDraftTo("Updates")
        settle { server.state.posts.values.any { it.headline == "Office move" } }
        // `single` also fails if publishing stored the post twice.
        val post = server.state.posts.values.single { it.headline == "Office move" }
        assertEquals(story.id, post.storyId)
        assertEquals("We move to the new building on Monday.", post.fields["text"])
        assertTrue(post.published)
        settle { activity.shownTexts().contains("Office move") }
        assertTrue(activity.shownTexts().contains("Office move"))

        // An image post: the picture comes from the gallery, another app, whose answer Android hands back to the activity.
        settle { activity.dialog<DraftEditDialog>() == null }
        // Storage permissions are granted before the media flow opens the picker and reads the
        // picked file.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.findViewById<View>(R.id.add_media_draft_button).performClick()
        settle { activity.dialog<DraftEditDialog>() != null }
        val media = activity.dialog<DraftEditDialog>()!!.requireView()
        // The image slot of the media content opens a MediaPickerDialog, which `gallery()`
        // searches.
        media.findViewById<View>(R.id.draft_media_content).findViewById<View>(R.id.mediaselect_image).performClick()
        // Returns the picker row whose shown texts include the gallery label. It yields null until
        // both the dialog and that row exist, which is why the next line waits for it.
        fun gallery(): View? = activity.dialog<MediaPickerDialog>()?.requireView()?.findViewById<RecyclerView>(R.id.actions)
            ?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { activity.getString(R.string.media_picker_action_gallery) in it.shownTexts() } }
        settle { gallery() != null }
        gallery()!!.performClick()
        // Robolectric records the started activity instead of running it, so its intent is taken
        // here and answered below.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        // The bytes are kept so the upload can be compared with what the server stores.
        val bytes = png()
        val photo = File(activity.cacheDir, "harbour.png").apply { writeBytes(bytes) }
        // The result is paired with the recorded pick intent and carries the cached file's Uri, as
        // a gallery reply would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        settle { activity.dialog<MediaPickerDialog>() == null }
        // Here the comment becomes the headline and the caption becomes fields["title"].
        media.findViewById<View>(R.id.draft_media_comment).findViewById<EditText>(R.id.richtextEditText).setText("The harbour at dawn")
        media.findViewById<View>(R.id.draft_media_caption).findViewById<EditText>(R.id.richtextEditText).setText("Boats leaving before sunrise")
        activity.publishDraftTo("Updates")
        settle { server.state.posts.values.any { it.storyId == story.id && it.type == "image" } }
        val image = server.state.posts.values.single { it.storyId == story.id && it.type == "image" }
        assertEquals("The harbour at dawn", image.headline)
        assertEquals("Boats leaving before sunrise", image.fields["title"])
        // fields["image"] holds a media id keyed into server.state.media. The stored bytes must
        // match the picked file exactly.
        assertArrayEquals(bytes, server.state.media[image.fields["image"] as Long]!!.bytes)

        settle { activity.dialog<DraftEditDialog>() == null }
        // A link draft: the server reads the linked page (an upload it serves) for its title, text, image and site.
        val picture = server.state.addMedia(png(), "image/png", 40, 30)
        // The page has both a `<title>` and an og:title, and the assertions below expect the
        // og:title, with `&amp;` decoded to `&`. og:image is a relative path, "/media/<id>".
        val page = server.state.addMedia(("<html><head><title>Harbour news</title>" +
            "<meta property=\"og:title\" content=\"Harbour open day &amp; boat tours\">" +
            "<meta name=\"description\" content=\"Tours leave every hour from the east pier.\">" +
            "<meta property=\"og:image\" content=\"/media/${picture.id}\"><meta property=\"og:site_name\" content=\"Harbour Office\">" +
            "</head><body><p>Open day</p></body></html>").toByteArray(), "text/html; charset=utf-8")
        val url = "${server.url}/media/${page.id}"
        activity.findViewById<View>(R.id.add_article_draft_button).performClick()
        settle { activity.dialog<DraftUrlDialog>() != null }
        val ask = activity.dialog<DraftUrlDialog>()!!.requireView()
        ask.findViewById<View>(R.id.draft_url_url).findViewById<EditText>(R.id.richtextEditText).setText(url)
        // Processing the URL replaces the URL dialog with an editor prefilled from the page.
        ask.findViewById<View>(R.id.draft_url_process).performClick()
        settle { activity.dialog<DraftEditDialog>() != null }
        val link = activity.dialog<DraftEditDialog>()!!.requireView()
        // Reads the current text of one of the link editor's compound fields.
        fun field(id: Int) = link.findViewById<View>(id).findViewById<EditText>(R.id.richtextEditText).text.toString()
        assertEquals("Harbour open day & boat tours", field(R.id.draft_article_title))
        assertEquals("Tours leave every hour from the east pier.", field(R.id.draft_article_description))
        // og:site_name fills the source field.
        assertEquals("Harbour Office", field(R.id.draft_article_source))
        // A title cleared while editing shows that it is required, not its character count.
        val title = link.findViewById<View>(R.id.draft_article_title)
        title.findViewById<EditText>(R.id.richtextEditText).setText("")
        // This is checked right after the text changes, with no wait in between, so the error must
        // already be set when setText returns.
        assertEquals(activity.getString(R.string.validation_error_required), title.findViewById<TextView>(R.id.richtextError).text.toString())
        // The title is restored, because the publish below must go through.
        title.findViewById<EditText>(R.id.richtextEditText).setText("Harbour open day & boat tours")
        activity.publishDraftTo("Updates")
        settle { server.state.posts.values.any { it.storyId == story.id && it.type == "article" } }
        val article = server.state.posts.values.single { it.storyId == story.id && it.type == "article" }
        // The post keeps the URL as entered, and the page's description is stored as "abstract".
        assertEquals(url, article.fields["url"])
        assertEquals("Harbour open day & boat tours", article.fields["title"])
        assertEquals("Tours leave every hour from the east pier.", article.fields["abstract"])
        // The relative og:image path from the page comes back resolved against the server's base
        // URL.
        assertEquals("${server.url}/media/${picture.id}", article.fields["image"])
        settle { activity.shownTexts().contains("Harbour open day & boat tours") }
        assertTrue(activity.shownTexts().contains("Harbour open day & boat tours"))

        // Turned with an editor and its targets open, the screen comes back without them: the draft lived only in the
        // editor shown.
        settle { activity.dialog<DraftEditDialog>() == null }
        activity.findViewById<View>(R.id.add_text_draft_button).performClick()
        settle { activity.dialog<DraftEditDialog>() != null }
        // Tapping the share target opens the targets dialog over the editor, so both are open when
        // the activity is recreated.
        activity.dialog<DraftEditDialog>()!!.requireView().findViewById<View>(R.id.draft_share_target).performClick()
        settle { activity.dialog<DraftTargetsDialog>() != null }
        // `recreate()` returns a new activity instance, and every check after it reads that
        // instance.
        val turned = recreate()
        // Looks in the new activity's fragment manager for either draft dialog.
        fun drafting() = turned.supportFragmentManager.fragments.any { it is DraftEditDialog || it is DraftTargetsDialog }
        settle { turned.screen() is MainFragment && !drafting() }
        assertTrue(turned.screen() is MainFragment)
        assertFalse(drafting())
    }
}
