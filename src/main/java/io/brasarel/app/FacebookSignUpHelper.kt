/*
 * Runs the Facebook login flow from a fragment and turns its callback result into a suspending
 * call. launchFacebookSignUp starts the login and then suspends until the callback registered on
 * the shared callbackManager reports success, cancellation or an error. That callback only fires
 * once the host forwards its activity result through onActivityResult, so both methods must be
 * used together.
 */
package io.brasarel.app

import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object FacebookSignUpHelper {

    /**
     * Created once when the object is first accessed and shared by every login attempt, so the
     * callback registered here and onActivityResult must both go through this same instance.
     */
    private var callbackManager: CallbackManager = CallbackManager.Factory.create()

    suspend fun launchFacebookSignUp(
        fragment: Fragment,
    ): FBResult {

        // Calling this before the SDK is initialized throws rather than returning an error result.
        if (!FacebookSdk.isInitialized()) {
            throw IllegalStateException("Facebook sdk not initialized")
        }

        LoginManager.getInstance().logInWithReadPermissions(
            fragment,
            callbackManager,
            listOf("public_profile", "email")
        )
        // Zero animation resources remove the transition into the login screen.
        fragment.requireActivity().overridePendingTransition(0, 0)

        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation {
                cont.resume(FBResult.Canceled)
            }

            // Each callback resumes the coroutine with one of the FBResult cases. On success, only
            // the access token string is passed back.
            LoginManager.getInstance().registerCallback(
                callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onCancel() {
                        cont.resume(FBResult.Canceled)
                    }

                    override fun onError(error: FacebookException) {
                        cont.resume(FBResult.Error(error))
                    }

                    override fun onSuccess(result: LoginResult) {
                        cont.resume(FBResult.Success(result.accessToken.token))
                    }
                }
            )
        }
    }

    /**
     * Must be called from the hosting screen's activity result handling; without it the login
     * result never reaches the callback and the suspended call never resumes.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    sealed class FBResult {

        class Success(val token: String) : FBResult()

        class Error(val reason: Throwable) : FBResult()

        object Canceled : FBResult()
    }
}
