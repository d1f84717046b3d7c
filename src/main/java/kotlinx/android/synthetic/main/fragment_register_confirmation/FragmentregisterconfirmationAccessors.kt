// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for fragment_register_confirmation.
package kotlinx.android.synthetic.main.fragment_register_confirmation

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.brasarel.app.R

/**
 * Each getter looks the view up again on every read and keeps nothing. requireView throws
 * IllegalStateException when the fragment has no view yet or no longer has one, so read these only
 * while the fragment's view exists.
 */
val Fragment.etPassword: EditText get() = requireView().findViewById(R.id.etPassword)

val Fragment.tvChangeEmail: TextView get() = requireView().findViewById(R.id.tvChangeEmail)

val Fragment.tvContactUs: TextView get() = requireView().findViewById(R.id.tvContactUs)

val Fragment.tvToS_PP: TextView get() = requireView().findViewById(R.id.tvToS_PP)

val Fragment.tvUserEmail: TextView get() = requireView().findViewById(R.id.tvUserEmail)

val Fragment.tvVerify: TextView get() = requireView().findViewById(R.id.tvVerify)
