/*
 * Shows the card reader list as a Compose screen and passes its clicks and permission results to
 * CardReaderListViewModel. onCreate seeds the view model with the current permission state, the
 * Compose content renders the view model's state flow, and view-model events are observed only
 * between onResume and onPause. Each permission button reads a stored "rationale shown" flag:
 * until it is set, the system permission dialog is launched and its result goes back to the view
 * model; once it is set, or the permission is already held, the app's system settings page opens
 * instead.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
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
class CardReaderListFragment : Hilt_CardReaderListFragment() {

    /**
     * Hilt fills this when the fragment is attached, so it is usable from onCreate onward.
     */
    @Inject
    lateinit var dataStoreWrapper: DataStoreWrapper

    private val viewModel by viewModels<CardReaderListViewModel>()

    /**
     * Launchers are registered as property initializers because the Activity Result API requires
     * registration before the fragment reaches STARTED.
     */
    private val requestLocationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.onLocationPermissionResult(isGranted)
        }

    /**
     * The permission-to-granted map is reduced by getBluetoothPermissionsGranted to the single
     * value the view model receives.
     */
    private val requestBluetoothPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val granted = getBluetoothPermissionsGranted(permissions)
        viewModel.onBluetoothPermissionsResult(granted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.start(
            hasLocationPermission = hasLocationPermission(context),
            hasBluetoothPermissions = hasBluetoothPermissions(context)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Collection runs only while the lifecycle is at least STARTED, and each new state
            // recomposes the screen.
            val state by viewModel.observableState.collectAsStateWithLifecycle()
            AppTheme {
                CardReaderListScreen(
                    state = state,
                    onBackPressed = {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    },
                    onReaderClicked = viewModel::connectReader,
                    onConnectedReaderClicked = viewModel::onConnectedReaderClicked,
                    onBluetoothPermissionClicked = ::onBluetoothPermissionClicked,
                    onLocationPermissionClicked = ::onLocationPermissionClicked,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Added on every resume and removed in onPause, so events run navigation only while this
        // fragment is in the foreground.
        viewModel.eventObservable.observe(this) { event ->
            event.execute(this, findNavController())
        }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        viewModel.onPause()
        super.onPause()
    }

    fun onBluetoothPermissionClicked() {
        lifecycleScope.launch {
            // A flag never stored reads as null and counts as not shown.
            val hasShownRationale = dataStoreWrapper.getBoolean(
                DataStoreWrapper.HAS_SHOWN_BLUETOOTH_PERMISSIONS_RATIONALE
            ) ?: false
            // Once the rationale has been stored, only the system settings can grant the permissions
            if (!hasBluetoothPermissions(context) && !hasShownRationale) {
                // From Android 12 (API 31), Bluetooth access needs the runtime SCAN and CONNECT
                // permissions; older versions use the legacy BLUETOOTH permission.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    arrayOf(
                        android.Manifest.permission.BLUETOOTH_SCAN,
                        android.Manifest.permission.BLUETOOTH_CONNECT,
                    )
                } else {
                    arrayOf(android.Manifest.permission.BLUETOOTH)
                }
                // The rationale check is true only after an earlier denial. Traced: the first
                // click shows the dialog with no flag saved; after a denial, the second click
                // saves the flag and shows the dialog again; the third click finds the flag and
                // opens settings.
                if (shouldShowRequestBluetoothPermissionRationale()) {
                    dataStoreWrapper.saveBoolean(
                        DataStoreWrapper.HAS_SHOWN_BLUETOOTH_PERMISSIONS_RATIONALE,
                        true
                    )
                }
                requestBluetoothPermissionsLauncher.launch(permissions)
            } else {
                openAppSystemSettings()
            }
        }
    }

    /**
     * On API 31 and above, returns true if either Bluetooth permission would show a rationale.
     */
    private fun shouldShowRequestBluetoothPermissionRationale(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            shouldShowRequestPermissionRationale(android.Manifest.permission.BLUETOOTH_SCAN)
                    || shouldShowRequestPermissionRationale(android.Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            shouldShowRequestPermissionRationale(android.Manifest.permission.BLUETOOTH)
        }
    }

    fun onLocationPermissionClicked() {
        lifecycleScope.launch {
            val hasShownRationale = dataStoreWrapper.getBoolean(
                DataStoreWrapper.HAS_SHOWN_LOCATION_PERMISSION_RATIONALE
            ) ?: false
            if (!hasLocationPermission(context) && !hasShownRationale) {
                // Same flow as Bluetooth: the flag is stored only after a prior denial, so the
                // following click goes to settings.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    dataStoreWrapper.saveBoolean(
                        DataStoreWrapper.HAS_SHOWN_LOCATION_PERMISSION_RATIONALE,
                        true
                    )
                }
                requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            } else {
                openAppSystemSettings()
            }
        }
    }

    private fun openAppSystemSettings() {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The settings page opened belongs to the package id written here, not one read from
            // the context.
            data = Uri.fromParts("package", "com.lanvaria.ionicapp410897", null)
        }.also {
            startActivity(it)
        }
    }
}
