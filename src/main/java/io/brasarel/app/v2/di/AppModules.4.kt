package io.brasarel.app.v2.di

import io.brasarel.app.ui.post.PostDetailsViewModel
import io.brasarel.app.v2.presentation.ui.comments.CommentsViewModel
import io.brasarel.app.v2.presentation.ui.main.MainViewModel
import io.brasarel.app.v2.presentation.ui.main.me.profile.ProfileViewModel
import io.brasarel.app.v2.presentation.ui.forward.ForwardSheetViewModel
import io.brasarel.app.v2.presentation.ui.previews.article.ArticleDetailViewModel
import io.brasarel.app.v2.presentation.ui.profile.edit.ProfileEditViewModel
import io.brasarel.app.v2.presentation.ui.settings.SettingsViewModel
import io.brasarel.app.v2.presentation.ui.user.UserProfileViewModel
import io.brasarel.app.v2.presentation.ui.users.UsersViewModel
import io.brasarel.app.v2.signup.SignUpViewModel
import io.brasarel.sdk.v2.domain.repos.UserRepository
import io.brasarel.sdk.v2.domain.repos.UsersRepository
import io.brasarel.sdk.v2.domain.usecases.user.GetMe
import io.brasarel.sdk.v2.domain.usecases.user.GetMeAsync
import io.brasarel.sdk.v2.domain.usecases.user.GetMeBlocking
import io.brasarel.sdk.v2.domain.usecases.user.UpdateUserProfile
import io.brasarel.sdk.v2.domain.usecases.users.GetUserById
import io.brasarel.sdk.v2.domain.usecases.users.UsersList
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * A ViewModel here that needs a use case resolves it through this module's factories.
 */
val User = module {
    // Factories give each injection a new use case instance.
    factory { GetMe(get<UserRepository>()) }
    factory { GetMeAsync(get<UserRepository>()) }
    factory { GetMeBlocking(get<UserRepository>()) }
    factory { GetUserById(get<UserRepository>()) }
    viewModel {
        // The user id is resolved from the graph by type String rather than passed as a parameter,
        // so a String definition must be registered for this to resolve.
        val userId: String = get()
        UserProfileViewModel(get(), get(), get(), userId)
    }
    factory { UpdateUserProfile(get<UserRepository>()) }
    viewModel { ProfileEditViewModel() }
    viewModel { ProfileViewModel(androidApplication()) }
    // Users list + UsersViewModel.
    factory { UsersList(get<UsersRepository>()) }
    viewModel { UsersViewModel(get()) }
}

val ViewModels = module {
    viewModel { SettingsViewModel() }
    viewModel { CommentsViewModel() }
    // Parameters are destructured by position, so callers must pass storyId, chatId and postId in
    // exactly this order; swapping two Longs still compiles.
    viewModel { (storyId: Long, chatId: Long, postId: Long) ->
        ArticleDetailViewModel(storyId, chatId, postId)
    }
    // Both values are Long and bound by position: storyId first, then postId.
    viewModel { (storyId: Long, postId: Long) ->
        PostDetailsViewModel(storyId, postId)
    }

    viewModel { MainViewModel(application = androidApplication() ) }

    viewModel { ForwardSheetViewModel() }

    // Signup flow ViewModel.
    viewModel { SignUpViewModel() }
}
