/*
 * Declares an empty marker interface, so implementing it only adds a shared type.
 */
package io.brasarel.sdk.domain.entity

interface IInfoMessage
