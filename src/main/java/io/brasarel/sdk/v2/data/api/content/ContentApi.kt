/*
 * Declares ContentApi as an empty class with no constructor parameters or members.
 */
package io.brasarel.sdk.v2.data.api.content

class ContentApi
