/*
 * Wraps Google sign-in in suspend functions so callers get a single result instead of handling
 * activity callbacks. launchGoogleSignUp registers GoogleSignUpContract with the host activity's
 * result registry and launches it. It suspends until the registry callback hands back a Deferred,
 * then awaits that Deferred. The contract builds the sign-in intent in createIntent and, in
 * parseResult, turns the result code and intent into a GTokenResult: Success carries the ID token,
 * Failure carries the cause, and anything else becomes Canceled. clear signs out a client built
 * with default options and suspends on the returned Task.
 */
package io.brasarel.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import io.brasarel.sdk.errors.NoInternetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

object GoogleSignUpHelper {
    suspend fun clear(context: Context) {
        GoogleSignIn.getClient(context.applicationContext, GoogleSignInOptions.Builder().build())
            .signOut()
            .await()
    }

    /**
     * Bridges a Play services Task to a coroutine: the success value resumes the caller, and a
     * failure exception is rethrown at the suspension point.
     */
    private suspend fun <T> Task<T>.await(): T = suspendCoroutine {
        addOnFailureListener { e -> it.resumeWithException(e) }
        addOnSuccessListener { data -> it.resume(data) }
    }

    /**
     * [GTokenResult.Success] -> Google sign in -> Provided Token
     *
     * [GTokenResult.Failure] -> Google sign in -> failure reason
     *
     * [GTokenResult.Canceled] -> User intent to sign in with google
     * but then canceled intent from UI side
     */
    sealed class GTokenResult {
        class Success(val token: String) : GTokenResult()
        class Failure(val reason: Throwable) : GTokenResult()
        object Canceled : GTokenResult()
    }

    /**
     * There are two suspensions. The first waits for the registry callback, which receives the
     * Deferred built by parseResult. The second waits for that Deferred, which may still be
     * pending while the sign-in Task listeners run.
     */
    suspend fun launchGoogleSignUp(fragment: Fragment): GTokenResult =
        fragment.requireActivity().activityResultRegistry.let { registry ->
            suspendCoroutine<Deferred<GTokenResult>> {
                // Registered under the fixed key "google-sign-in" and launched immediately with
                // Unit as input.
                registry.register("google-sign-in", GoogleSignUpContract()) { deferred ->
                    it.resume(deferred)
                }.launch(Unit)
            }.await()
        }

    private class GoogleSignUpContract : ActivityResultContract<Unit, Deferred<GTokenResult>>() {
        /**
         * Assigned anew in createIntent on each launch.
         */
        private lateinit var client: GoogleSignInClient

        override fun createIntent(context: Context, unit: Unit): Intent {
            // The same default_web_client_id string is passed both as the ID-token audience and
            // for the server auth code request.
            val opt = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestServerAuthCode(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()

            client = GoogleSignIn.getClient(context.applicationContext, opt)
            return client.signInIntent
        }

        override fun parseResult(result: Int, intent: Intent?): Deferred<GTokenResult> {
            // google sign in is successful, proceed to handle result
            val deferred = CompletableDeferred<GTokenResult>()
            // A non-null intent is needed here because the account is read from it.
            if (result == Activity.RESULT_OK && null != intent) {
                GoogleSignIn.getSignedInAccountFromIntent(intent).apply {
                    addOnCanceledListener { deferred.complete(GTokenResult.Canceled) }
                    addOnSuccessListener { deferred.complete(GTokenResult.Success(it.idToken!!)) }
                    addOnFailureListener { deferred.complete(GTokenResult.Failure(it)) }
                }
            } else {
                // the result shouldn't be tied to CancelledIntent,
                // there are different cases on which we should interpret the failure separately
                if (result == Activity.RESULT_CANCELED) {
                    // Reads a Status stored in the extras under "googleSignInStatus". Missing
                    // extras or a non-Status value give null, which does not match NETWORK_ERROR
                    // and so leads to Canceled.
                    val e = ((intent?.extras?.get("googleSignInStatus")) as? Status)?.statusCode
                    if (e == CommonStatusCodes.NETWORK_ERROR) {
                        deferred.complete(GTokenResult.Failure(NoInternetException()))
                    } else {
                        deferred.complete(GTokenResult.Canceled)
                    }
                } else {
                    // Covers every other result code, and also RESULT_OK with a null intent.
                    deferred.complete(GTokenResult.Canceled)
                }
            }
            // In the RESULT_OK branch this may still be incomplete, and one of the Task listeners
            // completes it later.
            return deferred
        }
    }
}
