/*
 * Wires the chat layer into a Koin dependency graph. Caches, remote and local data sources, and
 * repositories are registered as singletons. Use cases and actions are registered as factories
 * that receive those singletons. Requesting any use case walks the graph down to the shared
 * ChatRemote, ChatsLocal or AppDatabase instances, so every use case sees one repository instance
 * per type. ChatApi, ContentApi, AppDatabase and ContentRepository are requested from the
 * container but not defined in this module, so the Koin application that loads it must provide
 * them or resolution fails.
 */
package io.brasarel.sdk.data.di

import io.brasarel.sdk.chat.data.api.ChatRemote
import io.brasarel.sdk.chat.data.cache.ChatsLocal
import io.brasarel.sdk.chat.data.interactors.LoadChannelChatsImpl
import io.brasarel.sdk.chat.data.interactors.ReactOnMessageImpl
import io.brasarel.sdk.chat.data.repo.ChatRepositoryImpl
import io.brasarel.sdk.chat.domain.interactors.LoadChannelChats
import io.brasarel.sdk.chat.domain.interactors.ReactOnMessage
import io.brasarel.sdk.data.api.ChatApi
import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.TypingCache
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.data.repo.MembersRepositoryImpl
import io.brasarel.sdk.data.repo.MessagesRepositoryImpl
import io.brasarel.sdk.data.usecases.GetChatFlowByIdImpl
import io.brasarel.sdk.data.usecases.GetChatMembersFlowImpl
import io.brasarel.sdk.data.usecases.GetChatTypingUsersFlowImpl
import io.brasarel.sdk.data.usecases.GetLastMessafeFlowImpl
import io.brasarel.sdk.data.usecases.GetMessageByIdImpl
import io.brasarel.sdk.data.usecases.JoinToChatImpl
import io.brasarel.sdk.data.usecases.SetTypingStatusImpl
import io.brasarel.sdk.domain.repo.MembersRepository
import io.brasarel.sdk.domain.repo.MessagesRepository
import io.brasarel.sdk.domain.usecases.GetChatTypingUsersFlow
import io.brasarel.sdk.domain.usecases.chat.GetChatFlowById
import io.brasarel.sdk.domain.usecases.chat.GetChatMemberFlow
import io.brasarel.sdk.domain.usecases.chat.GetDirectChats
import io.brasarel.sdk.domain.usecases.chat.GetFollowedChats
import io.brasarel.sdk.domain.usecases.chat.GetFollowedChatsListFlow
import io.brasarel.sdk.domain.usecases.chat.GetFollowedChatsListFromRemote
import io.brasarel.sdk.domain.usecases.chat.GetLastMessageFlow
import io.brasarel.sdk.domain.usecases.chat.GetMessageById
import io.brasarel.sdk.domain.usecases.chat.GetPublicChatFlow
import io.brasarel.sdk.domain.usecases.chat.GetPublicChats
import io.brasarel.sdk.domain.usecases.chat.JoinToChat
import io.brasarel.sdk.domain.usecases.chat.SetTypingStatus
import io.brasarel.sdk.messaging.actions.LoadAttachment
import io.brasarel.sdk.messaging.actions.LoadChatHistory
import io.brasarel.sdk.messaging.actions.LoadChatMembersByIds
import io.brasarel.sdk.messaging.actions.LoadChatsMembers
import io.brasarel.sdk.messaging.actions.SaveMessageRead
import io.brasarel.sdk.messaging.actions.UpdateChatDescription
import io.brasarel.sdk.messaging.actions.UpdateChatMembersCount
import io.brasarel.sdk.messaging.actions.UpdateChatName
import io.brasarel.sdk.messaging.actions.UpdateChatReadReceipts
import org.koin.dsl.module
import io.brasarel.sdk.chat.domain.repo.ChatRepository as ChatRepo

val chatModule = module {

    //caches
    single { TypingCache() }

    //API
    single { ChatRemote(get<ChatApi>()) }
    single { ChatsLocal(get<AppDatabase>()) }
    // Bound only under the ChatRepo alias, the chat.domain.repo interface, so a lookup by
    // ChatRepositoryImpl would not find it; it shares the single ChatRemote with the definition on
    // the next line.
    single<ChatRepo> { ChatRepositoryImpl(get<ChatRemote>(), get<ChatsLocal>()) }
    // This is the data.repo ChatRepository, registered under its own class. Because it is a
    // different type from ChatRepo, the two definitions do not override each other, and every
    // get<ChatRepository>() in this module resolves to this one.
    single { ChatRepository(get<AppDatabase>(), get<ChatRemote>()) }
    single<MessagesRepository> { MessagesRepositoryImpl(get<AppDatabase>()) }
    single<MembersRepository> { MembersRepositoryImpl(get<AppDatabase>(), get<ChatApi>()) }

    //use cases
    factory { GetFollowedChats(get<ChatRepository>()) }
    factory { GetFollowedChatsListFlow(get<ChatRepository>()) }
    factory { GetFollowedChatsListFromRemote(get<ChatRepository>()) }
    factory { GetDirectChats(get<ChatRepository>()) }
    factory { GetPublicChats(get<ChatRepository>()) }
    factory { GetPublicChatFlow(get<ChatRepository>()) }
    factory { LoadAttachment(get<ContentApi>(), get<AppDatabase>()) }
    factory { LoadChatsMembers(get<MembersRepository>()) }
    // Built with no injected dependencies, so this module gives it no reference to TypingCache or
    // any repository.
    factory<SetTypingStatus> { SetTypingStatusImpl() }
    factory<GetLastMessageFlow> { GetLastMessafeFlowImpl(get<MessagesRepository>()) }
    factory<GetChatMemberFlow> { GetChatMembersFlowImpl(get<MembersRepository>()) }
    factory<GetChatFlowById> { GetChatFlowByIdImpl(get<ContentRepository>(), get<ChatRepository>()) }
    factory<GetMessageById> { GetMessageByIdImpl(get<AppDatabase>()) }
    // Pairs the shared TypingCache with MembersRepository to turn typing state into member data.
    factory<GetChatTypingUsersFlow> {
        GetChatTypingUsersFlowImpl(
            get<TypingCache>(),
            get<MembersRepository>()
        )
    }
    factory { UpdateChatReadReceipts(get<AppDatabase>()) }
    factory { LoadChatMembersByIds(get<MembersRepository>()) }
    factory { UpdateChatMembersCount(get<ChatRepository>()) }
    factory { UpdateChatName(get<ChatRepository>()) }
    factory { UpdateChatDescription(get<ChatRepository>()) }
    factory { SaveMessageRead(get<AppDatabase>()) }
    factory { LoadChatHistory(get<AppDatabase>()) }
    // The only definition in this module that depends on the ChatRepo binding rather than the
    // data.repo ChatRepository.
    factory<LoadChannelChats> {
        LoadChannelChatsImpl(
            get<ChatRepo>()
        )
    }
    factory<ReactOnMessage> { ReactOnMessageImpl(get<AppDatabase>()) }
    factory<JoinToChat> { JoinToChatImpl(get<ChatRepository>()) }
}
