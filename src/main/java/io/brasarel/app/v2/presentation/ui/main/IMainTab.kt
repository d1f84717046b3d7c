/*
 * Lets a main-screen tab react when its tab is selected again.
 */
package io.brasarel.app.v2.presentation.ui.main

interface IMainTab {

    fun onReselected()

}
