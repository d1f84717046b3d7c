/*
 * Backs a searchable, paged user list: the pager maps each UserEntity to a User and flags the one
 * matching the current user, query forwards search text to the pager, and createP2PChat opens a
 * one-to-one chat on the IO dispatcher.
 */
package io.brasarel.app.v2.presentation.ui.users

import io.brasarel.app.common.AppViewModel
import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.toUser
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.paging.Pager
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.usecases.chat.CreateP2PChatUseCase
import io.brasarel.sdk.v2.domain.usecases.user.GetMeBlocking
import io.brasarel.sdk.v2.domain.usecases.users.UsersList

import kotlin.properties.Delegates
import kotlin.reflect.KProperty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.inject

class UsersViewModel : AppViewModel() {

    private val getUsers: UsersList by inject()
    private val createP2pChat: CreateP2PChatUseCase by inject()
    private val getMe: GetMeBlocking by inject()

    /**
     * Fetched once, on first use inside the pager's mapping, then reused for every entity.
     */
    private val me by lazy { getMe() }

    val pager: Pager<UserEntity, User, String> = getUsers<User>("") { entity ->
        entity.toUser().apply { isMe = id == me?.id }
    }

    /**
     * Only a changed value reaches pager.query, so reassigning the same text does nothing.
     */
    var query by Delegates.observable("") { _: KProperty<*>, prev: String, new: String ->
        if (prev != new) pager.query = new
    }

    suspend fun createP2PChat(id: Long): Long = withContext(Dispatchers.IO) {
        createP2pChat(Brasarel.activeChannel, id)
    }
}
