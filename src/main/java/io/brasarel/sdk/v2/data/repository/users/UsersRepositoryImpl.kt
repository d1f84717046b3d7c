/*
 * Fetches users from remote, stores them in local, and for single-user lookups answers from the
 * cache rather than the network reply. searchUsers returns the mapped remote list and caches it
 * too, and usersPager loads each page through searchUsers.
 */
package io.brasarel.sdk.v2.data.repository.users

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import io.brasarel.sdk.BG
import io.brasarel.sdk.paging.Pager
import io.brasarel.sdk.v2.data.api.user.UserApi
import io.brasarel.sdk.v2.data.db.cache.UsersCache
import io.brasarel.sdk.v2.data.entities.user.IUserData
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.repos.UsersRepository
import kotlinx.coroutines.launch

internal class UsersRepositoryImpl(
    private val remote: UserApi,
    private val local: UsersCache,
) : UsersRepository {
    //region api definitions

    override fun getUser(id: Long, refresh: Boolean): LiveData<UserEntity?> {
        // The fetch and save run in a coroutine launched on BG, so the method returns at once with
        // the cache-backed LiveData instead of waiting for the network.
        BG.launch {
            val data = remote.getUserById(id)
            local.saveUsers(listOf(data))
        }

        return local.getUserLD(id).map { it?.let(::UserEntity) }
    }

    override suspend fun getUserById(id: Long): UserEntity? {
        val data = remote.getUserById(id)
        local.saveUsers(listOf(data))
        // Reads back from the cache rather than mapping the remote data, so the result is null
        // when no cached row for id is found.
        return local.getUser(id)?.let(::UserEntity)
    }

    override suspend fun searchUsers(query: String, page: Int): List<UserEntity> {
        val users = remote.searchUsers(query, page)
        return users.map { UserEntity(it) }.also {
            local.saveUsers(it)
        }
    }

    override fun <T : Any> usersPager(
        query: String,
        mapper: suspend (UserEntity) -> T,
    ): Pager<UserEntity, T, String> {
        return Pager(
            query = query,
            mapper = mapper,
            load = { query: String, page: Int, _: Int ->
                searchUsers(query, page)
            },
        )
    }
    //endregion
}
