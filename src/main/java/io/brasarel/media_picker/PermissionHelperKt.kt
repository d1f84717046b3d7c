/*
 * Uses the fragment's host activity (throws if detached) and passes a copied array.
 */
@file:JvmName("PermissionHelperKt")

package io.brasarel.media_picker

import androidx.fragment.app.Fragment

suspend fun Fragment.checkPermission(permissions: Array<String>): Boolean =
    PermissionHelper.checkPermissions(requireActivity(), permissions.copyOf())
