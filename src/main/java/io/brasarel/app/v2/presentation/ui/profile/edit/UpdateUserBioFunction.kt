/*
 * Binds ProfileEditViewModel.updateUserBio to a String function value, so edited bio text can be
 * handed on as a callback.
 */
package io.brasarel.app.v2.presentation.ui.profile.edit

import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdateUserBioFunction(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        ProfileEditViewModel::class.java,
        "updateUserBio",
        "updateUserBio(Ljava/lang/String;)V",
        0
    ),
    Function1<String, Any?> {
    /**
     * The receiver must be a ProfileEditViewModel, or the cast fails.
     */
    override fun invoke(p1: String) {
        (this.receiver as ProfileEditViewModel).updateUserBio(p1)
    }
}
