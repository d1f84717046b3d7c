/*
 * Builds a profile-update JSON body from a ProfileUpdateEntity, adding only fields that are set.
 * Location text and social links turn blank strings into JSON null, so an empty value is sent as
 * explicit null rather than left out. The body is passed to printToLog before returning.
 */
package io.brasarel.sdk.v2.data.repository.user

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.v2.domain.entities.ProfileUpdateEntity

/**
 * ProfileUpdateEntity to JsonObject.
 */
fun ProfileUpdateEntity.toBody(imageId: Long?): JsonObject {
    val body = JsonObject()

    // For example "" and "   " become null, while "me" stays the string "me".
    val wrapStringOrNull: (String) -> JsonElement = { s ->
        if (s.isBlank()) JsonNull.INSTANCE else JsonPrimitive(s)
    }

    // A null field is omitted; a blank userName is still sent as an empty string, unlike location
    // and links.
    if (userName != null) {
        body.add("screenName", JsonPrimitive(userName))
    }

    if (userBio != null) {
        body.add("bio", JsonPrimitive(userBio))
    }

    if (userPhone != null) {
        body.add("phone", JsonPrimitive(userPhone))
    }

    if (userDepartment != null) {
        body.add("department", JsonPrimitive(userDepartment))
    }

    if (userPosition != null) {
        body.add("position", JsonPrimitive(userPosition))
    }

    if (imageId != null) {
        body.addProperty("imageId", imageId)
    }

    if (userLocation != null) {
        val locationObject = JsonObject()

        locationObject.add("text", wrapStringOrNull(userLocation))
        body.add("location", locationObject)
    }

    // The links object is always added, so with no links set the body still carries "links": {}.
    val linksObject = JsonObject()

    if (linkFacebook != null) {
        linksObject.add("facebook", wrapStringOrNull(linkFacebook))
    }

    if (linkInstagram != null) {
        linksObject.add("instagram", wrapStringOrNull(linkInstagram))
    }

    if (linkYoutube != null) {
        linksObject.add("youtube", wrapStringOrNull(linkYoutube))
    }

    if (linkTiktok != null) {
        linksObject.add("tiktok", wrapStringOrNull(linkTiktok))
    }

    if (linkTwitter != null) {
        linksObject.add("twitter", wrapStringOrNull(linkTwitter))
    }

    if (linkSnapchat != null) {
        linksObject.add("snapchat", wrapStringOrNull(linkSnapchat))
    }

    body.add("links", linksObject)

    body.toString().printToLog("UpdateProfileRequest")
    return body
}
