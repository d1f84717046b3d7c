/*
 * Registers in-app message dependencies with Koin: the qualified Retrofit client builds the API,
 * the repository wraps it, and the use cases take the repository.
 */
package io.kit.iam.data

import io.brasarel.iam.data.api.InAppMessageApi
import io.brasarel.iam.data.repo.InAppMessageRepoImpl
import io.brasarel.iam.domain.interactors.GetInAppMessageByIdUseCase
import io.brasarel.iam.domain.interactors.GetInAppMessageUseCase
import io.brasarel.iam.domain.interactors.SetInAppMessageCompleteUseCase
import io.brasarel.iam.domain.repo.InAppMessageRepo
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Must match the qualifier on the Retrofit declaration, or resolving the API fails.
 */
val retrofit = StringQualifier("retrofit_jackson")

val inAppMessageDataModule = module {
    single<InAppMessageApi> {
        val client: Retrofit = get(qualifier = retrofit)
        client.create(InAppMessageApi::class.java)
    }
    // API and repository are singletons shared by every use case.
    single<InAppMessageRepo> { InAppMessageRepoImpl(get()) }

    // Factories give each injection a new use case instance.
    factory {
        GetInAppMessageUseCase(get())
    }

    factory {
        GetInAppMessageByIdUseCase(get())
    }

    factory {
        SetInAppMessageCompleteUseCase(get())
    }
}
