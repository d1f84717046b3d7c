package io.brasarel.app

import android.os.Build
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object SystemReport : KoinComponent {

    val firebase: FirebaseRepository by inject()

    private fun getChannelInfo(): Pair<Long, String> = Brasarel.getActiveChannel() to ""

    private suspend fun getFirebaseInfo(): Pair<String, String> =
        firebase.getFcmId().orEmpty() to firebase.getFcmToken().orEmpty()

    private fun getUserId(): Long = Brasarel.getMe()?.id ?: 0

    private fun getUserType(): String = when {
        Brasarel.isUserDemo() -> "free"
        else -> "default"
    }

    /**
     * Builds system report string.
     *
     * @return String
     */
    suspend fun buildReport(): String {
        val userId = getUserId()
        val userType = getUserType()
        val (channelId: Long, channelName: String) = getChannelInfo()
        val (firebaseId: String, firebaseToken: String) = getFirebaseInfo()

        return """
        System info. Please do not edit.
        User id: $userId
        User type: $userType
        Channel id: $channelId
        Channel name: $channelName
        Device model: ${Build.MODEL}
        Device ABIs: ${Build.SUPPORTED_ABIS.joinToString()}
        Firebase id: $firebaseId
        Firebase token: $firebaseToken
        
        """.trimIndent()
    }
}
