/*
 * Lists the channels and moves to the main screen once one is picked. setupUI connects the
 * RecyclerView to a ChannelAdapter, sends the adapter's clicks to onChannelSelected, and collects
 * the view model's channel flow into the adapter. Because collectLatest is used, an unfinished
 * update is dropped when a newer list arrives. A selection is tracked in analytics, stored as the
 * active channel through the view model, and then opens the main screen on the default tab.
 */
package io.brasarel.app.ui.start.channels

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.core.ScreenName
import io.brasarel.app.analytic.events.SwitchChannelEvent
import io.brasarel.app.common.AppFragment
import io.brasarel.app.ui.start.channels.adapter.ChannelAdapter
import io.brasarel.app.views.decorators.HorizontalDivider
import io.brasarel.sdk.data.entity.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@ScreenName(name = "ChannelList")
class StartChannelsScreen : AppFragment(R.layout.screen_start_channels) {

    private val mViewModel by viewModels<StartChannelsViewModel>()
    internal val mAdapter = ChannelAdapter()

    internal fun onChannelSelected(channel: Channel) {
        Analytics.trackEvent(SwitchChannelEvent(channel))
        mViewModel.selectChannel(channel)

        findNavController().navigate(StartChannelsScreenDirections.openMain())
    }

    private fun setupUI() {
        requireView().findViewById<RecyclerView>(R.id.channelsRecyclerRv).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.channelsRecyclerRv).adapter = mAdapter
        requireView().findViewById<RecyclerView>(R.id.channelsRecyclerRv).addItemDecoration(
            HorizontalDivider(requireContext(), R.drawable.divider_gray, R.dimen.story_side_margin, R.dimen.story_side_margin)
        )

        mAdapter.clicler = this::onChannelSelected

        // lifecycleScope belongs to the fragment, not its view, so this collection runs until the
        // fragment is destroyed rather than stopping when the view goes away.
        lifecycleScope.launch {
            mViewModel.channels.collectLatest {
                mAdapter.setData(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        backPressedCallback.isEnabled = true
    }
}
