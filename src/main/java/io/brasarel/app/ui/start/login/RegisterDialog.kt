/*
 * Shows a full-screen dialog that holds a web view built in code, with the dialog registered as
 * its web delegate. show adds the dialog to the given FragmentManager under the tag
 * "RegisterDialog" and returns it. The view is created in onCreateView, and the delegate is set in
 * onViewCreated before loading starts.
 */
package io.brasarel.app.ui.start.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.kit.base.web.TWebView
import io.kit.base.web.WebDelegate
import io.kit.base.web.setDelegate
import io.brasarel.app.R

class RegisterDialog : DialogFragment(), WebDelegate {
  companion object {
    fun show(fm: FragmentManager) : RegisterDialog {
      val dialog = RegisterDialog()
      dialog.show(fm, "RegisterDialog")
      return dialog
    }
  }

  /**
   * Assigned in onCreateView, and reading it before then throws because it is lateinit.
   */
  lateinit var mWebView: WebView

  @SuppressLint("SetJavaScriptEnabled")
  private fun setupUI() {
    mWebView.setDelegate(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    mWebView = TWebView(requireContext())
    return mWebView
  }

  override fun onPause() {
    super.onPause()
    // Stops any page that is still loading when the dialog leaves the foreground.
    mWebView.stopLoading()
  }

  override fun getTheme(): Int = R.style.TDialog_Fullscreen

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The delegate must be set before loadUrl so that it sees the load from the start.
    setupUI()
    mWebView.loadUrl("")
  }
}
