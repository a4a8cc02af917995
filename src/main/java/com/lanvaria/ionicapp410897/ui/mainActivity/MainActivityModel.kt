package com.lanvaria.ionicapp410897.ui.mainActivity

import com.lanvaria.ionicapp410897.entities.UserPermissionsEntity

/**
 * Model to capture the state of [MainActivity]
 * @param userPermissions Current user permission holder
 * @param updateType Type of the pending app update
 * @param hasShownDownloadingSnackbar Tells if the Downloading snackbar has shown
 * to the user.
 */
data class MainActivityModel(
    val userPermissions: UserPermissionsEntity? = null,
    val updateType: Int? = null,
    val hasShownDownloadingSnackbar: Boolean = false
)
