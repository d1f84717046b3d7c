package io.brasarel.sdk.v2.domain.usecases.user

import android.net.Uri
import io.brasarel.sdk.v2.domain.entities.ProfileUpdateEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.repos.UserRepository

class UpdateUserProfile (
    private val userRepo: UserRepository,
){
    /**
     * Every argument may be null; each is copied to the field of the same meaning, with dept going
     * to department and uri to image.
     */
    suspend operator fun invoke(uri: Uri?, name: String?, bio: String?, phone: String?, dept: String?, position: String?,
                                p1: String?, p2: String?, p3: String?, p4: String?, p5: String?, p6: String?, p7: String?
    ): UserEntity{

        val props = ProfileUpdateEntity(
            image =  uri, name = name, bio =  bio, phone =  phone,
            department = dept, position = position,
            p1 = p1, p2 = p2, p3 = p3, p4 = p4, p5 = p5, p6 = p6, p7 = p7
        )

        return userRepo.updateProfile(props)
    }
}
