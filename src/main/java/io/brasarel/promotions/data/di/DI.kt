/*
 * Registers Koin singletons that build the promotions API on the Jackson Retrofit and expose it
 * through the repository interface.
 */
package io.brasarel.promotions.data.di

import io.brasarel.promotions.data.api.PromotionsAPI
import io.brasarel.promotions.data.repo.ChatPromotionRepoImpl
import io.brasarel.promotions.domain.repository.ChatPromotionRepo
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin resolves only the Retrofit registered under this name.
 */
private val JacksonRetrofit = StringQualifier("retrofit_jackson")

val promotionsDataModule = module {
    single {
        get<Retrofit>(JacksonRetrofit).create(PromotionsAPI::class.java)
    }

    // Bound to the interface type, so consumers request ChatPromotionRepo, and get() supplies the
    // PromotionsAPI single above.
    single<ChatPromotionRepo> {
        ChatPromotionRepoImpl(
            api = get()
        )
    }
}
