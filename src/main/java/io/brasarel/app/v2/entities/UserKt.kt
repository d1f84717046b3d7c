/*
 * Maps the SDK UserEntity to the app's User model, fixing the Java class name for this top-level
 * function.
 */
@file:JvmName("UserKt")

package io.brasarel.app.v2.entities

import io.brasarel.sdk.v2.domain.entities.UserEntity

fun UserEntity.toUser(): User {
    // isMe starts false; a null links or location still yields an all-null group.
    return User(
            id, name, email, avatar, bio, phone,
            department, position,
            false, User.Links(links?.facebook, links?.instagram, links?.youtube,
                    links?.tiktok, links?.twitter, links?.snapchat),
            User.Location(location?.text, location?.country,
                    location?.state, location?.city),
            User.Role.valueFrom(userRole), personality
    )
}
