/*
 * Declares a Fragment subclass that adds no members or overrides.
 */
package io.brasarel.app.v2.presentation.ui.previews

import androidx.fragment.app.Fragment

class PostPreviewFragment : Fragment() {

}
