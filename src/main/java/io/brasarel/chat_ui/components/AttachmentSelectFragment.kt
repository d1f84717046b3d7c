/*
 * Bottom sheet that offers three attachment sources: a camera photo, a camera video or a gallery
 * pick, and reports the chosen Uri to the host, which must implement Callback. Each option first
 * checks its runtime permission; if that is missing, it requests it, and the grant handler runs
 * the same option again. The camera options create a temp file, wrap it in a FileProvider Uri,
 * remember it in attachmentUri and pass it as EXTRA_OUTPUT; on success, that remembered Uri is
 * delivered. A gallery result delivers the Uri carried by the returned intent. After any delivery
 * the sheet dismisses itself.
 */
package io.brasarel.chat_ui.components

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.kit.base.extentions.tempFileJPEG
import io.kit.base.extentions.tempFileMP4
import io.kit.base.extentions.toast
import io.brasarel.chat_ui.R
import io.brasarel.chat_ui.data.uriFromFileProvider

class AttachmentSelectFragment : BottomSheetDialogFragment() {

	/**
	 * Separate permission request codes let onRequestPermissionsResult rerun exactly the option
	 * that asked.
	 */
	private val PERMISSION_PHOTO = 4081
	private val PERMISSION_VIDEO = 4082
	private val PERMISSION_GALLERY = 4083
	/**
	 * Photo and video capture share one request code, because both results are handled the same
	 * way, by delivering attachmentUri.
	 */
	private val request_camera = 86
	private val request_gallery = 87

	private lateinit var callback: Callback
	private var attachmentUri: Uri? = null

	interface Callback {
		fun onAttachmentSelected(uri: Uri)
	}

	override fun onAttach(context: Context) {
		// A host that does not implement Callback fails here with a ClassCastException.
		callback = context as Callback
		super.onAttach(context)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Keeping the Uri across recreation lets onCameraResult still find it if the fragment is
		// rebuilt while the camera app is open.
		attachmentUri?.let { outState.putParcelable(state_uri, it) }
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Null on first creation; otherwise the Uri saved before recreation.
		attachmentUri = savedInstanceState?.getParcelable(state_uri)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_attachment_select, container)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		view.findViewById<TextView>(R.id.tvPhoto).setOnClickListener { onPhoto() }
		view.findViewById<TextView>(R.id.tvVideo).setOnClickListener { onVideo() }
		view.findViewById<TextView>(R.id.tvGallery).setOnClickListener { onGallery() }
	}

	private fun onPhoto() {
		val permission = Manifest.permission.CAMERA
		if (checkPermission(permission).not()) {
			requestPermissions(arrayOf(permission), PERMISSION_PHOTO)
			return
		}

		val attach = requireContext().tempFileJPEG()
		val uri = attach.uriFromFileProvider(requireContext())
		// Stored before launching because onCameraResult reads this field instead of the result
		// intent.
		attachmentUri = uri

		val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
		// If no app can handle the intent, the launch throws and the user sees a toast instead.
		try {
			startActivityForResult(intent, request_camera)
		} catch (e: Exception) {
			e.printStackTrace()
			toast("Not supported")
		}
	}

	private fun onVideo() {
		val permission = Manifest.permission.CAMERA
		if (checkPermission(permission).not()) {
			requestPermissions(arrayOf(permission), PERMISSION_VIDEO)
			return
		}

		val attach = requireContext().tempFileMP4()
		val uri = attach.uriFromFileProvider(requireContext())
		attachmentUri = uri

		val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
		try {
			startActivityForResult(intent, request_camera)
		} catch (e: Exception) {
			e.printStackTrace()
			toast("Not supported")
		}
	}

	private fun onGallery() {
		val permission = Manifest.permission.READ_EXTERNAL_STORAGE
		if (checkPermission(permission).not()) {
			requestPermissions(arrayOf(permission), PERMISSION_GALLERY)
			return
		}

		val type = "image/* video/*"
		val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
			.setType(type)
		try {
			startActivityForResult(intent, request_gallery)
		} catch (e: Exception) {
			e.printStackTrace()
			toast("Not supported")
		}
	}

	private fun onCameraResult(resultCode: Int) {
		// A cancelled capture leaves the sheet open and delivers nothing.
		if (resultCode == Activity.RESULT_OK) {
			callback.onAttachmentSelected(attachmentUri!!)
			dismiss()
		}
	}

	private fun onGalleryResult(resultCode: Int, data: Intent?) {
		if (resultCode == Activity.RESULT_OK) {
			val file = data!!.data!!
			callback.onAttachmentSelected(file)
			dismiss()
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		when (requestCode) {
			request_camera -> onCameraResult(resultCode)
			request_gallery -> onGalleryResult(resultCode, data)
			else -> super.onActivityResult(requestCode, resultCode, data)
		}
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		if (requestCode == PERMISSION_PHOTO) {
			// An empty grantResults passes all{}, so the option runs again; while the permission
			// is still missing, it simply requests it once more.
			if (grantResults.all { it == PERMISSION_GRANTED }) {
				onPhoto()
			}
		}
		if (requestCode == PERMISSION_VIDEO) {
			if (grantResults.all { it == PERMISSION_GRANTED }) {
				onVideo()
			}
		}
		if (requestCode == PERMISSION_GALLERY) {
			if (grantResults.all { it == PERMISSION_GRANTED }) {
				onGallery()
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	private fun checkPermission(vararg permission: String): Boolean {
		// Every listed permission must be granted; with no arguments, all{} returns true.
		return permission.all {
			ContextCompat.checkSelfPermission(requireContext(), it) == PERMISSION_GRANTED
		}
	}

	companion object {
		val tag: String = AttachmentSelectFragment::class.java.simpleName
		private val state_uri = "state_uri"
		private val video_duration_limit_sec = 5

		/**
		 * Uses the class-name tag, so the fragment manager can find the sheet by that tag.
		 */
		fun show(activity: FragmentActivity) {
			AttachmentSelectFragment().show(activity.supportFragmentManager, tag)
		}
	}
}
