/*
 * Immutable data class holding an optional avatar Uri and optional text fields for profile details
 * and social links. Every field is nullable, so any subset may be absent.
 */
package io.brasarel.sdk.v2.domain.entities

import android.net.Uri

data class ProfileUpdateEntity(
    val userAvatar: Uri?,
    val userName: String?,
    val userBio: String?,
   val userPhone: String?,
    val userPosition: String?,
    val userDepartment: String?,
    val userLocation: String?,
    val linkFacebook: String?,
    val linkInstagram: String?,
    val linkYoutube: String?,
    val linkTiktok: String?,
    val linkTwitter: String?,
    val linkSnapchat: String?,
)
