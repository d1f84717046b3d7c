/*
 * Tries to navigate within the fragment's own navigation graph. If that throws any exception, it
 * starts MainActivity instead and passes the request's URI as the intent data.
 */
package io.brasarel.navigation

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController

import io.brasarel.app.MainActivity

fun Fragment.navigate(request: NavDeepLinkRequest) {
    val context = requireContext()
    try {
        findNavController().navigate(request)
    } catch (ex: Exception) { // e.g. Need to open this uri from an external source
        context.startActivity(Intent(context, MainActivity::class.java).apply {
            data = request.uri
        })
    }
}
