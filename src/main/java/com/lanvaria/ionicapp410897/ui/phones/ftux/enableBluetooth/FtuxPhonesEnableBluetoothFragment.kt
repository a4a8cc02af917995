/*
 * Shows a Compose screen that asks the user to allow Bluetooth access during first-time setup, and
 * runs the Android permission flow behind it. The button tap goes to the view model. Events that
 * the view model emits are observed only between onResume and onPause, and each one runs against
 * this fragment and its nav controller. requestBluetoothPermissions chooses between opening the
 * app's settings page, asking the system directly, or showing a rationale dialog first. A full
 * grant tells the view model to move on, passing the freemium flag read from the arguments.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableBluetooth

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.common.NativeBarsPainter
import com.lanvaria.ionicapp410897.ui.common.NativeBarsPainterImpl
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.util.getBluetoothPermissionsGranted
import com.lanvaria.ionicapp410897.ui.util.hasBluetoothPermissions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@KoverIgnore
@AndroidEntryPoint
class FtuxPhonesEnableBluetoothFragment :
    Hilt_FtuxPhonesEnableBluetoothFragment(),
    NativeBarsPainter by NativeBarsPainterImpl() {

    @Inject
    lateinit var dataStoreWrapper: DataStoreWrapper

    /**
     * Set from the fragment arguments in onCreateView, falling back to false when there are no
     * arguments or the key is absent, and passed on to navigateToNext.
     */
    private var isFreemiumFlow = false

    private val viewModel: FtuxPhonesEnableBluetoothViewModel by viewModels()

    /**
     * Registered while the fragment is being constructed, because activity result launchers must
     * be registered before the fragment is started. The view model only navigates when
     * getBluetoothPermissionsGranted accepts the result map, so a denial leaves the user on this
     * screen.
     */
    private val requestBluetoothPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { accessResult: Map<String, Boolean> ->
        if (getBluetoothPermissionsGranted(accessResult)) {
            viewModel.navigateToNext(isFreemiumFlow)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        enableCustomNativeBarColors(this)

        isFreemiumFlow = arguments?.getBoolean("ARG_KEY_IS_FREEMIUM_FLOW") ?: false

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    FtuxPhonesEnableBluetoothScreen(onClickAllowBluetoothAccess = viewModel::onClickAllowBluetoothAccess)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Observing in onResume and removing in onPause means events are handled only while the
        // fragment is in the foreground. The owner is the fragment itself, not its view lifecycle.
        viewModel.eventObservable.observe(this) {
            it.execute(this, findNavController())
        }
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)

        super.onPause()
    }

    fun requestBluetoothPermissions() {
        lifecycleScope.launch {
            // A missing stored value counts as false, so the first tap on a fresh install goes
            // down the request path.
            val hasShownBluetoothPermissionsRationale = dataStoreWrapper.getBoolean(DataStoreWrapper.HAS_SHOWN_BLUETOOTH_PERMISSIONS_RATIONALE) ?: false

            // Once the rationale has been shown, every later tap opens settings, even if the
            // permission was never granted.
            when {
                // once granted or already explained, only the system settings can change the permission
                hasBluetoothPermissions(context) || hasShownBluetoothPermissionsRationale -> {
                    openAppSystemSettings()
                }
                else -> {
                    // From Android 12 (API 31) Bluetooth access uses the runtime permissions
                    // BLUETOOTH_SCAN and BLUETOOTH_CONNECT. Older versions use the single
                    // BLUETOOTH permission.
                    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        arrayOf(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    } else {
                        arrayOf(Manifest.permission.BLUETOOTH)
                    }

                    when {
                        !shouldShowRequestBluetoothPermissionRationale() -> {
                            // direct permission request
                            requestBluetoothPermissionsLauncher.launch(permissions)
                        }
                        else -> {
                            // permissions rationale
                            dataStoreWrapper.saveBoolean(DataStoreWrapper.HAS_SHOWN_BLUETOOTH_PERMISSIONS_RATIONALE, true)

                            AlertDialog.Builder(requireContext())
                                .setTitle(getString(R.string.allow_bluetooth_access))
                                .setMessage(getString(R.string.bluetooth_permissions_rationale))
                                .setPositiveButton(getString(R.string.ok)) { _, which ->
                                    when (which) {
                                        // Only a positive button is set, so tapping OK launches
                                        // the request. Closing the dialog any other way launches
                                        // nothing.
                                        DialogInterface.BUTTON_POSITIVE -> {
                                            requestBluetoothPermissionsLauncher.launch(permissions)
                                        }
                                    }
                                }
                                .show()
                        }
                    }
                }
            }
        }
    }

    /**
     * On API 31 and later this is true if either of the two permissions needs a rationale.
     */
    private fun shouldShowRequestBluetoothPermissionRationale() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN) ||
                shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH)
        }

    private fun openAppSystemSettings() {
        startActivity(
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The URI uses a fixed package name, so settings opens the details page of that
                // package.
                data = Uri.fromParts("package", "com.lanvaria.ionicapp410897", null)
            }
        )
    }
}
