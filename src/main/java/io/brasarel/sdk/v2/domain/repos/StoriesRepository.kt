/*
 * Declares a non-suspending stories request per user that returns nothing.
 */
package io.brasarel.sdk.v2.domain.repos

interface StoriesRepository {

    fun getStories(userId: Long)

}
