package io.brasarel.in_app_review.ui

import androidx.lifecycle.ViewModel
import io.brasarel.in_app_review.domain.usecase.SetDontTouchInAppReview
import io.brasarel.in_app_review.domain.usecase.SetInAppReviewShown
import io.brasarel.in_app_review.domain.usecase.SetRemindMeAboutInAppReview
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InAppReviewViewModel : ViewModel(), KoinComponent {
    private val setInAppReviewShown: SetInAppReviewShown by inject()
    private val setRemindMeAboutInAppReview: SetRemindMeAboutInAppReview by inject()
    private val setDontTouchInAppReview: SetDontTouchInAppReview by inject()

    suspend fun setShown() = setInAppReviewShown()

    suspend fun setRemindMe() = setRemindMeAboutInAppReview()

    suspend fun setDontAskMe() = setDontTouchInAppReview()
}
