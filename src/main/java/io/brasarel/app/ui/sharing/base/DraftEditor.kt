/*
 * Base for editors that show one kind of draft inside a container view. attach inflates the layout
 * from getResId, replaces the container's children with it and hands the view to onViewCreated.
 * setDraft then stores the draft and calls bindDraft to fill the views, so attach must come first.
 * Media picking is delegated to SelectMediaCallback, and subclasses receive the outcome through
 * onMediaSelected or onMediaError, matched by the request code they passed.
 */
package io.brasarel.app.ui.sharing.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.brasarel.sdk.sharing.drafts.Draft

import java.io.File

abstract class DraftEditor<R : Draft>(protected val selectMediaCallback: SelectMediaCallback?) {

    interface SelectMediaCallback {
        fun selectMedia(requestCode: Int, mediaType: MediaType)
    }

    /**
     * type is a wildcard MIME type, mimeTypes lists the accepted concrete types, and ext is a
     * short label for the kind of media.
     */
    enum class MediaType(val type: String, val mimeTypes: Array<String>, val ext: String) {
        ImageSelect(
            type = "image/*",
            mimeTypes = arrayOf(
                "image/jpeg",
                "image/gif",
                "image/png"
            ),
            ext = "image"
        ),
        VideoSelect(
            type = "video/*",
            mimeTypes = arrayOf(
                "video/mpeg",
                "video/mp4"
            ),
            ext = "video"
        ),
        AudioSelect(
            type = "audio/*",
            mimeTypes = arrayOf(
                "audio/mp4",
                "audio/mpeg",
                "audio/aac",
                "audio/vnd.wave"
            ),
            ext = "audio"
        ),
        MediaSelect(
            type = "",
            mimeTypes = arrayOf(),
            ext = "file"
        )
    }

    private lateinit var draft: R
    private lateinit var view: View

    abstract fun getResId(): Int

    abstract fun onViewCreated(view: View)

    abstract fun onMediaSelected(requestCode: Int, mediaType: MediaType, file: File)

    abstract fun onMediaError(requestCode: Int, mediaType: MediaType, errorCode: Int)

    abstract fun bindDraft(draft: R)

    abstract fun validateDraft(): Boolean

    fun attach(container: ViewGroup) {
        view = LayoutInflater.from(container.context).inflate(
            getResId(),
            container,
            false
        )

        container.removeAllViews()
        container.addView(view)

        onViewCreated(view)
    }

    fun setDraft(draft: R) {
        this.draft = draft
        bindDraft(draft)
    }

    /**
     * Throws if called before attach, since view is lateinit.
     */
    protected fun getContext(): Context {
        return view.context
    }

    /**
     * Throws if called before setDraft; subclasses may override this to merge in what their views
     * currently hold.
     */
    open fun getDraft(): R {
        return draft
    }
}
