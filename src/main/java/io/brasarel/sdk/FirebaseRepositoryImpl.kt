/*
 * Wraps Firebase Installations and Messaging tasks as suspend calls that return null on failure,
 * exposing the installation id, the messaging token and a clear operation that deletes both.
 */
package io.brasarel.sdk

import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirebaseRepositoryImpl : FirebaseRepository {
    // Resumes with the task's result, or with null if the task fails
    private suspend fun <T> awaitOrNull(t: Task<T>): T? = suspendCoroutine { c ->
        t.addOnSuccessListener { r -> c.resume(r) }
        t.addOnFailureListener { c.resume(null) }
    }

    /**
     * Runs on the IO dispatcher; a failure in either step is swallowed, and the token deletion
     * starts only after the installation deletion has finished.
     */
    override suspend fun clear(): Unit = withContext(Dispatchers.IO) {
        awaitOrNull(FirebaseInstallations.getInstance().delete())
        awaitOrNull(FirebaseMessaging.getInstance().deleteToken())
    }

    override suspend fun getFcmId(): String? = awaitOrNull(FirebaseInstallations.getInstance().id)
    override suspend fun getFcmToken(): String? = awaitOrNull(FirebaseMessaging.getInstance().token)
}
