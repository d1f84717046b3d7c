// Stand-in for Play In-App Review KTX (com.google.android.play:review-ktx), written from the
// project's calls: suspending forms of ReviewManager's two Task-returning methods.
package com.google.android.play.core.ktx

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Requests the review flow; the ReviewInfo it returns is what [launchReview] takes. */
suspend fun ReviewManager.requestReview(): ReviewInfo = requestReviewFlow().await()

/** Starts the review flow over [activity] and returns once the flow has finished. */
suspend fun ReviewManager.launchReview(activity: Activity, reviewInfo: ReviewInfo) {
    launchReviewFlow(activity, reviewInfo).await()
}

private suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { cont ->
    addOnCompleteListener { task ->
        val e = task.exception
        if (e != null) cont.resumeWithException(e) else cont.resume(task.result)
    }
}
