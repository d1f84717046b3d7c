/*
 * Turns a shared ACTION_SEND intent into a publish draft and opens the draft editor for it.
 * onCreate shows a progress view and then, in a coroutine, calls handleIntent, which picks a draft
 * builder from the MIME type and EXTRA_TEXT. The media builders copy the shared stream into a temp
 * file on the IO dispatcher. Any exception other than cancellation shows a toast and closes the
 * activity, a null draft closes it silently, and dismissing the dialog also finishes it.
 */
package io.brasarel.app.ui.sharing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Patterns
import android.widget.Toast
import io.kit.base.extentions.copyFrom
import io.brasarel.app.BuildConfig
import io.brasarel.app.R
import io.brasarel.app.common.AppActivity
import io.brasarel.app.views.FunnyProgressView
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.sharing.drafts.Draft
import io.brasarel.sdk.sharing.drafts.MediaDraft
import io.brasarel.sdk.sharing.drafts.TextDraft
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SharingActivity: AppActivity() {

    private lateinit var progress: FunnyProgressView

    private suspend fun createPostDraftFromAudioUri(uri: Uri): Draft =
        withContext(Dispatchers.IO) {
            val temp = File.createTempFile(UUID.randomUUID().toString(), ".audio")
            // The !! turns a null stream from the content resolver into a NullPointerException,
            // which onCreate catches and reports as an unknown error.
            temp.copyFrom(contentResolver.openInputStream(uri)!!)
            MediaDraft.baseAudioDraft(temp)
        }

    private suspend fun createPostDraftFromImageUri(uri: Uri): Draft =
        withContext(Dispatchers.IO) {
            val temp = File.createTempFile(UUID.randomUUID().toString(), ".image")
            temp.copyFrom(contentResolver.openInputStream(uri)!!)
            MediaDraft.baseImageDraft(temp)
        }

    private suspend fun createPostDraftFromText(text: String): Draft =
        withContext(Dispatchers.IO) {
            TextDraft.text(text)
        }

    private suspend fun createPostDraftFromUrl(url: String): Draft =
        withContext(Dispatchers.IO) {
            // Any IOException thrown here reaches onErrorReceived and is shown as the no-internet
            // message.
            Brasarel.publishService.parseUrl(url)
        }

    private suspend fun createPostDraftFromVideoUri(uri: Uri): Draft =
        withContext(Dispatchers.IO) {
            val temp = File.createTempFile(UUID.randomUUID().toString(), ".video")
            temp.copyFrom(contentResolver.openInputStream(uri)!!)
            MediaDraft.baseVideoDraft(temp)
        }

    private suspend fun handleIntent(intent: Intent): Draft? {
        if (intent.action != Intent.ACTION_SEND) {
            return null
        }
        val dataType = intent.type ?: return null
        val extraText = intent.getStringExtra(Intent.EXTRA_TEXT)
        return  when {
            dataType == "text/plain" && extraText != null && findUrl(extraText) != null ->
                createPostDraftFromUrl(findUrl(extraText)!!)
            dataType == "text/plain" && extraText != null ->
                createPostDraftFromText(extraText)
            // A missing EXTRA_STREAM throws a NullPointerException, and a stream that is not a Uri
            // throws a ClassCastException. Both end in the error toast.
            dataType.startsWith("image/") ->
                (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM)!! as Uri)
                        .let { createPostDraftFromImageUri(it) }
            dataType.startsWith("video/") ->
                (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM)!! as Uri)
                    .let { createPostDraftFromVideoUri(it) }
            dataType.startsWith("audio/") ->
                (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM)!! as Uri)
                    .let { createPostDraftFromAudioUri(it) }
            else -> null
        }
    }

    /**
     * An IOException gets the no-internet string and every other error gets the generic one. The
     * activity always finishes afterwards.
     */
    private fun onErrorReceived(error: Throwable) {
        Toast.makeText(
            this,
            when (error) {
                is IOException ->
                    getString(R.string.error_no_internet)
                else ->
                    getString(R.string.error_unknown_error)
            },
            Toast.LENGTH_LONG
        ).show()
        error.printStackTrace()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progress = FunnyProgressView(this)
        setContentView(progress)

        launch {
            progress.start()
            val draft = try {
                handleIntent(intent)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The progress view is stopped on both the failure path and the success path
                // before anything else is shown.
                progress.stop()
                onErrorReceived(e)
                return@launch
            }
            progress.stop()

            if (draft != null) {
                DraftEditDialog.show(
                    activity = this@SharingActivity,
                    draft = draft,
                    mode = PublishMode.AllChannels(includeChats = BuildConfig.CHAT_ENABLED),
                    dismiss = {
                        finish()
                    }
                )
            } else {
                // An unsupported action or MIME type ends the activity without any message.
                finish()
            }
        }
    }

    companion object {

        // Returns the first web URL found in the text, or null if there is none.
        private fun findUrl(text: String): String? {
            // WEB_URL also matches bare domains such as "example.com", so text without a scheme
            // can still take the URL branch.
            val matcher = Patterns.WEB_URL.matcher(text)
            return if (matcher.find()) {
                matcher.group()
            } else null
        }

    }

}
