/*
 * Declares the Koin module for in-app review: a preferences cache wraps PrefsManager, the
 * repository combines it with Configuration, and each use case receives that repository.
 * PrefsManager and Configuration must come from another loaded module, or resolution fails.
 */
package io.brasarel.in_app_review.data

import io.brasarel.base.prefs.PrefsManager
import io.brasarel.config.Configuration
import io.brasarel.in_app_review.data.repo.InAppReviewRepoImpl
import io.brasarel.in_app_review.data.storage.PrefsCache
import io.brasarel.in_app_review.domain.repo.InAppReviewRepo
import io.brasarel.in_app_review.domain.usecase.IsNeedToShowInAppReview
import io.brasarel.in_app_review.domain.usecase.SetDontTouchInAppReview
import io.brasarel.in_app_review.domain.usecase.SetInAppReviewShown
import io.brasarel.in_app_review.domain.usecase.SetRemindMeAboutInAppReview
import org.koin.core.module.Module
import org.koin.dsl.module

public val inAppReviewDataModule: Module = module {
    // Singleton, so every repository lookup shares one cache over the preferences.
    single<PrefsCache> {
        PrefsCache(manager = get<PrefsManager>())
    }

    single<InAppReviewRepo> {
        InAppReviewRepoImpl(
            cache = get<PrefsCache>(),
            config = get<Configuration>()
        )
    }

    // Factory: each injection builds a new use case, but all share the single repository.
    factory<IsNeedToShowInAppReview> {
        IsNeedToShowInAppReview(repo = get<InAppReviewRepo>())
    }
    factory<SetDontTouchInAppReview> {
        SetDontTouchInAppReview(repo = get<InAppReviewRepo>())
    }
    factory<SetInAppReviewShown> {
        SetInAppReviewShown(repo = get<InAppReviewRepo>())
    }
    factory<SetRemindMeAboutInAppReview> {
        SetRemindMeAboutInAppReview(repo = get<InAppReviewRepo>())
    }
}
