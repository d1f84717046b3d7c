/*
 * Shared fields of every post type, Serializable for Java object serialization.
 */
package io.brasarel.sdk.data.extention

import java.io.Serializable

interface Post: Serializable {
    var comment: String?
    var message: String?
    var published: Boolean
}
