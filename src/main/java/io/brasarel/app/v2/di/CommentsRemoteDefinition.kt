package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.data.repository.comments.CommentsRemote

import org.koin.core.definition.Definition

/**
 * Parameters are ignored; the CommentsService comes from the graph.
 */
internal val CommentsRemoteDefinition: Definition<CommentsRemote> = { /* unused */ _ ->
    CommentsRemote(get())
}
