/*
 * Registers the app's use-case bindings on a Koin module: each call adds a factory definition, so
 * every injection of that type gets a fresh instance built by the named definition object. Being a
 * (Module) -> Unit, it can be passed where Koin expects a Module.() -> Unit declaration, and
 * nothing is registered until it is invoked on a module.
 */
package io.brasarel.app.v2.di

/**
 * The explicit type arguments on factory stay so each binding names its exact key type;
 * removing them would let inference pick a different key.
 */
@Suppress("RemoveExplicitTypeArguments")
internal object UseCaseModule : (org.koin.core.module.Module) -> Unit {
  /**
   * Only registers definitions and constructs no use case here, so a dependency missing from the
   * graph surfaces later, when that type is first resolved.
   */
  override operator fun invoke(module: org.koin.core.module.Module) {
    // The definition objects fit Koin's Scope.(ParametersHolder) -> T shape, which is why they can
    // be passed by name as the definition argument instead of as lambdas.
    module.factory<io.brasarel.sdk.v2.domain.usecases.user.UpdateProfileUseCase>(definition = UpdateProfileUseCaseDefinition)
    module.factory<io.brasarel.sdk.v2.domain.usecases.chat.CreateP2PChatUseCase>(definition = CreateP2PChatUseCaseFactory)
    module.factory<io.brasarel.sdk.v2.domain.usecases.preferences.LoadPreferencesUseCase>(definition = LoadPreferencesUseCaseFactory)
    module.factory<io.brasarel.sdk.v2.domain.usecases.comments.LoadItemCommentsUseCase>(definition = LoadItemCommentsUseCaseFactory)
    module.factory<io.brasarel.sdk.v2.domain.usecases.comments.PostCommentUseCase>(definition = PostCommentUseCaseFactory)
    module.factory<io.brasarel.sdk.v2.domain.usecases.comments.PostReplyUseCase>(definition = PostReplyUseCaseFactory)
    module.factory<io.brasarel.sdk.v2.domain.usecases.comments.PostCommentReactionUseCase>(definition = PostCommentReactionUseCaseFactory)
    module.factory<io.brasarel.sdk.v2.domain.usecases.content.LoadStoryItemUseCase>(definition = LoadStoryItemUseCaseFactory)
    module.factory<io.brasarel.sdk.v2.domain.usecases.chat.LoadChatAttachment>(definition = LoadChatAttachmentFactory)
    module.factory<io.brasarel.sdk.v2.domain.usecases.comments.SaveCommentDraft>(definition = SaveCommentDraftDefinition)
    module.factory<io.brasarel.sdk.v2.domain.usecases.comments.GetCommentDraft>(definition = GetCommentDraftDefinition)
    module.factory<io.brasarel.sdk.v2.domain.usecases.LogoutUseCase>(definition = LogoutUseCaseDefinition)
    module.factory<io.brasarel.sdk.v2.domain.usecases.content.LoadStoryByIdUseCase>(definition = LoadStoryByIdUseCaseDefinition)
    module.factory<io.brasarel.sdk.v2.domain.usecases.chat.GetChatByIdUseCase>(definition = GetChatByIdUseCaseDefinition)
    module.factory<io.brasarel.sdk.v2.domain.usecases.content.GetCachedReactionsUseCase>(definition = GetCachedReactionsUseCaseDefinition)
    module.factory<io.brasarel.sdk.v2.domain.usecases.auth.SignUp>(definition = SignUpDefinition)
    module.factory<io.brasarel.sdk.v2.domain.usecases.auth.SignIn>(definition = SignInFactory)
    // Unlike the lines above, LoadTFAConfig uses an inline lambda; get() resolves whatever type
    // its first constructor argument declares from the current scope at creation time.
    module.factory<io.brasarel.sdk.v2.domain.usecases.auth.LoadTFAConfig> { io.brasarel.sdk.v2.domain.usecases.auth.LoadTFAConfig(get()) }
  }
}
