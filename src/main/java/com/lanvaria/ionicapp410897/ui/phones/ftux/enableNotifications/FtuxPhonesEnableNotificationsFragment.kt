/*
 * Hosts the Compose screen for the notification step of a phones first-run flow and runs the
 * runtime notification permission request for it. onCreate sets the view model's microphone flag
 * and reads the freemium flag from the arguments before any view exists. Events from the view
 * model are executed against this fragment and its nav controller, but only while the fragment is
 * resumed. requestNotificationPermission either advances at once through the view model or starts
 * the system request, sometimes after a rationale dialog. The launcher's result then either
 * advances or leaves the user here with a snackbar.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.ui.common.NativeBarsPainter
import com.lanvaria.ionicapp410897.ui.common.NativeBarsPainterImpl
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment

@AndroidEntryPoint
class FtuxPhonesEnableNotificationsFragment : Hilt_FtuxPhonesEnableNotificationsFragment(),
    NativeBarsPainter by NativeBarsPainterImpl() {

    /**
     * Scoped to this fragment, so the Compose screen and the fragment share one instance.
     */
    private val viewModel: FtuxPhonesEnableNotificationsViewModel by viewModels()
    private var isFreemiumFlow = false

    companion object {
        const val ARG_KEY_IS_FREEMIUM_FLOW = "ARG_KEY_IS_FREEMIUM_FLOW"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handled by the NativeBarsPainterImpl instance that the class header delegates to.
        enableCustomNativeBarColors(this)

        (activity as? MainActivity)?.let { mainActivity ->
            if (!mainActivity.hasPhonesPermissions(requireContext())) {
                // The let block yields Unit rather than null, so the run branch below runs only
                // when the activity is null or not a MainActivity.
                viewModel.askMicrophonePermission = true
            }
        } ?: kotlin.run {
            viewModel.askMicrophonePermission = true
        }

        // Both a missing arguments bundle and a missing key give false.
        isFreemiumFlow = arguments?.getBoolean(ARG_KEY_IS_FREEMIUM_FLOW) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also { composeView ->
        composeView.setContent {
            AppTheme {
                FtuxPhonesEnableNotificationsScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume and removed in onPause, so an event is executed only while
        // the fragment is resumed.
        viewModel.eventObservable.observe(this) {
            it.execute(this, findNavController())
        }
    }

    override fun onPause() {
        // Removed before super.onPause so that no event runs during or after the pause.
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }

    fun requestNotificationPermission() {
        // Below API 33 there is no runtime notification permission, so the flow moves straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Takes this path when the system asks for a rationale, such as after an earlier
                // denial; the request starts only from the dialog's OK button.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.notification_permission))
                        .setMessage(R.string.notifications_phones_permission_description)
                        .setPositiveButton(
                            R.string.ok
                        ) { _, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                requestNotificationPermissionLauncher.launch(
                                    Manifest.permission.POST_NOTIFICATIONS
                                )
                            }
                        }
                        .show()
                } else {
                    // Called just before the launch, which shows the system permission dialog over
                    // this fragment.
                    keepCustomNativeBarColorsOnPause(true)
                    requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            } else {
                viewModel.navigateToNext(isFreemiumFlow)
            }
        } else {
            viewModel.navigateToNext(isFreemiumFlow)
        }
    }

    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being constructed. A grant advances with the freemium flag. A denial leaves the user on this
     * screen.
     */
    private val requestNotificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { permissionGranted ->
            if (!permissionGranted) {
                // If the view is already gone, nothing is shown. The snackbar has no action and
                // stays until dismissed.
                view?.let {
                    Snackbar.make(
                        requireContext(),
                        it,
                        getString(R.string.notifications_phones_permission_description),
                        Snackbar.LENGTH_INDEFINITE
                    ).show()
                }
            } else {
                viewModel.navigateToNext(isFreemiumFlow)
            }
        }
}
