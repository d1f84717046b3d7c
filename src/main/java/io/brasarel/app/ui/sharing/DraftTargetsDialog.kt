/*
 * Shows a full-screen dialog where the user picks a sharing destination from a stories list and,
 * optionally, a chats list, each on its own pager tab. The companion show sets mode and the
 * callback on a new instance. onViewCreated then builds the toolbar and pager and launches a
 * coroutine that loads both lists from the view model and hands them to the two adapters. A tap in
 * either list goes through onSelected, which passes the destination to the callback and closes the
 * dialog. Search text filters both adapters together, and a failed load shows a toast and closes
 * the dialog.
 */
package io.brasarel.app.ui.sharing

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.kit.base.extentions.hideKeyboard
import io.kit.base.extentions.showKeyboard
import io.brasarel.app.R
import io.brasarel.app.common.AppDialogFragment
import io.brasarel.app.ui.sharing.PublishMode.AllChannels
import io.brasarel.app.ui.sharing.PublishMode.SingleChannel
import io.brasarel.app.ui.sharing.adapter.DestinationAdapter
import io.brasarel.sdk.ErrorHandler
import io.brasarel.sdk.model.sharing.Destination
import java.io.IOException
import kotlinx.coroutines.launch

class DraftTargetsDialog : AppDialogFragment(R.layout.draft_targets_dialog, R.style.DraftEditDialog) {

    companion object {

        /**
         * mode and the callback are set before show() so they are in place before onViewCreated
         * reads them. They are plain lateinit properties, so a dialog re-created by the fragment
         * manager without going through this path does not have them, and closes.
         */
        fun show(activity: FragmentActivity, mode: PublishMode, callback: (Destination) -> Unit): DraftTargetsDialog {
            return DraftTargetsDialog().also {
                it.onSelectedCallback = callback
                it.mode = mode
                it.show(activity.supportFragmentManager, "DraftEditDialog")
            }
        }
    }

    /**
     * Decides whether the chats tab exists and which channel, if any, is passed to the view model;
     * onViewCreated closes the dialog when it was never set.
     */
    lateinit var mode: PublishMode
    /**
     * Called from onSelected when a destination is tapped in either list, just before the dialog
     * dismisses.
     */
    lateinit var onSelectedCallback: (Destination) -> Unit

    private val mViewModel: DraftViewModel by viewModels()

    private lateinit var mStoriesList: RecyclerView
    private lateinit var mChatsList: RecyclerView

    /**
     * Both adapters share onSelected, so a tap in either tab ends the dialog the same way.
     */
    private val mStoriesAdapter = DestinationAdapter(this::onSelected)
    private val mChatsAdapter = DestinationAdapter(this::onSelected)

    /**
     * Passed to launch in onViewCreated, so an exception thrown while loading destinations ends up
     * in onErrorReceived.
     */
    private val errorHandler = ErrorHandler(this::onErrorReceived)

    private fun onErrorReceived(e: Throwable) {
        // An IOException gets the no-internet message and any other error the generic one;
        // dismissing afterwards means the user is not left looking at the progress spinner.
        val message = when (e) {
            is IOException -> getString(R.string.error_no_internet)
            else -> getString(R.string.error_unknown_error)
        }
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        e.printStackTrace()
        dismiss()
    }

    private fun onSelected(destination: Destination) {
        onSelectedCallback.invoke(destination)
        dismiss()
    }

