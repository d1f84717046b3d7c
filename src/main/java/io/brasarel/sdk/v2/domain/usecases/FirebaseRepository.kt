package io.brasarel.sdk.v2.domain.usecases

interface FirebaseRepository {

    /**
     * Suspends until the id is available; null when it cannot be obtained.
     */
    suspend fun getFcmId(): String?

    suspend fun getFcmToken(): String?

    /**
     * Clears stored messaging state; Logout calls this after the database is wiped.
     */
    suspend fun clear()
}
