/*
 * Shows a bottom sheet with a three-column gallery of device media and a horizontal row of capture
 * and pick actions, and reports one chosen item as a Success result holding its mime type and a
 * one-element URI list. Gallery taps and action results both end in onMediaSelected, which invokes
 * the callback if it is set and hides the sheet. SheetCallback then dismisses the dialog once the
 * sheet reaches the hidden state. The sheet behavior is looked up lazily from the inflated view,
 * so it can only be touched after onCreateView has returned.
 */
package io.brasarel.media_picker.picker

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evtaza.media_picker.R
import io.brasarel.media_picker.MediaPicker
import io.brasarel.media_picker.PicImage
import io.brasarel.media_picker.PicVideo
import io.brasarel.media_picker.PermissionHelper
import io.brasarel.media_picker.TakePhoto
import io.brasarel.media_picker.TakeVideo
import io.brasarel.media_picker.actions.ActionsAdapter
import io.brasarel.media_picker.adapter.GalleryAdapter
import io.brasarel.media_picker.adapter.GalleryItemDecorator
import io.brasarel.media_picker.checkPermission
import kotlinx.coroutines.launch

class MediaPickerDialog : DialogFragment() {

    companion object {

        const val RQ_ACCESS_TO_FILES = 241

        /**
         * Used as the fragment tag when the dialog is added in show(); the sheet callback logs
         * under its own literal tag instead.
         */
        private val TAG = MediaPickerDialog::class.java.simpleName

        /**
         * Always creates a fresh dialog and adds it to fm; block receives at most one Success
         * result per selection made in that dialog.
         */
        fun show(
            fm: FragmentManager,
            block: (MediaPicker.Result) -> Unit
        ) {
            val dialog = MediaPickerDialog()
            dialog.show(fm, TAG)
            // The callback is set after show(), which works because show() only commits the
            // transaction and the view is created later. A dialog recreated by the FragmentManager
            // never gets a callback, so onMediaSelected only closes the sheet in that case.
            dialog.callback = block
        }

    }

    /**
     * Read only behind the isInitialized check in onMediaSelected, so a missing callback never
     * throws.
     */
    private lateinit var callback: (MediaPicker.Result) -> Unit
    private val viewModel: MediaPickerViewModel by viewModels()
    /**
     * Built together with the fragment, so each gallery click forwards that item's mime and uri to
     * onMediaSelected.
     */
    private val adapter = GalleryAdapter({ onMediaSelected(it.mime, it.uri) })

    private val behavior: BottomSheetBehavior<ConstraintLayout> by lazy {
        BottomSheetBehavior.from(requireView().findViewById(R.id.gallery_sheet_layout))
    }