    private fun setupPager() {
        // Both mode variants carry includeChats, so each branch reads it after a cast to that
        // variant.
        val includeChat = when(mode) {
            is SingleChannel -> (mode as SingleChannel).includeChats
            is AllChannels -> (mode as AllChannels).includeChats
        }
        val adapter = object : PagerAdapter() {

            // Both pages are built once, when the adapter is created, and assign the list fields
            // as a side effect; instantiateItem re-adds the same FrameLayout, and destroyItem only
            // detaches it.
            val page1 = FrameLayout(context!!).apply {
                mStoriesList = RecyclerView(context).apply {
                    adapter = mStoriesAdapter
                    layoutManager = LinearLayoutManager(context)
                }
                addView(mStoriesList)
            }

            val page2 = FrameLayout(context!!).apply {
                mChatsList = RecyclerView(context).apply {
                    adapter = mChatsAdapter
                    layoutManager = LinearLayoutManager(context)
                }
                addView(mChatsList)
            }

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                // A plain equality check is enough because instantiateItem returns the page view
                // itself as the key.
                return view == obj
            }

            override fun getCount(): Int {
                // With includeChats false the pager has a single Stories page, so position 1 is
                // never requested and page2 stays unattached.
                return if (includeChat) 2 else 1
            }

            override fun getPageTitle(position: Int): CharSequence {
                return when(position) {
                    // Positions beyond 1 throw, which getCount rules out since it returns at most
                    // 2.
                    0 -> "Stories"
                    1 -> "Chats"
                    else -> error("")
                }
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = when(position) {
                    0 -> page1
                    1 -> page2
                    else -> error("")
                }
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }

        }
        // The adapter is set before setupWithViewPager, so the tabs are built from its titles;
        // icons can only be set after that, and getTabAt(1) returns null when there is one page,
        // so the safe call skips it.
        requireView().findViewById<ViewPager>(R.id.draft_targets_pager).adapter = adapter
        requireView().findViewById<TabLayout>(R.id.draft_targets_tabs).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.draft_targets_pager))
        requireView().findViewById<TabLayout>(R.id.draft_targets_tabs).getTabAt(0)?.setIcon(R.drawable.ic_tab_stories)
        requireView().findViewById<TabLayout>(R.id.draft_targets_tabs).getTabAt(1)?.setIcon(R.drawable.ic_tab_chat)

        // The tab strip is hidden when there is only one page.
        requireView().findViewById<TabLayout>(R.id.draft_targets_tabs).visibility = if (includeChat) View.VISIBLE else View.GONE
    }

    private fun setupToolbar() {
        requireView().findViewById<ImageView>(R.id.draft_targets_cancel).setOnClickListener {
            // While the search bar is open, the cancel button only closes it; clearing the text
            // fires onTextChanged with an empty query, which resets both filters. A second press
            // dismisses the dialog.
            if (requireView().findViewById<EditText>(R.id.draft_targets_search_bar).visibility == View.VISIBLE) {
                requireView().findViewById<EditText>(R.id.draft_targets_search_bar).visibility = View.GONE
                requireView().findViewById<EditText>(R.id.draft_targets_search_bar).setText("")
                activity?.hideKeyboard(requireView().findViewById<EditText>(R.id.draft_targets_search_bar))
            } else {
                dismiss()
            }
        }
        requireView().findViewById<ImageView>(R.id.draft_targets_search).setOnClickListener {
            // Only opens the bar; pressing it while the bar is already open does nothing.
            if (requireView().findViewById<EditText>(R.id.draft_targets_search_bar).visibility != View.VISIBLE) {
                requireView().findViewById<EditText>(R.id.draft_targets_search_bar).visibility = View.VISIBLE
                requireView().findViewById<EditText>(R.id.draft_targets_search_bar).requestFocus()
                activity?.showKeyboard(requireView().findViewById<EditText>(R.id.draft_targets_search_bar))
            }
        }
        requireView().findViewById<EditText>(R.id.draft_targets_search_bar).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Null text becomes an empty query, and both adapters get the same query, so
                // switching tabs keeps the filter.
                val query = p0?.toString() ?: ""
                mStoriesAdapter.filter(query)
                mChatsAdapter.filter(query)
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Stretches the dialog window to fill the screen in both directions.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards against an instance that the fragment manager re-created without going through
        // show.
        if (!::mode.isInitialized) return dismiss()

        // Clips the root's children to its outline shape.
        view.findViewById<ViewGroup>(R.id.draft_targets_dialog_root).clipToOutline = true
        view.findViewById<ViewGroup>(R.id.draft_targets_dialog_root).clipChildren = true

        setupToolbar()
        setupPager()

        launch(errorHandler) {
            // If the load throws, the line that hides the spinner is never reached, and the error
            // handler dismisses the dialog instead.
            requireView().findViewById<ProgressBar>(R.id.draft_targets_progress).visibility = View.VISIBLE

            // SingleChannel passes its own channel, while AllChannels passes null in place of a
            // channel.
            val destanations = when(mode) {
                is SingleChannel -> mViewModel.getUploadDestanationsList((mode as SingleChannel).includeChats, (mode as SingleChannel).channel)
                is AllChannels -> mViewModel.getUploadDestanationsList((mode as AllChannels).includeChats, null)
            }

            // The pair's first list goes to stories and its second to chats; the chats adapter is
            // filled even when its tab is hidden.
            mStoriesAdapter.setData(destanations.first)
            mChatsAdapter.setData(destanations.second)

            requireView().findViewById<ProgressBar>(R.id.draft_targets_progress).visibility = View.GONE
        }
    }

}
