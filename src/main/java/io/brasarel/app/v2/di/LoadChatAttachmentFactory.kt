/*
 * Supplies Koin with a LoadChatAttachment built on a ContentRepository taken from the requesting
 * scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.chat.LoadChatAttachment


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadChatAttachmentFactory : Function2<Scope, ParametersHolder, LoadChatAttachment> {

    /**
     * This ContentRepository is the v2 domain type, not the data.repo one that the other factories
     * resolve.
     */
    override fun invoke(factory: Scope, parameters: ParametersHolder): LoadChatAttachment =
        LoadChatAttachment(
            factory.get<ContentRepository>()
        )
}
