/*
 * Hosts the card reader setup Compose screen and drives its location and Bluetooth permission
 * requests. onCreate gives CardReaderSetupViewModel the current permission state and the
 * tap-to-pay argument. The screen renders the view model's state and bottom-sheet events. Each
 * Allow button either launches a runtime permission request, whose result goes back to the view
 * model, or opens the app's system settings once the stored rationale flag is set. One-off events
 * run only while the fragment is resumed.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.util.getBluetoothPermissionsGranted
import com.lanvaria.ionicapp410897.ui.util.hasBluetoothPermissions
import com.lanvaria.ionicapp410897.ui.util.hasLocationPermission
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CardReaderSetupFragment : Hilt_CardReaderSetupFragment() {

    @Inject
    lateinit var dataStoreWrapper: DataStoreWrapper

    private val viewModel by viewModels<CardReaderSetupViewModel>()

    /**
     * Registered as a property initializer, before the fragment is created, as the Activity Result
     * API requires; the grant result goes straight to the view model.
     */
    private val requestLocationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.onLocationPermissionResult(isGranted)
        }

    private val requestBluetoothPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            viewModel.onBluetoothPermissionsResult(getBluetoothPermissionsGranted(permissions))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Permission state is read once here; a missing isTapToPay argument counts as false.
        viewModel.start(
            hasLocationPermission = hasLocationPermission(context),
            hasBluetoothPermissions = hasBluetoothPermissions(context),
            isTapToPay = arguments?.getBoolean("arg:isTapToPay") ?: false,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        AppTheme {
            val state by viewModel.observableState.collectAsStateWithLifecycle()
            // Back pops the navigation stack directly, while the Allow buttons stay in this
            // fragment because they need its launchers.
            CardReaderSetupScreen(
                state = state,
                showModalEvent = viewModel.showBottomSheetObserver,
                onBackPressed = { findNavController().popBackStack() },
                onNextClicked = viewModel::onNextClicked,
                onAllowLocationClicked = ::onAllowLocationClicked,
                onAllowBluetoothClicked = ::onAllowBluetoothClicked,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.eventObservable.observe(this) { it.execute(this, findNavController()) }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }

    private fun onAllowLocationClicked() = requestOrOpenSettings(
        DataStoreWrapper.HAS_SHOWN_LOCATION_PERMISSION_RATIONALE,
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
    ) { requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION) }

    private fun onAllowBluetoothClicked() {
        // From Android 12 (API 31), Bluetooth needs the runtime SCAN and CONNECT permissions;
        // older versions use the single BLUETOOTH permission.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.BLUETOOTH)
        }
        requestOrOpenSettings(DataStoreWrapper.HAS_SHOWN_BLUETOOTH_PERMISSIONS_RATIONALE, permissions) {
            requestBluetoothPermissionsLauncher.launch(permissions)
        }
    }

    /** Asks for the permissions until the user has been shown the rationale once; then only the system settings can grant them. */
    private fun requestOrOpenSettings(rationaleKey: Preferences.Key<Boolean>, permissions: Array<String>, request: () -> Unit) {
        // Runs in lifecycleScope, so the flag read, the save and the request are cancelled if the
        // fragment is destroyed first.
        lifecycleScope.launch {
            // An unset flag (null) counts the same as false.
            if (dataStoreWrapper.getBoolean(rationaleKey) != true) {
                // The rationale is shown after one denial, so the flag is saved then and the
                // request still goes out. Trace: on the first tap there is no denial yet, so only
                // the request runs; the user denies. On the second tap the rationale is true, so
                // the flag is saved and the request runs again. The third tap opens settings.
                if (permissions.any { shouldShowRequestPermissionRationale(it) }) {
                    dataStoreWrapper.saveBoolean(rationaleKey, true)
                }
                request()
            } else {
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
                )
            }
        }
    }
}
