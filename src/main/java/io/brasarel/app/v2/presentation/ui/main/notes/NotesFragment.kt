/*
 * Shows the notes list in a recycler backed by a Cycler adapter that uses the note cell and
 * comparator. The list is fed by the notes state of the shared MainViewModel. Reaching the last
 * row loads more, and tapping an Item or Link note opens it.
 */
package io.brasarel.app.v2.presentation.ui.main.notes

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtaza.cycler.Cycler
import com.evtaza.cycler.CyclerAdapter
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.ui.web.WebActivity
import io.brasarel.app.utils.android.watchNotNull
import io.brasarel.app.v2.entities.Note
import io.brasarel.app.v2.presentation.ui.main.MainViewModel
import io.brasarel.app.v2.presentation.ui.preloader.PreloadDialog
import io.brasarel.app.v2.utils.setVisibleOrGone
import io.brasarel.app.views.decorators.HorizontalDivider
import io.brasarel.chat_ui.onScrollStoppedAt
import kotlinx.android.synthetic.main.fragment_notifications.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NotesFragment : AppFragment(R.layout.fragment_notifications) {

    private val mainVm by sharedViewModel<MainViewModel>()
    private val vm by lazy { mainVm.notesVM }

    private val adapter: CyclerAdapter<Note> = Cycler.adapter<Note> {
        register(noteCell())
            .onPress { view, data -> onNotificationClicked(view, data!!) }
        comparator(notesComparator())
    }


     /**
      * The comparator decides which rows the new list changes. The empty view shows only when the
      * list is empty, and when scrollToTop is set the list jumps back to the first row.
      */
     private  fun onNotesLoaded(scrollToTop: Boolean, items: List<Note>) {
        adapter.setData(items)
        notificationsEmptyView.setVisibleOrGone(items.isEmpty())
        if (scrollToTop) recycler.scrollToPosition(0)
    }

    internal fun onNotificationClicked(view: View, data: Note) {
        // Only Item and Link notes open something. Item needs storyId and itemId, Link needs url,
        // and any other type, such as Text, does nothing.
        when  (data.type) {

            Note.Type.Item -> requireActivity().let {
                PreloadDialog.loadItem(
                    context = it,
                    storyId = data.storyId!!,
                    itemId = data.itemId!!,
                    title = getString(R.string.label_menu_notes),
                    showOptionsBar = false
                )
            }
            Note.Type.Link -> requireActivity().let {
                WebActivity.launch(context = it, link = data.url!!)
            }
            else -> {}
        }


    }

    /**
     * Each notes value splits into a scroll-to-top flag and the item list, and is observed for the
     * lifetime of the view.
     */
    private fun setupData() = vm.notes.watchNotNull(viewLifecycleOwner) { (scrollToTop, items) ->
        onNotesLoaded(scrollToTop, items)
    }

    private  fun setupUI() {
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        recycler.addItemDecoration(
            HorizontalDivider(requireContext(),
        R.drawable.divider_gray,
        R.dimen.story_side_margin,
        R.dimen.story_side_margin))
        // This asks for the next page when scrolling stops with the last visible index on the
        // final item, for example count 20 and last 19.
        recycler.onScrollStoppedAt { count, last ->
            if (last == count - 1) vm.fetchMore()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData()
    }


}
