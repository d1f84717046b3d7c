/*
 * Describes a chat member read from JSON, mapping keys such as screenName and imageUrl onto
 * differently named properties; only id is non-nullable.
 */
package io.brasarel.sdk.data.api.beans.chat

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MemberBean(
    @JsonProperty("id") val id: Long,
    @JsonProperty("email") val email: String?,
    @JsonProperty("screenName") val name: String?,
    @JsonProperty("isDeleted") val deleted: Boolean?,
    @JsonProperty("imageUrl") val avatar: String?,
    @JsonProperty("access") val access: Access?
) {

    enum class Access {
        @JsonProperty("admin") Admin,
        @JsonProperty("rw") Member,
        @JsonProperty("r") Reader,
        @JsonProperty("banned") Banned,
        /**
         * An empty access string maps to None, which is also the fallback for unknown strings when
         * the mapper enables default enum values.
         */
        @JsonProperty("") @JsonEnumDefaultValue None
    }
}
