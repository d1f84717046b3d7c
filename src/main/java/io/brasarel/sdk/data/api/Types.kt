/*
 * Groups the enums that map chat wire strings to Kotlin values; @JsonProperty sets each constant's
 * serialized name, so renaming a constant leaves the JSON unchanged.
 */
package io.brasarel.sdk.data.api

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

object Types {


    @Suppress("EnumEntryName")
    object Chats {
        enum class Type {
            @JsonProperty("p2p")
            Direct,
            @JsonProperty("group")
            Group

        }

        enum class Level {
            @JsonProperty("organisation")
            Organisation,

            /**
             * Channel is the fallback for unrecognised level strings, but only when the
             * ObjectMapper enables reading unknown enum values as the default.
             */
            @JsonProperty("channel")
            @JsonEnumDefaultValue
            Channel
        }

        enum class Access {
            @JsonProperty("admin")
            Admin,

            @JsonProperty("rw")
            Member,

            @JsonProperty("r")
            Reader,

            @JsonProperty("banned")
            Banned,

            /**
             * None is the Access fallback under that same mapper setting.
             */
            @JsonProperty("")
            @JsonEnumDefaultValue
            None
        }

        enum class AccessType {
            @JsonProperty("publicRead")
            PublicRead,

            @JsonProperty("publicWrite")
            PublicWrite,

            @JsonProperty("private")
            @JsonEnumDefaultValue
            Private
        }
    }

}
