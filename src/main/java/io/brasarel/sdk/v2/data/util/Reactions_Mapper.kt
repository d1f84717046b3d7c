/*
 * Translates a post reaction from the domain enum to the data-layer enum, case by case.
 */
package io.brasarel.sdk.v2.data.util

import io.brasarel.sdk.v2.data.entities.posts.PostData
import io.brasarel.sdk.v2.domain.entities.PostEntity

fun PostEntity.Reaction.toData(): PostData.Reaction {
    // With no else branch, a new PostEntity.Reaction case must be mapped here before the code
    // compiles.
    return when (this) {
        PostEntity.Reaction.Like -> PostData.Reaction.Like
        PostEntity.Reaction.Love -> PostData.Reaction.Love
        PostEntity.Reaction.Haha -> PostData.Reaction.Haha
        PostEntity.Reaction.Wow -> PostData.Reaction.Wow
        PostEntity.Reaction.Sad -> PostData.Reaction.Sad
        PostEntity.Reaction.Angry -> PostData.Reaction.Angry
    }
}
