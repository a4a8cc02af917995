/*
 * Immutable state for the About screen. All text fields start empty, and permissions and update
 * info stay null until loaded.
 */
package com.lanvaria.ionicapp410897.ui.settings.about

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import com.lanvaria.ionicapp410897.entities.UserPermissionsEntity
import java.util.Locale

data class AboutThisAppScreenModel(
    val user: String = "",
    val orgName: String = "",
    val currentLocation: String = "",
    val role: String = "",
    val device: String = "",
    val osVersion: String = "",
    val appVersion: String = "",
    val appUpdateInfo: AppUpdateInfo? = null,
    val permissions: UserPermissionsEntity? = null,
    val country: String = Locale.getDefault().country
) {

    /**
     * False while no update info has arrived, so the initial model built by the factory always has
     * the button off.
     */
    val enableUpdateButton: Boolean
        get() = appUpdateInfo != null &&
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
}
