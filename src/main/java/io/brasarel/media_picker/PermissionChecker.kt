/*
 * Exposes a deferred that completes with whether permissions were granted.
 */
package io.brasarel.media_picker

import kotlinx.coroutines.CompletableDeferred

interface PermissionChecker {
    val result: CompletableDeferred<Boolean>
}
