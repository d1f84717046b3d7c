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
     * to department, uri to the avatar, p1 to the location and p2..p7 to the facebook, instagram,
     * youtube, tiktok, twitter and snapchat links.
     */
    suspend operator fun invoke(uri: Uri?, name: String?, bio: String?, phone: String?, position: String?, dept: String?,
                                p1: String?, p2: String?, p3: String?, p4: String?, p5: String?, p6: String?, p7: String?
    ): UserEntity{

        val props = ProfileUpdateEntity(
            userAvatar =  uri, userName = name, userBio =  bio, userPhone =  phone,
            userDepartment = dept, userPosition = position,
            userLocation = p1, linkFacebook = p2, linkInstagram = p3, linkYoutube = p4, linkTiktok = p5, linkTwitter = p6, linkSnapchat = p7
        )

        return userRepo.updateProfile(props)
    }
}
