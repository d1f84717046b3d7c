/*
 * Renders the settings rows from SettingsViewModel.prefs in a Cycler list whose cells each carry a
 * click handler. Link rows navigate with a title looked up from the same rows, and the
 * notification row opens the system notification settings. The e-mail, invite and deactivation
 * rows hand off to Navigator, ShareUtil and the view model. The list is rebound on every resume,
 * and the logout button is hidden for demo users.
 */
package io.brasarel.app.v2.presentation.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evtaza.cycler.Cycler
import com.evtaza.cycler.CyclerAdapter

import io.brasarel.app.Navigator
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.utils.ShareUtil
import io.brasarel.app.utils.android.watchNotNull
import io.brasarel.app.v2.presentation.ui.settings.adapter.appInfoCell
import io.brasarel.app.v2.presentation.ui.settings.adapter.deactivateAccountCell
import io.brasarel.app.v2.presentation.ui.settings.adapter.emailPreferenceCell
import io.brasarel.app.v2.presentation.ui.settings.adapter.linkPreferenceCell
import io.brasarel.app.v2.presentation.ui.settings.adapter.notificationPreferenceCell
import io.brasarel.app.v2.presentation.ui.settings.adapter.shareInviteCell

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Settings screen of the main graph: lists the rows SettingsViewModel gives and a logout button.
 */
class SettingsFragment : AppFragment(R.layout.fragment_settings) {

    private val viewModel: SettingsViewModel by viewModel()

    /**
     * The cell lambdas call requireActivity only when tapped, so the adapter can be built before
     * the fragment is attached.
     */
    private val adapter: CyclerAdapter<Preference> = Cycler.adapter<Preference> {
        register(notificationPreferenceCell { openNotificationSettings() })
        register(linkPreferenceCell { onLinkClick(it) })
        register(emailPreferenceCell { email, subject, body ->
            Navigator.sendEmail(requireActivity(), email, subject, body)
        })
        register(shareInviteCell { ShareUtil.shareLink(requireActivity(), INVITE_LINK) })
        register(deactivateAccountCell { launch { viewModel.deactivateAccount() } })
        register(appInfoCell())
    }

    /**
     * A link with no matching Link row navigates with an empty title. If several rows share the
     * link, the first one's title is used.
     */
    private fun onLinkClick(link: String) {
        val title = viewModel.prefs.filterIsInstance<Preference.Link>()
            .firstOrNull { it.link == link }?.title.orEmpty()
        SettingsFragmentDirections.openLink(link, title).go()
    }

    private fun openNotificationSettings() {
        val context = requireContext()
        // API 26 and above open the app's notification settings page; older versions fall back to
        // the app's details page.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
        }
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Rebinds the notification switch after a return from the system settings.
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        view.findViewById<RecyclerView>(R.id.recycler).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // The rows are read once per view; onResume rebinds them but does not fetch a new list.
        adapter.setData(viewModel.prefs)

        val logout = view.findViewById<Button>(R.id.logout)
        // Logout blocks its thread until the local data is cleared, so it runs off the main thread.
        logout.setOnClickListener { launch(Dispatchers.IO) { viewModel.logout() } }
        // The button is visible only while isUserDemo is false.
        viewModel.isUserDemo.watchNotNull(viewLifecycleOwner) { logout.isVisible = !it }
    }

    private companion object {
        // The same address GetPreferences checks before offering the invite row.
        const val INVITE_LINK = "https://invite.example/app-download"
    }
}