    override fun getTheme(): Int = R.style.MediaPicker_Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.mp_dialog_media_picker, container, false)
    }

    /**
     * onStart runs after onViewCreated, so the lazy behavior can already find the sheet layout
     * here; a sheet found hidden is brought back to collapsed so the dialog is not left invisible.
     */
    override fun onStart() {
        super.onStart()
        if (behavior.state == BottomSheetBehavior.STATE_HIDDEN)
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
        setupMediaList()
        setupActionsList()
    }

    /**
     * Hiding the sheet makes SheetCallback see STATE_HIDDEN and call dismiss(), so a single
     * selection closes the whole dialog.
     */
    internal fun onMediaSelected(mime: String, uri: Uri) {
        val result = MediaPicker.Result.Success(mime, listOf(uri))
        if (::callback.isInitialized) callback.invoke(result)
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun setupActionsList() {
        // The order of this list is the order of the buttons; the click handler below matches each
        // one by id.
        val actions = listOf(
            MediaPicker.ACTION_TAKE_PHOTO,
            MediaPicker.ACTION_TAKE_VIDEO,
            MediaPicker.ACTION_PIC_IMAGE,
            MediaPicker.ACTION_PIC_VIDEO
        )
        requireView().findViewById<RecyclerView>(R.id.actions).layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        requireView().findViewById<RecyclerView>(R.id.actions).adapter =
            ActionsAdapter(actions) {
                when (it.id) {
                    MediaPicker.ACTION_TAKE_PHOTO.id -> {
                        // Runs on lifecycleScope so the wait for permission and capture is
                        // cancelled with the fragment; a denied permission or a null uri from a
                        // cancelled capture returns without a result, and the sheet stays open.
                        lifecycleScope.launch {
                            val isAllowed = PermissionHelper.checkPermissions(
                                requireActivity(),
                                arrayOf(Manifest.permission.CAMERA)
                            )
                            if (isAllowed.not()) return@launch
                            val uri = TakePhoto.launch(this@MediaPickerDialog) ?: return@launch
                            onMediaSelected(
                                "image/*",
                                uri
                            )
                        }
                    }

                    MediaPicker.ACTION_TAKE_VIDEO.id -> {
                        lifecycleScope.launch {
                            val isAllowed = PermissionHelper.checkPermissions(
                                requireActivity(),
                                arrayOf(Manifest.permission.CAMERA)
                            )
                            if (isAllowed.not()) return@launch
                            val uri = TakeVideo.launch(this@MediaPickerDialog) ?: return@launch
                            onMediaSelected(
                                "video/*",
                                uri
                            )
                        }
                    }

                    // The picker actions skip the camera permission check and go straight to
                    // launching; a null uri again leaves the dialog open.
                    MediaPicker.ACTION_PIC_IMAGE.id -> {
                        lifecycleScope.launch {
                            val uri = PicImage.launch(this@MediaPickerDialog) ?: return@launch
                            onMediaSelected(
                                "image/*",
                                uri
                            )
                        }
                    }

                    MediaPicker.ACTION_PIC_VIDEO.id -> {
                        lifecycleScope.launch {
                            val uri = PicVideo.launch(this@MediaPickerDialog) ?: return@launch
                            onMediaSelected(
                                "video/*",
                                uri
                            )
                        }
                    }
                }
            }
    }

    private fun setupBottomSheet() {
        // Needed so the sheet can reach STATE_HIDDEN, which is the only state that leads to
        // dismiss().
        behavior.isHideable = true
        behavior.addBottomSheetCallback(SheetCallback())
        // A tap on the dialog root outside the sheet hides it, and that dismisses the dialog
        // through the callback.
        view?.setOnClickListener { behavior.state = BottomSheetBehavior.STATE_HIDDEN }
    }

    private fun setupMediaList() {
        requireView().findViewById<RecyclerView>(R.id.gallery).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.gallery).layoutManager =
            GridLayoutManager(requireContext(), 3)
        requireView().findViewById<RecyclerView>(R.id.gallery)
            .addItemDecoration(GalleryItemDecorator())
        // Each list emitted by the view model replaces the adapter's data.
        viewModel.media.observe(this) { adapter.setData(it) }

        // loadMedia runs only once the storage permission is granted; if it is refused, the
        // gallery stays empty while the action row still works.
        lifecycleScope.launchWhenCreated {
            val isAllowed = this@MediaPickerDialog.checkPermission(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            if (isAllowed) {
                viewModel.loadMedia()
            }
        }

    }

    /**
     * Only STATE_HIDDEN has an effect, since it dismisses the dialog; every other state is just
     * logged.
     */
    inner class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> Log.d("SheetCallback", "STATE_DRAGGING")
                BottomSheetBehavior.STATE_SETTLING -> Log.d("SheetCallback", "STATE_SETTLING")
                BottomSheetBehavior.STATE_EXPANDED -> Log.d("SheetCallback", "STATE_EXPANDED")
                BottomSheetBehavior.STATE_COLLAPSED -> Log.d("SheetCallback", "STATE_COLLAPSED")
                BottomSheetBehavior.STATE_HIDDEN -> {
                    Log.d("SheetCallback", "STATE_HIDDEN")
                    dismiss()
                }
                BottomSheetBehavior.STATE_HALF_EXPANDED -> Log.d("SheetCallback", "STATE_HALF_EXPANDED")
            }
        }

        /**
         * slideOffset goes from -1 when hidden through 0 when collapsed to 1 when expanded, and
         * abs() pushes the action row down both when expanding and when hiding. For example, a 120
         * px row at offset -0.5 moves 60 px, at 0 it stays in place, and at 1 it moves the full
         * 120 px.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            Log.d("SheetCallback", slideOffset.toString())
            requireView().findViewById<RecyclerView>(R.id.actions).translationY =
                requireView().findViewById<RecyclerView>(R.id.actions).height * kotlin.math.abs(slideOffset)
        }
    }

}
