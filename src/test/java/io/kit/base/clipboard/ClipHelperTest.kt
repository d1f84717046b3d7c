/*
 * Checks that cliphelper saves plain text and reads it back: get gives null when nothing is saved,
 * and saved text comes back with no HTML text.
 */
package io.kit.base.clipboard

import io.kit.base.extentions.clipboardManager
import io.kit.base.extentions.lastClipboardText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClipHelperTest {

    @Test
    fun savedTextCanBePastedBack() {
        val context = RuntimeEnvironment.getApplication()
        assertNull(context.cliphelper().get())

        context.cliphelper().save("code 123456")

        val clip = context.cliphelper().get()
        assertEquals("code 123456", clip?.text?.toString())
        assertNull(clip?.htmlText)
        // The same text is visible through ClipboardManager, so save writes to the system
        // clipboard.
        assertEquals("code 123456", context.clipboardManager().lastClipboardText())
    }
}
