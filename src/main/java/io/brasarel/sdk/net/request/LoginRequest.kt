/*
 * Login payload whose Gson keys are email for login, pwd for password, and fcmToken.
 */
package io.brasarel.sdk.net.request

import com.google.gson.annotations.SerializedName

class LoginRequest constructor(
        @SerializedName("email")
        val login: String,
        @SerializedName("pwd")
        val password: String,
        @SerializedName("fcmToken")
        val fcmToken: String
)
