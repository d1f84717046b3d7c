/*
 * Makes a click on a view navigate to a destination id through its NavController.
 */
package io.brasarel.app.v2.utils

import android.view.View

import androidx.annotation.IdRes
import androidx.navigation.findNavController

infix fun View.setNavigationOnClick(@IdRes destination: Int) = setOnClickListener {
    findNavController().navigate(destination)
}
