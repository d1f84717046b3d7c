// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for screen_start_login.
package kotlinx.android.synthetic.main.screen_start_login

import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.brasarel.app.R
import io.brasarel.app.views.FormInput

/**
 * Like the other accessors in this file, each read calls requireView, which throws
 * IllegalStateException while the fragment has no view, and then searches the view tree again.
 * Keep the result in a local when it is read often.
 */
val Fragment.email: FormInput get() = requireView().findViewById(R.id.email)

val Fragment.password: FormInput get() = requireView().findViewById(R.id.password)

val Fragment.progress: ProgressBar get() = requireView().findViewById(R.id.progress)

val Fragment.loginLoginBtn: TextView get() = requireView().findViewById(R.id.loginLoginBtn)

val Fragment.loginForgotPassword: TextView get() = requireView().findViewById(R.id.loginForgotPassword)

val Fragment.singInDemo: TextView get() = requireView().findViewById(R.id.singInDemo)
