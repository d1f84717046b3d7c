package io.brasarel.app.v2.di

/**
 * The explicit type arguments on factory and get stay so each binding names its exact key type;
 * removing them would let inference pick a different key.
 */
@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseModule : (org.koin.core.module.Module) -> Unit {
  /**
   * Registers every use case as a factory, so each get call builds a fresh instance and none holds
   * state between callers.
   */
  override operator fun invoke(module: org.koin.core.module.Module) {
    module.factory<io.brasarel.sdk.v2.domain.usecases.user.UpdateProfileUseCase>() {
      // Resolves the concrete UserRepositoryV2Impl, not an interface, so that class itself must be
      // bound in the graph or resolution fails at first use.
      io.brasarel.sdk.v2.domain.usecases.user.UpdateProfileUseCase(get<io.brasarel.sdk.v2.data.repos.UserRepositoryV2Impl>())
    }
    module.factory<io.brasarel.sdk.v2.domain.usecases.chat.CreateP2PChatUseCase>() {
      io.brasarel.sdk.v2.domain.usecases.chat.CreateP2PChatUseCase(get<io.brasarel.sdk.v2.data.repos.ChannelsRepositoryV2Impl>())
    }
    module.factory<io.brasarel.sdk.v2.domain.usecases.preferences.LoadPreferencesUseCase>() {
      io.brasarel.sdk.v2.domain.usecases.preferences.LoadPreferencesUseCase(get<io.brasarel.sdk.v2.data.repos.PreferencesRepositoryImpl>())
    }
    module.factory<io.brasarel.sdk.v2.domain.usecases.comments.LoadItemCommentsUseCase>() {
      // Content use cases depend on the ItemsContentRepository interface, while chat and comment
      // ones ask for concrete V2 implementations; each key must be registered as written.
      io.brasarel.sdk.v2.domain.usecases.comments.LoadItemCommentsUseCase(get<io.brasarel.sdk.v2.domain.repos.ItemsContentRepository>())
    }
    module.factory<io.brasarel.sdk.v2.domain.usecases.comments.PostCommentUseCase>() {
      // Needs GetMe as well as the repository, so GetMe must be resolvable here or building this
      // use case throws.
      io.brasarel.sdk.v2.domain.usecases.comments.PostCommentUseCase(get<io.brasarel.sdk.v2.data.repos.CommentsRepositoryV2Impl>(), get<io.brasarel.sdk.v2.domain.usecases.user.GetMe>())
    }
    module.factory<io.brasarel.sdk.v2.domain.usecases.comments.PostReplyUseCase>() {
      io.brasarel.sdk.v2.domain.usecases.comments.PostReplyUseCase(get<io.brasarel.sdk.v2.data.repos.CommentsRepositoryV2Impl>(), get<io.brasarel.sdk.v2.domain.usecases.user.GetMe>())
    }
    module.factory<io.brasarel.sdk.v2.domain.usecases.comments.PostCommentReactionUseCase>() {
      io.brasarel.sdk.v2.domain.usecases.comments.PostCommentReactionUseCase(get<io.brasarel.sdk.v2.data.repos.CommentsRepositoryV2Impl>())
    }
    module.factory<io.brasarel.sdk.v2.domain.usecases.content.LoadStoryItemUseCase>() {
      io.brasarel.sdk.v2.domain.usecases.content.LoadStoryItemUseCase(get<io.brasarel.sdk.v2.domain.repos.ItemsContentRepository>())
    }
    module.factory<io.brasarel.sdk.v2.domain.usecases.chat.LoadChatAttachment>() {
      io.brasarel.sdk.v2.domain.usecases.chat.LoadChatAttachment(get<io.brasarel.sdk.v2.data.repos.ChannelsRepositoryV2Impl>())
    }
    module.factory<io.brasarel.sdk.v2.domain.usecases.comments.SaveCommentDraft>() {
      io.brasarel.sdk.v2.domain.usecases.comments.SaveCommentDraft(get<io.brasarel.sdk.v2.data.repos.CommentsRepositoryV2Impl>())
    }
    module.factory<io.brasarel.sdk.v2.domain.usecases.comments.GetCommentDraft>() {
      io.brasarel.sdk.v2.domain.usecases.comments.GetCommentDraft(get<io.brasarel.sdk.v2.data.repos.CommentsRepositoryV2Impl>())
    }
    module.factory<io.brasarel.sdk.v2.domain.usecases.LogoutUseCase>() {
      io.brasarel.sdk.v2.domain.usecases.LogoutUseCase(get<io.brasarel.sdk.v2.domain.repos.AuthRepository>())
    }
    module.factory<io.brasarel.sdk.v2.domain.usecases.content.LoadStoryByIdUseCase>() {
      io.brasarel.sdk.v2.domain.usecases.content.LoadStoryByIdUseCase(get<io.brasarel.sdk.v2.domain.repos.ItemsContentRepository>())
    }
    module.factory<io.brasarel.sdk.v2.domain.usecases.chat.GetChatByIdUseCase>() {
      io.brasarel.sdk.v2.domain.usecases.chat.GetChatByIdUseCase(get<io.brasarel.sdk.v2.data.repos.ChannelsRepositoryV2Impl>())
    }
    module.factory<io.brasarel.sdk.v2.domain.usecases.content.GetCachedReactionsUseCase>() {
      io.brasarel.sdk.v2.domain.usecases.content.GetCachedReactionsUseCase(get<io.brasarel.sdk.v2.domain.repos.ItemsContentRepository>())
    }
    module.factory<io.brasarel.sdk.v2.domain.usecases.auth.SignUp>() {
      // Sign-up and sign-in both take the auth and user repository interfaces, resolved in that
      // constructor order.
      io.brasarel.sdk.v2.domain.usecases.auth.SignUp(get<io.brasarel.sdk.v2.domain.repos.AuthRepository>(), get<io.brasarel.sdk.v2.domain.repos.UserRepository>())
    }
    module.factory<io.brasarel.sdk.v2.domain.usecases.auth.SignIn>() {
      io.brasarel.sdk.v2.domain.usecases.auth.SignIn(get<io.brasarel.sdk.v2.domain.repos.AuthRepository>(), get<io.brasarel.sdk.v2.domain.repos.UserRepository>())
    }
  }
}
