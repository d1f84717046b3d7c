/*
 * Signs users in for the login screen. Each callback-style method launches a coroutine in the view
 * model's scope, calls an injected use case, and delivers either the result or the thrown error on
 * the main dispatcher. loadTwoFactorAuthData gathers two-factor setup data together with the
 * entered credentials. A second login overload sends a one-time code along with the email and
 * password.
 */
package io.brasarel.app.ui.start.login

import android.util.Base64
import io.brasarel.app.common.AppViewModel
import io.brasarel.app.ui.auth.TwoFAData
import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.toUser
import io.brasarel.sdk.ErrorHandler
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.usecases.auth.LoadTFAConfig
import io.brasarel.sdk.v2.domain.usecases.auth.SignIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class LoginViewModel : AppViewModel() {
    val signIn: SignIn by inject()
    val loadTFAConfig: LoadTFAConfig by inject()

    var email = ""
    var pass = ""

    fun loadTwoFactorAuthData(
        email: String, pass: String,
        onSuccess: (TwoFAData) -> Unit,
        onError: (t: Throwable) -> Unit
    ) {
        // Any failure in the block lands here; onError is launched on Main so it runs on the same
        // dispatcher as onSuccess.
        launch(ErrorHandler {
            it.printStackTrace()
            launch(Dispatchers.Main) { onError(it) }
        }) {
            val opt = loadTFAConfig(email)
            // only the part after the first comma is Base64 data
            val code = opt.barcode.substring(opt.barcode.indexOf(',') + 1)
            val barcode = Base64.decode(code, Base64.DEFAULT)
            // Bundles the caller's credentials with the decoded barcode bytes so the two-factor
            // screen can reuse them.
            val d = TwoFAData(email, pass, opt.secret, opt.optLink, barcode)
            withContext(Dispatchers.Main) {
                onSuccess(d)
            }
        }
    }


    fun login(
        email: String, password: String,
        isDemo: Boolean,
        onSuccess: (user: User, clvList: List<Channel>) -> Unit,
        onError: (t: Throwable) -> Unit,
        ) {
        launch(
            ErrorHandler {
                it.printStackTrace()
                launch(Dispatchers.Main) { onError(it) }
            }
        ) {
            // isDemo picks the Demo or Email sign-in method; both return a user entity and channel
            // list.
            val (entity, chl) = if (isDemo) {
                signIn(SignIn.Method.Demo(email, password))
            } else {
                signIn(SignIn.Method.Email(email, password))
            }
            withContext(Dispatchers.Main) {
                onSuccess(entity.toUser(), chl)
            }
        }
    }

    suspend fun loginDemo(
        email: String, password: String,
    ): Pair<UserEntity, List<Channel>> = withContext(Dispatchers.IO) {
        signIn(SignIn.Method.Demo(email, password))
    }

    fun login(
        email: String, password: String, optCode: String,
        onSuccess: (user: User, clvList: List<Channel>) -> Unit,
        onError: (t: Throwable) -> Unit,
    ) {
        launch(
            ErrorHandler {
                it.printStackTrace()
                launch(Dispatchers.Main) { onError(it) }
            }
        ) {
            val (entity, chl) = signIn(SignIn.Method.Email(email, password, optCode))
            withContext(Dispatchers.Main) {
                onSuccess(entity.toUser(), chl)
            }
        }
    }


}
