/*
 * Lets a loaded User reach a ProfileEditFragment's onUserLoaded method through a one-argument
 * function value bound to that fragment.
 */
package io.brasarel.app.v2.presentation.ui.profile.edit

import io.brasarel.app.v2.entities.User
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnUserLoadedFunction(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        ProfileEditFragment::class.java,
        "onUserLoaded",
        "onUserLoaded(Lio/brasarel/app/v2/entities/User;)V",
        0
    ),
    Function1<User, Any?> {
    /**
     * The cast fails if the bound receiver is null or is not a ProfileEditFragment.
     */
    override fun invoke(p1: User) {
        (this.receiver as ProfileEditFragment).onUserLoaded(p1)
    }
}
