/*
 * Gates a Compose contact-upload screen behind the READ_CONTACTS permission. onCreate reads the
 * current grant and a persisted rationale flag, then checkReadContactsPermission does one of three
 * things: it starts the view model, shows a rationale dialog, or launches the system permission
 * request. The request callback then either starts the view model or pops back. UI callbacks go to
 * the activity-scoped view model, whose events are observed only between onResume and onPause and
 * run against this fragment and its nav controller.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ContactsUploadFragment : Hilt_ContactsUploadFragment() {
    @Inject
    lateinit var dataStoreWrapper: DataStoreWrapper

    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance, and
     * it outlives this fragment.
     */
    internal val viewModel by activityViewModels<ContactUploadViewModel>()

    private var hasReadContactsPermission = false
    private var hasCallLogPermission = false
    /**
     * Loaded from DataStoreWrapper in onCreate. It becomes true once the plain rationale has been
     * shown, so later checks pick the variant with instructions.
     */
    private var hasShownReadContactsPermissionsRationale = false
    /**
     * Passed unchanged as the third argument of each viewModel.start call in this class.
     */
    private var hasShownCallLogPermissionPrompt = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasReadContactsPermission = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED

        // The permission check runs only after the persisted flag is read, so the branch in
        // checkReadContactsPermission sees the stored value rather than the false default.
        lifecycleScope.launch {
            hasShownReadContactsPermissionsRationale =
                dataStoreWrapper.getBoolean(DataStoreWrapper.HAS_SHOWN_READ_CONTACTS_PERMISSION_RATIONALE) ?: false
            checkReadContactsPermission()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // Disposes the composition with the view tree's lifecycle, so it follows the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state = viewModel.observableViewState.collectAsStateWithLifecycle()
                AppTheme {
                    ContactUploadScreen(
                        state = state.value,
                        onBackClicked = ::goBack,
                        onSearch = viewModel::onSearch,
                        onContactClicked = viewModel::onContactClicked,
                        onSelectAllClicked = viewModel::onSelectAllClicked,
                        onClearSelectedClicked = viewModel::onClearSelectedClicked,
                        onContactPickerClosed = viewModel::onContactPickerClosed,
                        onContactMethodChosen = viewModel::onContactMethodChosen,
                        onNextClicked = viewModel::onNextClicked
                    )
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Registered in onResume and removed in onPause, so events execute only while resumed,
        // when navigation through findNavController is expected to be valid.
        viewModel.observableEvents.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        viewModel.observableEvents.removeObservers(this)
        super.onPause()
    }

    internal fun goBack() {
        findNavController().popBackStack()
    }

    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment reaches the created state. A denial leaves the screen, since it cannot work without
     * contacts.
     */
    private val contactPermissionResultCallback =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            hasReadContactsPermission = isGranted
            when {
                isGranted -> viewModel.start(true, hasCallLogPermission, hasShownCallLogPermissionPrompt)
                else -> goBack()
            }
        }

    /**
     * Starts the view model only on a grant. It persists the prompt-shown flag whether or not
     * permission was granted.
     */
    val callLogPermissionResultCallback: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            this.hasCallLogPermission = isGranted
            when {
                isGranted -> viewModel.start(hasReadContactsPermission, true, hasShownCallLogPermissionPrompt)
            }
            lifecycleScope.launch {
                dataStoreWrapper.saveBoolean(DataStoreWrapper.HAS_SHOWN_CALL_LOG_PERMISSIONS_PROMPT, true)
            }
        }

    private fun checkReadContactsPermission() {
        // Checks run in order. For example, if the permission is denied and the stored flag is
        // true, the dialog with instructions is shown, and its OK button requests the permission
        // again.
        when {
            hasReadContactsPermission -> viewModel.start(true, hasCallLogPermission, hasShownCallLogPermissionPrompt)
            hasShownReadContactsPermissionsRationale -> showReadContactsRationale(true)
            // When the system asks for a rationale, the plain dialog is shown first. The flag is
            // then set and stored, so a later check takes the instructions branch above.
            ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.READ_CONTACTS
            ) -> {
                showReadContactsRationale(false)
                lifecycleScope.launch {
                    hasShownReadContactsPermissionsRationale = true
                    dataStoreWrapper.saveBoolean(DataStoreWrapper.HAS_SHOWN_READ_CONTACTS_PERMISSION_RATIONALE, true)
                }
            }
            else -> contactPermissionResultCallback.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    private fun showReadContactsRationale(showInstructions: Boolean) {
        // Chooses between the rationale text with instructions and the text without them.
        val message = if (showInstructions)
            R.string.read_contacts_permissions_rationale_with_instructions
        else R.string.read_contacts_permissions_rationale
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.read_contacts_permissions))
            .setMessage(getString(message))
            .setPositiveButton(getString(R.string.ok)) { _, buttonPressed ->
                if (buttonPressed == DialogInterface.BUTTON_POSITIVE) {
                    contactPermissionResultCallback.launch(Manifest.permission.READ_CONTACTS)
                }
            }
            .show()
    }
}
