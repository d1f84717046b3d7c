package io.kit.base.glide

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoader.LoadData
import com.bumptech.glide.signature.ObjectKey

import java.io.InputStream

/**
 * Loads the text images made by TextImage.makeUrl: the text is drawn at the requested size.
 */
class TextImagesDataLoader : ModelLoader<String, InputStream> {

    /**
     * Models that start with makeUrl's output for empty text are taken.
     */
    override fun handles(model: String): Boolean = model.startsWith(TextImage.makeUrl(""))

    override fun buildLoadData(model: String, width: Int, height: Int, options: Options): LoadData<InputStream> =
        LoadData(ObjectKey(model), TextImageFetcher(model, width, height))
}

@Volatile
private var registeredIn: Glide? = null

/**
 * No @GlideModule is generated in this build, so the text image loader is added to Glide's
 * registry at run time; repeated calls do nothing.
 */
fun Context.registerTextImages() {
    val glide = Glide.get(this)
    // A new Glide instance is registered again; otherwise no lock is taken.
    if (registeredIn === glide) return
    synchronized(TextImagesDataLoader::class.java) {
        // Re-checked under the lock, so two threads never both prepend.
        if (registeredIn === glide) return
        // Prepended so it runs before Glide's own String loaders.
        glide.registry.prepend(String::class.java, InputStream::class.java, TextImagesModelLoaderFactory())
        registeredIn = glide
    }
}
