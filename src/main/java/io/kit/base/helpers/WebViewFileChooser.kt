/*
 * Lets a view launch a file-picking intent and get the chosen content uris back through a
 * callback. selectFile finds a FragmentActivity from the view's context, and show adds a headless
 * FileChooserFragment that carries the intent and the callback. The fragment's onCreate starts the
 * activity for result. onActivityResult turns the returned data into a uri array, or null when the
 * pick is cancelled or does not match. Both fields are set before the fragment is committed,
 * because onCreate launches only when the intent is already set.
 */
package io.kit.base.helpers

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

@Suppress("DEPRECATION")
internal class WebViewFileChooser {
    // Headless fragment that launches the chooser intent and reports the picked uris
    class FileChooserFragment : Fragment() {
        lateinit var intent: Intent
        lateinit var onFileSelected: (uris: Array<Uri>?) -> Unit

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A fragment rebuilt by the system has no intent set, so it does not launch the
            // chooser a second time.
            if (::intent.isInitialized) chooseFile()
        }

        fun chooseFile() = startActivityForResult(intent, FILE_CHOOSE_REQUEST)

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // If no callback is set, the result is dropped.
            if (!::onFileSelected.isInitialized) return
            if (requestCode == FILE_CHOOSE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
                val uri = data.data
                val uris = data.clipData?.let { clipData ->
                    ArrayList<Uri>().apply {
                        for (i in 0 until clipData.itemCount) {
                            this.add(clipData.getItemAt(i).uri)
                        }
                    }.toTypedArray()
                }
                // A single data uri wins over clipData. When both are absent, uris stays null and
                // the callback gets null.
                if (uri != null) {
                    onFileSelected(arrayOf(uri))
                } else {
                    onFileSelected(uris)
                }
            } else {
                onFileSelected(null)
            }
        }

    }

    companion object {
        private const val FILE_CHOOSE_REQUEST = 3841

        private fun show(manager: FragmentManager, intent: Intent,
                         onFileSelected: (uris: Array<Uri>?) -> Unit) {
            FileChooserFragment().apply {
                this.intent = intent
                this.onFileSelected = onFileSelected
            }.also { fragment ->
                manager.beginTransaction().add(fragment, null).commit()
            }
        }

        fun selectFile(view: View, intent: Intent,
                       onFileSelected: (uris: Array<Uri>?) -> Unit) {
            val context = view.context
            val manager = when (context) {
                is FragmentActivity -> context.supportFragmentManager
                is ContextWrapper -> (context.baseContext as? FragmentActivity)?.supportFragmentManager ?: return
                else -> return
            }
            show(manager, intent, onFileSelected)
        }
    }
}
