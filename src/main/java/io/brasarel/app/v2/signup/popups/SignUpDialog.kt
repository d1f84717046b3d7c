/*
 * Hosts the sign-up dialog layout as an activity and gives callers a suspending way to start it
 * and wait for the outcome. launch registers a contract with the caller's activity result registry
 * and starts this activity. It then resumes the waiting coroutine with LoggedIn or Canceled,
 * chosen from the returned result code.
 */
package io.brasarel.app.v2.signup.popups

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity

import io.brasarel.app.R
import io.brasarel.app.common.AppActivity

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SignUpDialog : AppActivity(R.layout.dialog_sign_up) {

    companion object {
        // Suspends until the sign-up activity reports its result
        suspend fun launch(activity: FragmentActivity): Result =
            activity.activityResultRegistry.run {
                suspendCoroutine { cont ->
                    val contract = object : ActivityResultContract<Unit, Result>() {
                        override fun createIntent(context: Context, input: Unit): Intent {
                            return Intent(activity, SignUpDialog::class.java).apply {
                                // A new Intent's flags start at 0, so this leaves only the reorder
                                // flag, which brings an existing instance forward instead of
                                // stacking a second one.
                                flags += Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            }
                        }

                        // Only RESULT_OK counts as logged in; a back press, which returns
                        // RESULT_CANCELED, or any other code yields Canceled.
                        override fun parseResult(resultCode: Int, intent: Intent?): Result {
                            return when (resultCode) {
                                Activity.RESULT_OK -> Result.LoggedIn
                                else -> Result.Canceled
                            }
                        }
                    }
                    register("proceed-sign-in", contract) { result ->
                        cont.resume(result)
                    }.launch(Unit)
                }
            }
    }

    sealed class Result {
        object Canceled : Result()
        object LoggedIn : Result()
    }


}
