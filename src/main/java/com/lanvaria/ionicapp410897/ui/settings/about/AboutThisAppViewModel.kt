/*
 * Holds the About screen state in a StateFlow and fills it in step by step. onStart loads user
 * details, then the location name, then permissions in one coroutine, publishing each as its own
 * update so the screen shows partial data as it arrives. onResume asks for update info, which
 * arrives through updateWithAppUpdateInfo. Every change copies the current model, so fields set by
 * one step are kept by the next.
 */
package com.lanvaria.ionicapp410897.ui.settings.about

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.lanvaria.ionicapp410897.AppUpdateWrapper
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AboutThisAppViewModel @Inject constructor(
    private val currentUserRepo: CurrentUserRepo,
    private val permissionsRepo: PermissionsRepo,
    private val locationManager: LocationManager,
    private val dataDogWrapper: DataDogWrapper,
    @param:ApplicationContext private val appContext: Context,
    private val appUpdateWrapper: AppUpdateWrapper,
    private val modelFactory: AboutThisAppScreenModelFactory
) : ViewModel() {

    private var hasStarted = false

    private val mutableModel = MutableStateFlow(modelFactory.createInitialModel())

    val observableModel: StateFlow<AboutThisAppScreenModel> = mutableModel

    fun onStart() {

        // Prevents reloading when onStart is called again on the same ViewModel. hasStarted is
        // never reset.
        if (hasStarted) {
            return
        }

        hasStarted = true

        viewModelScope.launch {

            val currentUser = currentUserRepo.getUser()

            // With no user, the user fields keep their empty defaults, but location and
            // permissions still load.
            if (currentUser != null) {

                val userEmail = currentUser.email ?: ""
                val orgName = currentUser.organizationName ?: ""
                val role = currentUser.role ?: ""

                mutableModel.update {
                    modelFactory.updateModelWithUserDetails(it, userEmail, orgName, role)
                }
            }

            val currentLocationName = locationManager.getCurrentLocation()?.name ?: ""

            mutableModel.update {
                modelFactory.updateModelWithLocationName(it, currentLocationName)
            }

            val permissions = permissionsRepo.getUserPermissions()

            mutableModel.update {
                modelFactory.updateModelWithPermissions(it, permissions)
            }
        }
    }

    fun onResume() {

        // Runs on every resume, so update availability is checked again each time; failures are
        // logged rather than shown.
        viewModelScope.launch {

            try {
                appUpdateWrapper.checkForUpdate(::updateWithAppUpdateInfo)
            } catch (e: Exception) {
                dataDogWrapper.logError(e.localizedMessage ?: e.message ?: "", e)
            }
        }
    }

    fun updateWithAppUpdateInfo(info: AppUpdateInfo) {

        mutableModel.update {
            it.copy(appUpdateInfo = info)
        }
    }

    fun clearAppCache() {
        // Deletes the app's cache directory and everything in it; the success result is ignored.
        appContext.cacheDir?.deleteRecursively()
    }

}
