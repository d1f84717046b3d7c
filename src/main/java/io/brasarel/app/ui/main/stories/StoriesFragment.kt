/*
 * Shows a list of stories from a view model, with a loading veil and an empty-state placeholder
 * driven by a separate load state. The list, divider and adapter are set up when the view is
 * created, then two coroutines collect the story list into the adapter and the load state into the
 * visibility of the veil and placeholder. Clicking a row passes the story's channel id, id and
 * title to the details navigation, then records an open event.
 */
package io.brasarel.app.ui.main.stories

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.OpenStoryEvent
import io.brasarel.app.databinding.FragmentStories2Binding
import io.brasarel.app.utils.recycler.NonScrollingLinearLayoutManager
import io.brasarel.app.v2.DetailActivity
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.navigateToStoryDetailsScreen
import io.brasarel.app.views.decorators.HorizontalDivider
import io.brasarel.sdk.data.db.tables.stories.StoryTable
import io.brasarel.sdk.data.repo.ContentRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class StoriesFragment : Fragment(R.layout.fragment_stories_2), Navigation {

    private val binding by viewBinding(FragmentStories2Binding::bind)
    private val viewmodel by viewModels<StoriesViewModel>()
    /**
     * The adapter is a field of the fragment, not of its view, so it keeps its rows when the view
     * is recreated; setupUI attaches it to each new list.
     */
    private val adapter = StoriesAdapter(this::onStoryClick)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupVeilAnimation()
    }

    private fun setupUI(): Job {
        binding.storiesList.layoutManager = LinearLayoutManager(requireContext())
        binding.storiesList.addItemDecoration(
            HorizontalDivider(
                context = requireContext(),
                dividerId = R.drawable.divider_gray,
                left = R.dimen.story_side_margin,
                right = R.dimen.story_side_margin
            )
        )
        binding.storiesList.adapter = adapter

        // Both collections run in the view lifecycle scope, so they stop when the view is
        // destroyed and never touch a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewmodel.stories.collectLatest { adapter.submitData(it) }
        }

        return viewLifecycleOwner.lifecycleScope.launch {
            viewmodel.state.collectLatest(::onLoadStateChanged)
        }
    }

    private fun setupVeilAnimation() {
        binding.veil.addVeiledItems(4)
        binding.veil.getVeiledRecyclerView().layoutManager =
            NonScrollingLinearLayoutManager(requireContext())
    }

    /**
     * For example, Success with empty true shows the placeholder and hides the veil, Loading shows
     * only the veil, and any other state hides both.
     */
    private fun onLoadStateChanged(state: ContentRepository.LoadState) {
        binding.placeholder.root.isVisible = state is ContentRepository.LoadState.Success &&
                state.empty
        binding.veil.isVisible = state is ContentRepository.LoadState.Loading
    }

    private fun onStoryClick(table: StoryTable) {
        navigateToStoryDetailsScreen(
            channelId = table.channelId,
            storyId = table.id,
            storyTitle = table.title
        )
        Analytics.trackEvent(OpenStoryEvent(table.id, table.title))
    }

    /**
     * Every direction is handed to DetailActivity instead of being resolved inside this fragment.
     */
    override fun navigateTo(direction: NavDirections) {
        DetailActivity.open(requireActivity(), direction)
    }

    override val screenTitle: String get() = getString(R.string.label_menu_stories)
}
