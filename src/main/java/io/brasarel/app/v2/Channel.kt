/*
 * Builds the app's Channel value from either of two SDK channel models, mapping their differently
 * named fields onto one shape. The owner is converted from the entity or assembled from flat owner
 * fields.
 */
package io.brasarel.app.v2

import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.toUser
import io.brasarel.sdk.model.TChannel
import io.brasarel.sdk.v2.domain.entities.ChannelEntity
import java.util.Date

@Deprecated("")
data class Channel(
    val id: Long,
    val name: String,
    val orgId: Long,
    val orgName: String,
    val owner: User,
    val created: Date,
    val domain: String,
    val url: String
) {
    companion object {
        /**
         * Copies each field in order; the owner goes through toUser.
         */
        fun from(entity: ChannelEntity): Channel {
            return Channel(
                entity.id,
                entity.name,
                entity.orgId,
                entity.orgName,
                entity.owner.toUser(),
                entity.created,
                entity.domain,
                entity.url
            )
        }

        /**
         * The owner gets only id, name and email from TChannel; its five other fields are null and
         * its last flag is false.
         */
        fun from(entity: TChannel): Channel {
            return Channel(
                entity.id,
                entity.name,
                entity.organisationId,
                entity.organisationName,
                User(
                    entity.ownerId,
                    entity.ownerName,
                    entity.ownerEmail,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false
                ),
                entity.created,
                entity.subdomain,
                entity.url
            )
        }
    }
}
