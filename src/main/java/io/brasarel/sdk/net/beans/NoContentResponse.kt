/*
 * Declares an empty class with no fields or members, so it carries no data.
 */
package io.brasarel.sdk.net.beans

class NoContentResponse
