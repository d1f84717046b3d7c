/*
 * A picker tile that previews a chosen image, video or audio cover and switches between empty,
 * filled and error looks. Every state change goes through updateUI, which sets visibility, icon,
 * message and color, and rebinds the click handlers. After that, the image area selects only when
 * the tile is empty or in error, and the delete icon works only when it is filled. The preview
 * setters load their source through Glide and mark the tile filled, while a null source, like
 * clear(), returns it to empty.
 */
package io.brasarel.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.kit.base.extentions.use
import io.brasarel.app.R
import io.brasarel.app.utils.android.getAudioEmbededImage
import java.io.File

class MediaSelectorView @JvmOverloads constructor(ctx: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyle: Int = 0)
                : ConstraintLayout(ctx, attrs, defStyle) {

    /**
     * This block sits above the view properties so the layout is inflated before their
     * findViewById initializers run; below them, those lookups would find no views.
     */
    init {
        View.inflate(context, R.layout.view_select_media, this)
    }
    enum class State { Empty, Filled, Error }

    private val mTitle: TextView = findViewById(R.id.mediaselect_title)
    private val mImage: ImageView = findViewById(R.id.mediaselect_image)
    private val mEmptyIcon: ImageView = findViewById(R.id.mediaselect_frame_empty_icon)
    private val mEmptyTitle: TextView = findViewById(R.id.mediaselect_frame_empty_text)
    private val mDelete: ImageView = findViewById(R.id.mediaselect_delete_icon)
    private var state: State = State.Empty
    /**
     * These messages come from the attributes, and updateUI copies the one that matches the state
     * into mEmptyTitle.
     */
    private var mEmptyTitleText : String? = null
    private var mErroTitleText : String? = null


    init {
        mImage.clipToOutline = true
        attrs?.use(context, R.styleable.MediaSelectorView) {
            mTitle.text = getString(R.styleable.MediaSelectorView_selector_title)
            mEmptyTitleText = getString(R.styleable.MediaSelectorView_selector_empty)
            mErroTitleText = getString(R.styleable.MediaSelectorView_selector_error)
            mEmptyTitle.text = mEmptyTitleText
        }
        updateUI()
    }

    private fun updateUI() {
        when(state) {
            State.Empty -> {
                mEmptyIcon.visibility = View.VISIBLE
                mEmptyTitle.visibility = View.VISIBLE
                mDelete.visibility = View.GONE
                mEmptyIcon.setImageResource(R.drawable.ic_select_file)
                mEmptyTitle.text = mEmptyTitleText
                mEmptyTitle.setTextColor(0xff2e2e2e.toInt())
            }
            State.Filled -> {
                mEmptyIcon.visibility = View.GONE
                mEmptyTitle.visibility = View.GONE
                mDelete.visibility = View.VISIBLE
            }
            State.Error -> {
                mEmptyIcon.visibility = View.VISIBLE
                mEmptyTitle.visibility = View.VISIBLE
                mDelete.visibility = View.GONE
                mEmptyIcon.setImageResource(R.drawable.ic_select_error)
                mEmptyTitle.text = mErroTitleText
                mEmptyTitle.setTextColor(0xffb12222.toInt())
            }
        }
        // When the state does not match, null is passed, which removes the listener. The wrappers
        // read onDeleteClickListener and onSelectClickListener only at tap time, so those can be
        // assigned after this runs.
        mDelete.setOnClickListener(takeIf { state==State.Filled }?.let { View.OnClickListener { onDeleteClickListener?.invoke() } })
        mImage.setOnClickListener(takeIf { state==State.Empty || state==State.Error }?.let { View.OnClickListener { onSelectClickListener?.invoke() } })
    }

    fun setImagePreview(imgSrc: String?) {
        if (imgSrc == null) {
            clear()
        }
        else {
            Glide.with(mImage)
                    .load(imgSrc)
                    .apply(RequestOptions().centerCrop())
                    .into(mImage)
            state = State.Filled
            updateUI()
        }
    }

    fun setImagePreview(videoSrc: File?) {
        if (videoSrc == null) {
            clear()
        }
        else {
            Glide.with(mImage)
                    .load(videoSrc)
                    .apply(RequestOptions().centerCrop())
                    .into(mImage)
            state = State.Filled
            updateUI()
        }
    }

    fun setAudioPreview(src: File?) {
        if (src == null) {
            clear()
        }
        else {
            // The placeholder request is passed as a thumbnail, so the audio track drawable shows
            // while the embedded cover loads.
            val placeholder = Glide.with(mImage).load(R.drawable.placeholder_audio_track)
            Glide.with(mImage)
                    .load(src.getAudioEmbededImage(context))
                    .thumbnail(placeholder)
                    .apply(RequestOptions().centerCrop())
                    .into(mImage)
            state = State.Filled
            updateUI()
        }
    }

    fun setVideoPreview(videoSrc: File?) {
        if (videoSrc == null) {
            clear()
        }
        else {
            // This uses the same Glide load as the File image preview, and the video file is
            // handed to Glide as is.
            Glide.with(mImage)
                    .load(videoSrc)
                    .apply(RequestOptions().centerCrop())
                    .into(mImage)
            state = State.Filled
            updateUI()
        }
    }

    /**
     * errorMessage is a string resource id; its text replaces the attribute error message for this
     * Error state and any later one.
     */
    fun setError(errorMessage: Int) {
        mErroTitleText = this.resources.getString(errorMessage)
        state = State.Error
        updateUI()
    }

    fun clear() {
        // Clearing the bitmap drops the previous preview before the empty look is restored.
        mImage.setImageBitmap(null)
        state = State.Empty
        updateUI()
    }

    var onSelectClickListener : (() -> Unit)? = null
    var onDeleteClickListener : (() -> Unit)? = null

}
