/*
 * Checks that toSpec describes a Uri by the MIME type of its file extension, and that findUrl
 * picks the first web address in a string.
 */
package io.kit.base.extentions

import android.net.Uri
import android.webkit.MimeTypeMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UriExtTest {

    @Test
    fun toSpecTellsVideoFromOtherMedia() {
        val context = RuntimeEnvironment.getApplication()
        // The extension-to-MIME mappings are added to the shadow MimeTypeMap, so toSpec can find a
        // type for each file name.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")

        val video = Uri.parse("file:///sdcard/clip.mp4").toSpec(context)
        val image = Uri.parse("file:///sdcard/photo.jpg").toSpec(context)

        // A video MIME type gives a VideoUri. shortMime is the part before the slash, so
        // image/jpeg gives image.
        assertTrue(video is VideoUri)
        assertEquals("video", video.shortMime)
        assertFalse(image is VideoUri)
        assertEquals("image/jpeg", image.mime)
        assertEquals("image", image.shortMime)
    }

    @Test
    fun findUrlReturnsTheFirstAddressOrNull() {
        // Only the first address is returned; the www address later in the string is ignored.
        assertEquals("https://example.com/a", "read https://example.com/a and www.b.org".findUrl())
        assertNull("no links here".findUrl())
    }
}
