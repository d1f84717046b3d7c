/*
 * Shows a quiz-result dialog built from a parcelable Configuration holding an image, a title, a
 * message and one primary action button. show() puts the configuration in the fragment arguments
 * and the callback in a field before showing, and setupUI reads that configuration once the view
 * exists. The button passes its action string to handleAction, which sends open-chat links through
 * query parsing into openChat and dismisses on anything else. Both dismiss and onCancel run the
 * completion callback.
 */
package io.brasarel.app.ui.quiz

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.google.gson.annotations.SerializedName
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.common.AppDialogFragment
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.sdk.pretty
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.v2.network.util.Json
import kotlinx.parcelize.Parcelize
import java.net.URLDecoder

@Suppress("extension_shadowed_by_member")
class QuizCompletePopup : AppDialogFragment(R.layout.dialog_complete_quiz_result, R.style.Dialog_QuizResult) {

    /**
     * Read once, on first use, from the "config" argument that show() sets; the !! throws if the
     * fragment was created without it.
     */
    private val config: Configuration by lazy {
        requireArguments().getParcelable<Configuration>("config")!!
    }

    /**
     * Defaults to a no-op and is set only by show(); it is a plain field, not part of the
     * arguments bundle.
     */
    private var complete: () -> Unit = {}

    private fun query(url: String): Map<String, String> {
        val query = url.substring(url.indexOf("?") + 1)

        return query.split("&")
            .map { it.split("=") }
            .filter { it.size == 2 && it[0].isNotEmpty() && it[1].isNotEmpty() }
            .map { it[0] to URLDecoder.decode(it[1], "utf-8") }
            .toMap()
    }

    private fun openChat(query: Map<String, String>) {
        // A missing or non-numeric id becomes null.
        val channelId = query["channelId"]?.toLongOrNull()
        val chatId = query["chatId"]?.toLongOrNull()

        // The toast shows only when both ids parse as Long; the dialog is dismissed either way.
        if (channelId != null && chatId != null) {
            toast("in development")
        }

        dismiss()

        mapOf("channelId" to channelId, "chatId" to chatId).pretty().printToLog("IAM")
    }

    private fun handleAction(action: String) {
        when {
            // Matched by prefix, so any query string may follow.
            action.startsWith("action://open-chat") -> openChat(query(action))
            else -> dismiss()
        }
    }

    private fun setupUI(view: View) {
        // A tap on the background dismisses.
        view.setOnClickListener { dismiss() }
        // The empty listener consumes taps inside the card so they do not reach the root's dismiss
        // listener.
        requireView().findViewById<CardView>(R.id.card).setOnClickListener { }
        requireView().findViewById<ImageView>(R.id.btnCancel).setOnClickListener { dismiss() }

        requireView().findViewById<ImageView>(R.id.image).apply {
            Glide.with(context).load(config.image.url).into(this)
            visibility = View.VISIBLE
            dimensionRatio(config.image.width, config.image.height)
        }

        requireView().findViewById<TextView>(R.id.title).apply {
            text = config.title
        }

        requireView().findViewById<TextView>(R.id.message).apply {
            text = config.message
        }

        config.action.let { action ->
            requireView().findViewById<Button>(R.id.btnPrimary).apply {
                visibility = View.VISIBLE
                text = action.title
                setOnClickListener { handleAction(action.action) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI(view)
    }

    /**
     * The background tap, the cancel button and any action end here, so complete() runs once per
     * dismiss call after the dialog is removed; back presses and outside touches go through onCancel.
     */
    override fun dismiss() {
        // The callback runs after the fragment's own dismissal.
        super.dismiss()

        complete()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        complete()
    }

    @Parcelize
    data class Configuration(
        @SerializedName("image") val image: Image,
        @SerializedName("title") val title: String,
        @SerializedName("message") val message: String,
        @SerializedName("action") val action: Action,
    ) : Parcelable {
        @Parcelize
        data class Image(
            @SerializedName("url") val url: String,
            @SerializedName("width") val width: Int,
            @SerializedName("height") val height: Int,
        ) : Parcelable

        @Parcelize
        data class Action(
            @SerializedName("title") val title: String,
            @SerializedName("action") val action: String,
        ) : Parcelable

        companion object {

            fun fromString(string: String): Configuration {
                return Json.adapter.fromJson(string, Configuration::class.java)
            }
        }
    }

    companion object {
        fun show(
            activity: FragmentActivity,
            configuration: Configuration,
            complete: () -> Unit,
        ): AppDialogFragment {
            // Arguments and callback are set before show() so the lazy config and complete are in
            // place when the view is built.
            QuizCompletePopup().apply {
                arguments = bundleOf("config" to configuration)
                this.complete = complete
            }.apply {
                show(activity.supportFragmentManager, null)
                return this
            }
        }
    }
}
