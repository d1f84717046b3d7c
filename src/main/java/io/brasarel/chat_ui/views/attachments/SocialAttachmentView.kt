/*
 * Shows a linked post as a preview image, source, title and short text, with a progress bar shown
 * while no attachment is available yet. The init block inflates the layout through the base class
 * and then looks up the child views. setAttachment switches between the loading state and the
 * filled state.
 */
package io.brasarel.chat_ui.views.attachments

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import io.kit.base.extentions.visible
import io.kit.base.glide.loadImage
import io.brasarel.chat_ui.R
import io.brasarel.sdk.messaging.db.tables.TableAttachment

class SocialAttachmentView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0
) : MessageAttachmentView(context, set, defStyleAttr) {

    // Must be initialized before init() inflates the layout
    override val resId = R.layout.include_message_post_article

    private val mPreviewImage: ImageView
    private val mSourceText: TextView
    private val mTitleText: TextView
    private val mShortText: TextView
    private val mLoadingProgress: ProgressBar

    init {
        // Inflation must come first, or the lookups below would find no child views.
        init()

        mPreviewImage = findViewById(R.id.imPostPreview)
        mSourceText = findViewById(R.id.tvPostSource)
        mTitleText = findViewById(R.id.tvPostTitle)
        mShortText = findViewById(R.id.tvPostText)
        mLoadingProgress = findViewById(R.id.loadingProgress)
    }

    override fun setAttachment(attachment: TableAttachment?) {
        // A null attachment is treated as still loading, so only the progress bar is visible and
        // the content views are hidden.
        if (attachment == null) {
            mLoadingProgress.visible(true)

            mPreviewImage.visible(false)
            mSourceText.visible(false)
            mTitleText.visible(false)
            mShortText.visible(false)

        } else {
            mLoadingProgress.visible(false)

            mPreviewImage.visible(true)
            mSourceText.visible(true)
            mTitleText.visible(true)
            mShortText.visible(true)

            // A missing image URL is passed on as null to loadImage.
            mPreviewImage.loadImage(attachment.image?.url, true)
            mSourceText.text = attachment.source
            mTitleText.text = attachment.title
            mShortText.text = attachment.text
        }
    }
}
