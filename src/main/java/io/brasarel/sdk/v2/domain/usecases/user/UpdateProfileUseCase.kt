/*
 * Declares a deprecated suspending use case, built on SuspendUseCase, that takes optional profile
 * fields plus an image and yields a UserEntity.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import android.net.Uri
import io.brasarel.sdk.domain.usecases.SuspendUseCase
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.repos.MediaRepository
import io.brasarel.sdk.v2.domain.repos.UserRepository

@Deprecated("")
class UpdateProfileUseCase (
    private val userRepo: UserRepository,
    private val mediaRepo: MediaRepository
):  SuspendUseCase<UpdateProfileUseCase.Params, UserEntity>()
{
    /**
     * Every field is nullable, and the image is passed as an Android Uri rather than as loaded
     * bytes.
     */
    data class Params(
        val name: String?,
        val bio: String?,
        val phone: String?,
        val department: String?,
        val position: String?,
        val image: Uri?
    )

    override suspend fun invoke(params: Params): UserEntity {

        TODO()
    }
}
