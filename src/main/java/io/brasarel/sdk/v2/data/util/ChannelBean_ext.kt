/*
 * Converts a channel API bean into a ChannelEntity.
 */
package io.brasarel.sdk.v2.data.util

import io.brasarel.sdk.v2.data.api.channels.beans.ChannelBean
import io.brasarel.sdk.v2.domain.entities.ChannelEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity

/**
 * The five positional nulls leave the remaining UserEntity fields empty, since the bean supplies
 * only the owner's id, name and email.
 */
fun ChannelBean.toChannelEntity() = ChannelEntity(
    id = id,
    name = name,
    domain = subdomain,
    orgId = organisationId,
    orgName = organisationName,
    owner = UserEntity(
        id = ownerId,
        name = ownerName,
        email = ownerEmail,
        null,
        null,
        null,
        null,
        null,
    ),
    created = created,
    url = url,
)
