/*
 * Asks the users repository for a pager over users matching the query, with a suspending mapper
 * that turns each UserEntity into the caller's item type T.
 */
package io.brasarel.sdk.v2.domain.usecases.users

import io.brasarel.sdk.paging.Pager
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.repos.UsersRepository

class UsersList(val repo: UsersRepository){
    operator fun <T : Any> invoke(query: String, mapper: suspend ((UserEntity)) -> T): Pager<UserEntity, T, String> {
        return repo.usersPager (query,mapper)
    }
}
