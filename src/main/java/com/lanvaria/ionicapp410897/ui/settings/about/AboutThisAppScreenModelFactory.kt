/*
 * Builds and evolves the About screen state. One call creates the starting model from device build
 * data, and each update method returns a copy that replaces only its own fields, leaving the rest
 * of the previous model as it was.
 */
package com.lanvaria.ionicapp410897.ui.settings.about

import android.os.Build
import com.lanvaria.ionicapp410897.entities.UserPermissionsEntity
import dagger.Reusable
import javax.inject.Inject

@Reusable
class AboutThisAppScreenModelFactory @Inject constructor() {

    /**
     * osVersion holds the API level number, such as "34", not a release name. appVersion is a
     * fixed string.
     */
    fun createInitialModel(): AboutThisAppScreenModel = AboutThisAppScreenModel(
        device = Build.MODEL,
        osVersion = Build.VERSION.SDK_INT.toString(),
        appVersion = "v2025.3.1 (7404)"
    )

    fun updateModelWithPermissions(
        previousModel: AboutThisAppScreenModel,
        permissions: UserPermissionsEntity?
    ): AboutThisAppScreenModel = previousModel.copy(
        permissions = permissions
    )

    fun updateModelWithLocationName(
        previousModel: AboutThisAppScreenModel,
        locationName: String
    ): AboutThisAppScreenModel = previousModel.copy(
        currentLocation = locationName
    )

    fun updateModelWithUserDetails(
        previousModel: AboutThisAppScreenModel,
        userEmail: String,
        orgName: String,
        role: String
    ): AboutThisAppScreenModel = previousModel.copy(
        user = userEmail,
        orgName = orgName,
        role = role
    )

}
