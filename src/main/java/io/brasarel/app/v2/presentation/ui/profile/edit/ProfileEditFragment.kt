/*
 * Shows a full-screen editor of the user's profile. Each row opens an edit dialog, and the
 * dialog's trimmed result goes to a matching view-model update method. The view model's user live
 * data fills the rows and seeds each dialog, and its hasChanges live data enables the confirm
 * button, which sends all pending edits in one updateProfile call. A row can be edited only when
 * the global Config.isProfileEditable flag and the field's own editable flag both allow it. The
 * location dialog adds autocomplete suggestions whose collecting job ends when that dialog closes.
 */
package io.brasarel.app.v2.presentation.ui.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import io.kit.base.extentions.toast
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.R
import io.brasarel.app.configs.Config
import io.brasarel.app.databinding.DialogEditProfileFieldBinding
import io.brasarel.app.databinding.FragmentProfileEditBinding
import io.brasarel.app.ImagePickerHelper
import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.presentation.ui.LocationAutocomplete
import io.brasarel.app.views.Label
import io.brasarel.sdk.errors.NoInternetException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * Full-screen editor of the signed-in user's profile. Each field opens a small edit dialog; the
 * edits are kept by the view model and sent together on confirm.
 */
class ProfileEditFragment : AppCompatDialogFragment() {

    companion object {
        fun show(fm: FragmentManager) {
            ProfileEditFragment().show(fm, "profile-edit")
        }
    }

    private val vm: ProfileEditViewModel by inject()

    private var _binding: FragmentProfileEditBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is created, so the full-screen style applies to it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProfileEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener { onConfirm() }
        // The avatar has no field flag of its own; only the global flag decides whether it can be
        // changed.
        binding.changeUserAvatar.isEnabled = Config.isProfileEditable
        binding.changeUserAvatar.setOnClickListener { onChangeAvatar() }

        setupField(binding.userName, Config.Profile.Name, R.string.profile_edit_name, { it.name }, vm::updateUserName)
        setupField(binding.userBio, Config.Profile.Bio, R.string.profile_edit_bio, { it.bio }, vm::updateUserBio)
        // The e-mail is the account's login: it is shown but its edits are not stored.
        setupField(binding.userEmail, Config.Profile.Email, R.string.profile_edit_email, { it.email }, IgnoreStringFunction)
        setupField(binding.userPhone, Config.Profile.Phone, R.string.profile_edit_phone, { it.phone }, vm::updateUserPhone)
        setupField(binding.userPosition, Config.Profile.Position, R.string.profile_edit_position, { it.position }, vm::updateUserPosition)
        setupField(binding.userDepartment, Config.Profile.Department, R.string.profile_edit_department, { it.department }, vm::updateUserDepartment)
        setupField(binding.userLocation, Config.Profile.Location, R.string.profile_edit_location, { it.location.text }, vm::updateUserLocation, withPlaces = true)
        setupField(binding.userLinksFacebook, Config.Profile.Facebook, R.string.profile_edit_facebook, { it.links.facebook }, vm::updateUserFacebookHandle)
        setupField(binding.userLinksInstagram, Config.Profile.Instagram, R.string.profile_edit_instagram, { it.links.instagram }, vm::updateUserInstagramHandle)
        setupField(binding.userLinksYoutube, Config.Profile.Youtube, R.string.profile_edit_youtube, { it.links.youtube }, vm::updateUserYoutubeHandle)
        setupField(binding.userLinksTiktok, Config.Profile.Tiktok, R.string.profile_edit_tiktok, { it.links.tiktok }, vm::updateUserTiktokHandle)
        setupField(binding.userLinksTwitter, Config.Profile.Twitter, R.string.profile_edit_twitter, { it.links.twitter }, vm::updateUserTwitterHandle)
        setupField(binding.userLinksSnapchat, Config.Profile.Snapchat, R.string.profile_edit_snapchat, { it.links.snapchat }, vm::updateUserSnapchatHandle)

