/*
 * Shows a bottom sheet with a grid of picker options and turns a tap into one Uri handed to
 * callback. A tap stores the option in selected, checks its runtime permissions, and then either
 * asks for them under a 200x code or starts an outside activity under a 210x code.
 * onRequestPermissionsResult and onActivityResult map those codes back to the same launch methods
 * and result handling. The two callbacks share state through selected, and through uri for the
 * camera path. The caller must set options and style before the view is created.
 */
package io.kit.media_picker

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MediaPickerDialog : BottomSheetDialogFragment() {

    /**
     * Read by setupActions to fill the grid. Reading a lateinit property before it is assigned
     * throws.
     */
    lateinit var options: ArrayList<Option>
    lateinit var style: MediaPicker.Style
    /**
     * Assigned on every tap, before any permission request, so the later permission and activity
     * callbacks report the option that was tapped; takeFile also reads its mime.
     */
    internal lateinit var selected: Option

    /**
     * Holds the MediaStore row created by takePicture; the 2101 result is read from here rather
     * than from the returned intent.
     */
    private var uri: Uri? = null
    /**
     * Returns false at the first permission not granted; with no arguments it returns true.
     */
    private fun checkPermission(vararg permissions: String): Boolean {
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(context!!, it) != PackageManager.PERMISSION_GRANTED)
                return false
        }
        return true
    }

    // Option ids: picture, photo from gallery, video, video from gallery, audio, file
    private fun onActionClick(action: Option) {
        selected = action
        // Each id n in 30001..30006 asks under request code 2000 plus its last digit; for example,
        // 30003 asks for camera and storage under 2003 and calls recordVideo at once if all three
        // are already granted. Any other id does nothing, but selected is still replaced.
        when (action.id) {
            30001 -> {
                val permissions = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                if (!checkPermission(*permissions)) requestPermissions(
                    permissions,
                    2001
                ) else takePicture()
            }

            30002 -> {
                val permissions = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                if (!checkPermission(*permissions)) requestPermissions(
                    permissions,
                    2002
                ) else takePhotoFromGallery()
            }

            30003 -> {
                val permissions = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                if (!checkPermission(*permissions)) requestPermissions(
                    permissions,
                    2003
                ) else recordVideo()
            }

            30004 -> {
                val permissions = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                if (!checkPermission(*permissions)) requestPermissions(
                    permissions,
                    2004
                ) else takeVideoFromGallery()
            }


            30005 -> {
                val permissions = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )

                if (!checkPermission(*permissions)) requestPermissions(
                    permissions,
                    2005
                ) else takeAudio()
            }

            30006 -> {
                val permissions = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )

                if (!checkPermission(*permissions)) requestPermissions(
                    permissions,
                    2006
                ) else takeFile()
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty permissions array, as when the request is cancelled, and any single denial both
        // give false. When permission is refused, nothing is launched and the sheet stays open.
        val isGranted =
            permissions.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

        // These codes mirror the ones passed to requestPermissions in onActionClick.
        when (requestCode) {
            2001 -> if (isGranted) takePicture()
            2002 -> if (isGranted) takePhotoFromGallery()
            2003 -> if (isGranted) recordVideo()
            2004 -> if (isGranted) takeVideoFromGallery()
            2005 -> if (isGranted) takeAudio()
            2006 -> if (isGranted) takeFile()
        }
    }


    private fun takeFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // The intent type comes from the tapped option, so a null mime sets no type filter.
        intent.type = selected.mime
        startActivityForResult(intent, 2105)
    }

    private fun takeAudio() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "audio/*"
        startActivityForResult(intent, 2104)
    }

    private fun takeVideoFromGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, 2103)
    }

    /**
     * Shares request code 2103 with takeVideoFromGallery, so its result is read from data.data
     * like a gallery pick; the name is the current time in whole seconds.
     */
    private fun recordVideo() {
        val name = "${(System.currentTimeMillis() / 1000)}.mp4"
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            Environment.getExternalStorageDirectory().absolutePath + "/" + name
        )
        startActivityForResult(intent, 2103)
    }

    private fun takePhotoFromGallery() {
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ), 2102
        )
    }

    private fun takePicture() {
        // Inserts an image row into MediaStore first so the camera can write into it through
        // EXTRA_OUTPUT; the !! throws if the insert returns null.
        val name = "${(System.currentTimeMillis() / 1000)}.jpg"
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, name)
        values.put(MediaStore.Images.Media.DESCRIPTION, context!!.applicationInfo.name)
        uri = context!!.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )!!

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        startActivityForResult(intent, 2101)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results return before dismiss, so the sheet stays open and the user
        // can pick again.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            2101 -> {
                // A missing uri or a missing data Uri also returns without dismissing; otherwise
                // callback gets exactly one Uri.
                val u = uri ?: return

                callback(selected, listOf(u))
            }

            2102, 2103, 2104, 2105 -> {
                val d = data?.data ?: return
                callback(selected, listOf(d))
            }
        }
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system, the sheet has no options or style, which live only on the shown
        // instance, so it closes.
        if (!::style.isInitialized) return dismiss()
        (view as ViewGroup).apply {
            clipToOutline = true
            clipChildren = true
        }
        requireView().findViewById<TextView>(R.id.title)!!.text = style.title
        setupActions()
    }

    /**
     * The grid width is style.columns as an Int, raised to at least style.minColumns; for example,
     * 2 columns with a minimum of 3 gives 3, and 5 with 3 gives 5.
     */
    private fun setupActions() {
        requireView().findViewById<RecyclerView>(R.id.actions)!!.apply {
            layoutManager = GridLayoutManager(
                requireContext(),
                style.columns.toInt().coerceAtLeast(style.minColumns)
            )
            // The adapter hands each tapped Option back to onActionClick, which starts the
            // permission and launch flow.
            adapter = OptionsAdapter(options, style) {
                onActionClick(it)
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.MediaPickerDialogStyle
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is made transparent so only the clipped, rounded layout shows; a null
        // container is skipped.
        return (inflater.inflate(
            R.layout.media_picker_picker_dialog, container, false
        ) as ViewGroup).apply {
            clipToOutline = true
            clipChildren = true
            container?.setBackgroundColor(Color.TRANSPARENT)
        }
    }


    /**
     * Does nothing until a value is assigned; it receives the selected option and a one-element
     * list of Uris.
     */
    internal var callback: (Option, List<Uri>) -> Unit = { _, _ -> }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
