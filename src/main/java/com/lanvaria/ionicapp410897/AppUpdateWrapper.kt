/*
 * Passes app update calls through to Play Core's `AppUpdateManager`. `checkForUpdate` and
 * `addImmediateUpdateInfoSuccessListener` fetch update info asynchronously and act only in success
 * callbacks. `startUpdateFlow` launches the update UI through an activity-result launcher. A
 * listener registered here stays on the manager until it is unregistered.
 */
package com.lanvaria.ionicapp410897

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.Reusable
import javax.inject.Inject

@Reusable
class AppUpdateWrapper
@Inject
constructor(
  private val appUpdateManager: AppUpdateManager,
) {
  // `onSuccess` runs only if fetching the info succeeds. On failure nothing is called, so callers
  // must not wait on it.
  fun checkForUpdate(onSuccess: (AppUpdateInfo) -> Unit) {
    val appUpdateInfo = appUpdateManager.appUpdateInfo
    appUpdateInfo.addOnSuccessListener { onSuccess(it) }
  }

  fun registerListener(listener: InstallStateUpdatedListener) {
    appUpdateManager.registerListener(listener)
  }

  fun unregisterListener(listener: InstallStateUpdatedListener) {
    appUpdateManager.unregisterListener(listener)
  }

  fun startUpdateFlow(
    info: AppUpdateInfo,
    appUpdateResult: ActivityResultLauncher<IntentSenderRequest>,
    updateType: Int
  ) {
    // Asset pack deletion is allowed so the update can proceed when storage is short.
    appUpdateManager.startUpdateFlowForResult(
        info,
        appUpdateResult,
        AppUpdateOptions.newBuilder(updateType).setAllowAssetPackDeletion(true).build(),
    )
  }

  fun addImmediateUpdateInfoSuccessListener(appUpdateResult: ActivityResultLauncher<IntentSenderRequest>) {
    val appUpdateInfo = appUpdateManager.appUpdateInfo
    // Only a developer-triggered update that is already in progress is resumed, as immediate.
    // Every other availability does nothing.
    appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
      when (appUpdateInfo.updateAvailability()) {
        UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
          // If an in-app update is already running, resume the update.
          appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            appUpdateResult,
            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
              .build()
          )
        }
      }
    }
  }

  // Completes the install of a downloaded update.
  fun completeUpdate() {
    appUpdateManager.completeUpdate()
  }
}
