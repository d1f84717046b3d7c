/*
 * Takes a file loaded by Glide and, on the view's handler, shows it in the ScalingImageView as a
 * URI image source; clears and failures are ignored.
 */
package io.brasarel.app.views

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import java.io.File

class ScalingImageViewTarget(view: ScalingImageView) : CustomViewTarget<ScalingImageView, File>(view) {
    override fun onResourceCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {}

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        // If the view is not attached and has no handler, the safe call skips the post and no
        // image is set.
        view.handler?.post {
            view?.setImage(ImageSource.uri(resource.absolutePath))
        }
    }

}
