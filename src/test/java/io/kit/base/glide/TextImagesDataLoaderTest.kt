/*
 * Checks that registerTextImages adds TextImagesDataLoader to Glide's registry for textImage
 * models only, and that calling it twice leaves one loader.
 */
package io.kit.base.glide

import com.bumptech.glide.Glide
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextImagesDataLoaderTest {

    @Test
    fun textImageUrlsResolveToTheTextLoaderOnceRegistered() {
        val context = RuntimeEnvironment.getApplication()
        context.registerTextImages()
        context.registerTextImages()

        val registry = Glide.get(context).registry
        val loaders = registry.getModelLoaders(textImage("Ann Lee"))
        // Exactly one matching loader after two calls shows the repeated registration adds
        // nothing.
        assertTrue(loaders.count { it is TextImagesDataLoader } == 1)
        // A plain image URL string gets no text loader.
        assertFalse(registry.getModelLoaders("https://example.com/a.png").any { it is TextImagesDataLoader })
    }
}
