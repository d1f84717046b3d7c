/*
 * Binds ProfileEditViewModel.updateUserName to a String function value, so an edited name can be
 * passed on as a callback.
 */
package io.brasarel.app.v2.presentation.ui.profile.edit

import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdateUserNameFunction(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, ProfileEditViewModel::class.java, "updateUserName", "updateUserName(Ljava/lang/String;)V", 0),
    Function1<String, Any?> {
    /**
     * The receiver must be a ProfileEditViewModel, or the cast fails.
     */
    override fun invoke(p1: String) {
        (this.receiver as ProfileEditViewModel).updateUserName(p1)
    }
}
