/*
 * Binds ProfileEditViewModel.updateUserInstagramHandle to a String function value, so an edited
 * Instagram handle can be forwarded as a callback.
 */
package io.brasarel.app.v2.presentation.ui.profile.edit

import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdateUserInstagramHandleFunction(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        ProfileEditViewModel::class.java,
        "updateUserInstagramHandle",
        "updateUserInstagramHandle(Ljava/lang/String;)V",
        0
    ),
    Function1<String, Any?> {
    /**
     * The receiver must be a ProfileEditViewModel, or the cast fails.
     */
    override fun invoke(p1: String) {
        (this.receiver as ProfileEditViewModel).updateUserInstagramHandle(p1)
    }
}
