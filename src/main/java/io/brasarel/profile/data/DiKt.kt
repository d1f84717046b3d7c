/*
 * Koin module for the profile data layer. The API is created from the Retrofit instance registered
 * under the "retrofit_jackson" qualifier, and the repository is a singleton built on that API.
 */
package io.brasarel.profile.data

import io.brasarel.profile.data.api.UserProfileApi
import io.brasarel.profile.data.repo.UserProfileRepoImpl
import io.brasarel.profile.domain.repo.UserProfileRepository
import io.brasarel.profile.domain.use_case.DeactivateUserAccount

import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit

private val retrofit = named("retrofit_jackson")

val profileDataModule = module {

    single {
        get<Retrofit>(retrofit)
            .create(UserProfileApi::class.java)
    }

    single<UserProfileRepository> { UserProfileRepoImpl(get()) }

    // A factory builds a new DeactivateUserAccount each time one is requested.
    factory { DeactivateUserAccount(get()) }
}
