/*
 * Messageless IOException subtype, outside the SDK's API exception hierarchies.
 */
package io.brasarel.sdk.errors

import java.io.IOException

class StoryNotFoundError : IOException()
