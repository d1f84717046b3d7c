/*
 * Empties the stored feed and stories tables, so later feed loads start at offset zero.
 */
package io.brasarel.sdk.data.repo

internal class RefreshBlock(private val repository: ContentRepository) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.db.feedDao().clear()
        repository.db.storiesDao().clear()
    }
}
