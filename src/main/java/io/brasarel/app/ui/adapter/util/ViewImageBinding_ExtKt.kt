package io.brasarel.app.ui.adapter.util

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import io.brasarel.app.databinding.ViewImageBinding
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.app.v2.utils.loadImage
import io.brasarel.sdk.data.db.tables.PostTableMedia

@SuppressLint("SetTextI18n")
fun ViewImageBinding.setGallery(list: List<PostTableMedia.Image>) {
    // An empty list leaves every view untouched.
    val first = list.firstOrNull() ?: return
    gallery.loadImage { url = first.url }
    gallery.dimensionRatio(first.width, first.height)
    galleryCopyright.text = "©${first.holder}"
    galleryCopyright.isVisible = first.holder.isNotBlank()
    // With three images the label reads 1/3; with one image, the label and its shadow are hidden.
    galleryCountLabel.text = "1/${list.size}"
    galleryCountLabel.isVisible = list.size > 1
    galleryCountShadow.isVisible = list.size > 1
}
