/*
 * Holds organisation settings that Gson fills from JSON, with each property bound to the key in
 * its SerializedName, which differs from the Kotlin name in every field.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Only pinnedStory may be null, and the two-factor values are kept as raw strings.
 */
data class Config(

    @SerializedName("id")
    val orgId: Long,

    @SerializedName("name")
    val orgName: String,

    @SerializedName("subdomain")
    val orgSubDomain: String,

    @SerializedName("locale")
    val orgLang: String,

    @SerializedName("created")
    val orgCreated: Date,

    @SerializedName("twoFactorForce")
    val twoFaFactor: String,

    @SerializedName("sessionExpirationTime")
    val twoFaTTL: String,

    @SerializedName("appLockEnabled")
    val appLockRequired: Boolean,

    @SerializedName("hasPinnedMixes")
    val pinnedTab: Boolean,

    @SerializedName("pinnedStoryId")
    val pinnedStory: Long?
)
