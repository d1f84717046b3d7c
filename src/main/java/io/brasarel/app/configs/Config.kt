/*
 * Gathers feature switches from BuildConfig: the active auth mode, the pinned add button, the
 * global profile-edit switch and, for each profile field, whether that field may be edited.
 */
package io.brasarel.app.configs

import io.brasarel.app.BuildConfig
import java.util.Objects

@Deprecated("")
object Config {

    /**
     * The subject is a fixed literal, so authMode always resolves to AuthMode.Enterprise.
     */
    val authMode: AuthMode = when ("enterprise") {
        "free" -> AuthMode.Free
        "regular" -> AuthMode.Regular
        "enterprise" -> AuthMode.Enterprise
        else -> throw IllegalStateException("Unknown auth mode")
    }

    val PINNED_ADD_BUTTON: Boolean = BuildConfig.PINNED_ADD_BUTTON

    /**
     * This is the global switch, kept separate from the per-field flags held by Profile.
     */
    val isProfileEditable = BuildConfig.EDIT_USER_PROFILE

    /**
     * All entries are constructed together on the first use of Profile. If any EDIT_ flag is null,
     * requireNonNull throws NullPointerException with that field's message, and the whole enum
     * class fails to initialize.
     */
    enum class Profile(val editable: Boolean) {
        Name(Objects.requireNonNull(BuildConfig.EDIT_NAME, "EDIT_NAME must not be null")),
        Bio(Objects.requireNonNull(BuildConfig.EDIT_BIO, "EDIT_BIO must not be null")),
        Email(Objects.requireNonNull(BuildConfig.EDIT_EMAIL, "EDIT_EMAIL must not be null")),
        Phone(Objects.requireNonNull(BuildConfig.EDIT_PHONE, "EDIT_PHONE must not be null")),
        Position(Objects.requireNonNull(BuildConfig.EDIT_POSITION, "EDIT_POSITION must not be null")),
        Department(Objects.requireNonNull(BuildConfig.EDIT_DEPARTMENT, "EDIT_DEPARTMENT must not be null")),
        Location(Objects.requireNonNull(BuildConfig.EDIT_LOCATION, "EDIT_LOCATION must not be null")),
        Facebook(Objects.requireNonNull(BuildConfig.EDIT_FACEBOOK, "EDIT_FACEBOOK must not be null")),
        Instagram(Objects.requireNonNull(BuildConfig.EDIT_INSTAGRAM, "EDIT_INSTAGRAM must not be null")),
        Youtube(Objects.requireNonNull(BuildConfig.EDIT_YOUTUBE, "EDIT_YOUTUBE must not be null")),
        Tiktok(Objects.requireNonNull(BuildConfig.EDIT_TIKTOK, "EDIT_TIKTOK must not be null")),
        Twitter(Objects.requireNonNull(BuildConfig.EDIT_TWITTER, "EDIT_TWITTER must not be null")),
        Snapchat(Objects.requireNonNull(BuildConfig.EDIT_SNAPCHAT, "EDIT_SNAPCHAT must not be null")),
    }
}
