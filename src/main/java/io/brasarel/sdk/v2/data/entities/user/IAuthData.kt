/*
 * Exposes a single non-null token string as the authentication data.
 */
package io.brasarel.sdk.v2.data.entities.user

interface IAuthData {
    val token: String
}
