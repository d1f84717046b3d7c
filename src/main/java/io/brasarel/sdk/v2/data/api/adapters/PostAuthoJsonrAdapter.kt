/*
 * Deserializes an author object into PostAuthorBean, returning null when optString finds no email,
 * so such authors come out absent.
 */
package io.brasarel.sdk.v2.data.api.adapters

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import io.brasarel.sdk.other.optString
import io.brasarel.sdk.v2.data.api.content.beans.posts.PostAuthorBean
import java.lang.reflect.Type

class PostAuthoJsonrAdapter : JsonDeserializer<PostAuthorBean> {

  /**
   * A fresh Gson has no registered adapters, so fromJson does not re-enter this deserializer.
   */
  private val gson = Gson()

  override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): PostAuthorBean? {

    val email = json?.optString("email")

    if (email == null) {
      return null
    } else {
      return gson.fromJson(json, typeOfT)
    }
  }

}
