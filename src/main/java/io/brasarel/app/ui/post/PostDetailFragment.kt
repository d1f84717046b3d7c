/*
 * Sets the toolbar title and shows the bottom bar, then at once pops itself off the back stack,
 * makes the argument's channel active and hands the story and post to PreloadDialog. Through the
 * Navigation interface, any direction it is asked to follow opens through DetailActivity.
 */
package io.brasarel.app.ui.post

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasarel.app.R
import io.brasarel.app.databinding.FragmentPostDetailsBinding
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.DetailActivity
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.ui.preloader.PreloadDialog
import io.brasarel.sdk.Brasarel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PostDetailFragment : Fragment(R.layout.fragment_post_details), Navigation {
    val binding: FragmentPostDetailsBinding by viewBinding(FragmentPostDetailsBinding::bind)
    val args: PostDetailFragmentArgs by navArgs()
    /**
     * Koin builds this lazily, passing storyId then postId in the order of PostDetailsViewModel's
     * constructor.
     */
    val vm: PostDetailsViewModel by viewModel {
        parametersOf(args.storyId, args.postId)
    }

    override val screenTitle: String get() = getString(R.string.app_name)

    /**
     * Routes through DetailActivity, not this fragment's own nav controller.
     */
    override fun navigateTo(direction: NavDirections) {
        DetailActivity.open(this, direction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.title = screenTitle
            bottobBar.visible(true)

            // Leave this screen and let the preloader open the item instead
            findNavController().popBackStack()
            // The channel is made active before the preloader is asked for the item.
            Brasarel.setActiveChannel(args.channelId)
            // Takes the activity as context, since this fragment was just popped above.
            PreloadDialog.loadItem(
                requireActivity(),
                args.storyId,
                args.postId,
                getString(R.string.app_name),
            )
        }
    }
}
