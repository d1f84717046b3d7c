/*
 * Builds the navigation actions for the login screen. Each companion factory returns a
 * NavDirections that holds an action id and, where the action needs them, an argument Bundle whose
 * keys the destination reads back. Actions without arguments use ActionOnlyNavDirections, and
 * openLink hands off to MainDirections. The private constructor leaves the companion factories as
 * the only entry point.
 */
package io.brasarel.app.ui.start.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections
import io.brasarel.app.R
import io.brasarel.app.ui.auth.TwoFAData
import java.io.Serializable

class LoginScreenDirections private constructor() {
  /**
   * When the caller gives no tab, it defaults to "feed", which is put in the Bundle under the key
   * "tab".
   */
  private data class OpenMain(
    val tab: String = "feed"
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.openMain

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("tab", this.tab)
      return result
    }
  }

  private data class NavigateLoginToAuth(
    val `data`: TwoFAData
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.navigateLoginToAuth

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The type is checked at run time. TwoFAData is stored as Parcelable if it implements that,
      // otherwise as Serializable, and if it implements neither, getArguments throws
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(TwoFAData::class.java)) {
        result.putParcelable("data", this.data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TwoFAData::class.java)) {
        result.putSerializable("data", this.data as Serializable)
      } else {
        throw UnsupportedOperationException(TwoFAData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class NavigateLoginToPasscode(
    val email: String,
    val password: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.navigateLoginToPasscode

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Both values go into the Bundle as plain strings under the keys "email" and "password".
      result.putString("email", this.email)
      result.putString("password", this.password)
      return result
    }
  }

  companion object {
    public fun openMain(tab: String = "feed"):
        NavDirections = OpenMain(tab)

    /**
     * This action carries no arguments, so only its id is needed.
     */
    public fun NavigateLoginToChannels(): NavDirections =
        ActionOnlyNavDirections(R.id.NavigateLoginToChannels)

    public fun navigateLoginToAuth(`data`: TwoFAData): NavDirections = NavigateLoginToAuth(data)

    public fun navigateLoginToPasscode(email: String, password: String): NavDirections =
        NavigateLoginToPasscode(email, password)

    public fun openLink(link: String, title: String): NavDirections =
        MainDirections.openLink(link, title)
  }
}