        // Rows are refilled on every user emission, so a reload overwrites what they show.
        vm.user.observe(viewLifecycleOwner, ::onUserLoaded)
        // A null value counts as no changes, so confirm stays disabled.
        vm.hasChanges.observe(viewLifecycleOwner) { binding.btnConfirm.isEnabled = it == true }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Passed to observe as a function reference; it reads binding, so it works only while the view
     * exists.
     */
    fun onUserLoaded(user: User) {
        binding.userAvatar.loadCircleAvatar(user.name, user.avatar, true)
        binding.userName.setText(user.name)
        binding.userBio.setText(user.bio)
        binding.userEmail.setText(user.email)
        binding.userPhone.setText(user.phone)
        binding.userPosition.setText(user.position)
        binding.userDepartment.setText(user.department)
        // Location is shown by its text alone, the same text its dialog edits.
        binding.userLocation.setText(user.location.text)
        binding.userLinksFacebook.setText(user.links.facebook)
        binding.userLinksInstagram.setText(user.links.instagram)
        binding.userLinksYoutube.setText(user.links.youtube)
        binding.userLinksTiktok.setText(user.links.tiktok)
        binding.userLinksTwitter.setText(user.links.twitter)
        binding.userLinksSnapchat.setText(user.links.snapchat)
    }

    private fun setupField(
        label: Label,
        field: Config.Profile,
        @StringRes title: Int,
        value: (User) -> String?,
        onEdited: (String) -> Unit,
        withPlaces: Boolean = false,
    ) {
        // Disabled labels still get the click listener below, which checks isEnabled again before
        // opening a dialog.
        label.isEnabled = Config.isProfileEditable && field.editable
        label.setOnClickListener {
            // Taps do nothing until the user has loaded, because the dialog needs the current
            // value.
            val user = vm.user.value ?: return@setOnClickListener
            if (label.isEnabled) {
                // A null field value opens the dialog empty.
                showEditDialog(title, value(user).orEmpty(), withPlaces, onEdited)
            }
        }
    }

    private fun showEditDialog(@StringRes title: Int, value: String, withPlaces: Boolean, onDone: (String) -> Unit) {
        val dialogBinding = DialogEditProfileFieldBinding.inflate(layoutInflater)
        dialogBinding.tvTitle.setText(title)
        dialogBinding.etText.setText(value)
        // Puts the cursor at the end of the current value.
        dialogBinding.etText.setSelection(value.length)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .create()
        // Autocomplete is wired before the dialog is shown, so its suggestions and the
        // cancel-on-dismiss are in place from the start.
        if (withPlaces) {
            setupPlaces(dialogBinding, dialog)
        }
        dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.tvDone.setOnClickListener {
            // Trimmed before the comparison, so surrounding spaces alone are not an edit; for
            // example, " Rome " typed over "Rome" records nothing.
            val text = dialogBinding.etText.text.toString().trim()
            // An unchanged value is not recorded as an edit.
            if (text != value) {
                onDone(text)
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * City suggestions from Google Places follow what is typed, for as long as the dialog is open.
     */
    private fun setupPlaces(dialogBinding: DialogEditProfileFieldBinding, dialog: AlertDialog) {
        // One session per dialog, shared by the searches below and the predictions flow.
        val session = LocationAutocomplete.createSession()
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_dropdown_item_1line)
        dialogBinding.etText.setAdapter(adapter)
        // Launched on the fragment's view scope, which outlives the dialog; the dismiss listener
        // at the end cancels it.
        val job = viewLifecycleOwner.lifecycleScope.launch {
            session.predictions.collect { suggestions ->
                adapter.clear()
                // Each emission replaces the whole suggestion list rather than adding to it.
                adapter.addAll(suggestions.map { it.fullText })
                adapter.notifyDataSetChanged()
            }
        }
        dialogBinding.etText.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: android.text.Editable?) {
                val query = s?.toString().orEmpty()
                // Blank text is not searched, and neither is the text set by picking a suggestion,
                // which would otherwise start a new search for the chosen entry.
                if (query.isNotBlank() && dialogBinding.etText.isPerformingCompletion.not()) {
                    session.search(query)
                }
            }
        })
        // Any dismissal ends the collection, whether by cancel, by done or by a tap outside.
        dialog.setOnDismissListener { job.cancel() }
    }

    private fun onChangeAvatar() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The picker suspends until it returns; a null result leaves the avatar unchanged.
            ImagePickerHelper.launchImagePicker(this@ProfileEditFragment)?.let(vm::updateUserAvatar)
        }
    }

    private fun onConfirm() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Disabled while the update runs so it is not sent twice; success dismisses and
            // failure re-enables.
            binding.btnConfirm.isEnabled = false
            try {
                vm.updateProfile()
                dismiss()
            } catch (e: CancellationException) {
                // Rethrown so that cancellation on leaving the screen is not reported as an error.
                throw e
            } catch (e: Exception) {
                binding.btnConfirm.isEnabled = true
                // A missing connection gets its own message; any other exception gets the generic
                // one.
                toast(if (e is NoInternetException) R.string.error_no_internet else R.string.error_unknown_error)
            }
        }
    }
}
