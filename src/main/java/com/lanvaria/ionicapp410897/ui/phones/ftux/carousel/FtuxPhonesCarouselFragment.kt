/*
 * Shows the carousel in a ComposeView under the app theme and links it to its view model. Each
 * onResume re-reads which permissions are still missing and subscribes to the view model's events,
 * running each event against this fragment and its NavController. onPause drops that subscription,
 * so events are only handled while the fragment is resumed.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.carousel

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FtuxPhonesCarouselFragment : Hilt_FtuxPhonesCarouselFragment() {

  private val viewModel: FtuxPhonesCarouselViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      setContent {
        AppTheme {
          FtuxPhonesCarouselRoute(viewModel = viewModel)
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    with(viewModel) {
      // Before Android 13 there is no runtime notification permission, so no request is needed.
      askNotificationPermission = (
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.POST_NOTIFICATIONS
          ) != PackageManager.PERMISSION_GRANTED
        } else {
          false
        }
      )
      // If the host is not a MainActivity, the check falls back to false, and the flag then asks
      // for the permission.
      askMicrophonePermission = (
        !((activity as? MainActivity)?.hasAudioPermissions(requireContext()) ?: false)
      )
      askBluetoothPermissions = (
        !((activity as? MainActivity)?.hasBluetoothPermissions(requireContext()) ?: false)
      )
      // Registering here and removing in onPause stops observers piling up across resume cycles.
      eventObservable.observe(this@FtuxPhonesCarouselFragment) { event ->
        event.execute(
          fragment = this@FtuxPhonesCarouselFragment,
          navController = findNavController()
        )
      }
    }
  }

  override fun onPause() {
    with(viewModel) {
      eventObservable.removeObservers(this@FtuxPhonesCarouselFragment)
    }
    super.onPause()
  }
}
