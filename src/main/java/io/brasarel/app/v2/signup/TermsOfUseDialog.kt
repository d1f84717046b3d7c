/*
 * Shows a terms prompt and turns the user's answer into a suspend result. The launch helper
 * registers a result contract on the caller's activity, starts this activity, and resumes the
 * waiting coroutine once a result arrives; the agree and disagree buttons set the result code that
 * parseResult maps to Success or Failure. Back press is swallowed, so it cannot dismiss the
 * prompt.
 */
package io.brasarel.app.v2.signup

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import io.brasarel.app.R
import io.brasarel.app.common.AppActivity
import io.brasarel.app.configs.Links
import io.brasarel.app.extentions.getIntents
import io.brasarel.app.utils.addOnLinkClickListener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TermsOfUseDialog : AppActivity(
    contentLayoutId = R.layout.dialog_accept_privacy_policy,
) {

    override fun setupUI() {
        super.setupUI()

        findViewById<TextView>(R.id.dialogTitle).addOnLinkClickListener { _, url ->
            when (url) {
                "link://privacy_policy" ->
                    getIntents().openWebPage(Links.PRIVACY_POLICY)

                "link://terms_of_service" ->
                    getIntents().openWebPage(Links.TERMS_OF_SERVISE)

                else -> Unit
            }
        }

        findViewById<TextView>(R.id.disagree).setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

        findViewById<TextView>(R.id.agree).setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() = Unit // Disable back press

    sealed class Result {
        object Success : Result()

        object Failure : Result()
    }

    companion object {
        suspend fun launch(activity: FragmentActivity) =
            suspendCoroutine<Result> { continuation ->
                val contract = object : ActivityResultContract<Unit, Result>() {
                    override fun createIntent(context: Context, input: Unit): Intent =
                        Intent(activity, TermsOfUseDialog::class.java)

                    override fun parseResult(
                        resultCode: Int,
                        intent: Intent?,
                    ): Result = when (resultCode) {
                        // Only RESULT_OK counts as Success; a cancel or any other code becomes
                        // Failure, and the returned intent is not read.
                        RESULT_OK -> Result.Success
                        else -> Result.Failure
                    }
                }

                // Registers under a fixed key with a callback that resumes the continuation with
                // the parsed Result, then launches at once; the suspend call returns only after
                // that callback fires.
                activity
                    .activityResultRegistry
                    .register(
                        "proceed-accept-terms-of-use",
                        contract,
                        continuation::resume,
                    )
                    .launch(Unit)
            }
    }
}
