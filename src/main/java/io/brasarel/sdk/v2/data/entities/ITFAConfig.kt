/*
 * Read-only contract exposing a barcode, a link and a secret string.
 */
package io.brasarel.sdk.v2.data.entities

interface ITFAConfig {
    val barcode : String
    val optLink : String
    val secret : String
}
