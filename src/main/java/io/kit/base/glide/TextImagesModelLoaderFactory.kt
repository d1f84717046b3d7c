/*
 * Tells Glide how to turn String models into InputStream data. Each build call returns a new
 * TextImagesDataLoader, and teardown has nothing to release.
 */
package io.kit.base.glide

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

import java.io.InputStream

class TextImagesModelLoaderFactory : ModelLoaderFactory<String, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
        return TextImagesDataLoader()
    }

    override fun teardown() = Unit
}
