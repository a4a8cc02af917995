/*
 * Hosts the enable-mic onboarding screen as a Compose view backed by FtuxPhonesEnableMicViewModel,
 * and runs the events that the view model emits. Before building the view, it reads the freemium
 * flag from the arguments and stores the current Bluetooth permission state on the view model.
 * Events are observed only between onResume and onPause, and each one runs with this fragment and
 * its NavController. requestAudioPermissions finds the missing phone and microphone permissions
 * and requests them, showing a rationale dialog first if needed. Once every permission is granted,
 * it advances through navigateToNext with the freemium flag.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableMic

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.NativeBarsPainter
import com.lanvaria.ionicapp410897.ui.common.NativeBarsPainterImpl
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.util.hasBluetoothPermissions
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FtuxPhonesEnableMicFragment : Hilt_FtuxPhonesEnableMicFragment(), NativeBarsPainter by NativeBarsPainterImpl() {
    private val viewModel: FtuxPhonesEnableMicViewModel by viewModels()
    /**
     * Passed to every navigateToNext call, so it decides which onboarding branch comes next.
     */
    private var isFreemiumFlow = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        enableCustomNativeBarColors(this)
        // A missing arguments bundle or a missing key both leave the flag false.
        isFreemiumFlow = arguments?.getBoolean("ARG_KEY_IS_FREEMIUM_FLOW") ?: false
        // This is recomputed each time the view is created, so a permission changed in system
        // settings is seen when the view is rebuilt.
        viewModel.hasBluetoothPermission = hasBluetoothPermissions(context)
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    FtuxPhonesEnableMicRoute(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because the observer is added here and removed in onPause, events run only while the
        // fragment is resumed and NavController calls happen in a safe state.
        viewModel.eventObservable.observe(this, Observer { event -> event.execute(this, findNavController()) })
    }

    override fun onPause() {
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }

    /**
     * The launcher is registered as a field initializer, so it exists before the fragment is
     * created, as registerForActivityResult requires.
     */
    private val requestNotificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissions ->
        if (permissions.keys.all { permissions[it] == true }) {
            viewModel.navigateToNext(isFreemiumFlow)
        } else {
            // If the view is already gone, the denial is dropped and nothing is shown. Otherwise
            // the indefinite snackbar stays until it is dismissed.
            view?.let {
                Snackbar
                    .make(it, R.string.phones_permissions_rationale, Snackbar.LENGTH_INDEFINITE)
                    .show()
            }
        }
    }

    /**
     * When nothing is missing, this skips the system prompt and advances directly.
     */
    fun requestAudioPermissions() {
        val neededPermissions = getNeededAudioPermissions()

        if (neededPermissions.isEmpty()) {
            viewModel.navigateToNext(isFreemiumFlow)
        } else {
            // This is true if the platform asks for a rationale for any single missing permission,
            // which happens for example after an earlier denial.
            val showRationale = neededPermissions.any { shouldShowRequestPermissionRationale(it) }

            if (showRationale) {
                AlertDialog
                    .Builder(requireContext())
                    .setTitle(getString(R.string.allow_audio_access))
                    .setMessage(getString(R.string.phones_permissions_rationale))
                    .setPositiveButton(getString(R.string.ok)) { _, i ->
                        if (i == DialogInterface.BUTTON_POSITIVE) {
                            requestNotificationPermissionLauncher.launch(neededPermissions.toTypedArray())
                        }
                    }.show()
            } else {
                // This is set only on the direct-launch path, not when the request starts from the
                // dialog button.
                keepCustomNativeBarColorsOnPause(true)
                requestNotificationPermissionLauncher.launch(neededPermissions.toTypedArray())
            }
        }
    }

    /**
     * Returns the permissions not yet granted, in this order: READ_PHONE_STATE, RECORD_AUDIO,
     * READ_PHONE_NUMBERS. For example, if only RECORD_AUDIO is granted, the result is
     * [READ_PHONE_STATE, READ_PHONE_NUMBERS]. If all three are granted, the result is empty.
     */
    private fun getNeededAudioPermissions(): List<String> {
        val neededPermissions = arrayListOf<String>()
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            neededPermissions.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            neededPermissions.add(Manifest.permission.RECORD_AUDIO)
        }
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_NUMBERS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            neededPermissions.add(Manifest.permission.READ_PHONE_NUMBERS)
        }

        return neededPermissions
    }
}
