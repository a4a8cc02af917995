/*
 * Keeps the current location as Gson JSON in DataStoreWrapper and refreshes it from LocationsRepo.
 * Reads use the stored copy first and fall back to a refresh. A refresh writes any new value and
 * then re-reads the store, so callers get whatever is persisted even if the request fails. After
 * initialize, each sign-in event triggers a refresh.
 */
package com.lanvaria.ionicapp410897

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.common.ApplicationEventBus
import com.lanvaria.ionicapp410897.common.AutoSignInEvent
import com.lanvaria.ionicapp410897.common.UserInitiatedSignInEvent
import com.lanvaria.ionicapp410897.common.di.Main
import com.lanvaria.ionicapp410897.common.di.ProcessLifecycleScope
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.getAllLocationAddressNames
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Singleton
class LocationManager @Inject constructor(
    private val dataStoreWrapper: DataStoreWrapper,
    private val locationsRepo: LocationsRepo,
    private val applicationEventBus: ApplicationEventBus,
    @ProcessLifecycleScope private val processScope: CoroutineScope,
    @Main private val uiDispatcher: CoroutineDispatcher,
) {

    /**
     * Each call launches another collector in the process scope, so calling it twice refreshes
     * twice per sign-in.
     */
    fun initialize() {
        // Refresh the current location whenever the user signs in
        processScope.launch(uiDispatcher) {
            applicationEventBus.observableEvents
                .filter { it is UserInitiatedSignInEvent || it is AutoSignInEvent }
                .collect {
                refreshLocation()
            }
        }
    }

    /**
     * With the flag set the repo is always queried; otherwise a refresh happens only when nothing
     * usable is cached.
     */
    suspend fun getCurrentLocation(forceRefreshOrResetToDefault: Boolean = false): LocationModel? {
        if (forceRefreshOrResetToDefault) {
            return refreshLocation()
        } else {
            return getCachedCurrentLocation() ?: refreshLocation()
        }
    }

    suspend fun getCurrentLocationUid(): String? {
        // With no cache and a refresh that yields nothing, the result is an empty string rather
        // than null.
        return getCachedCurrentLocation()?.uid ?: refreshLocation().let { if (it != null) it.uid else "" }
    }

    suspend fun updateCurrentLocation(location: LocationModel?) {
        // A null location is written as the JSON text null, which reads back as null.
        dataStoreWrapper.saveString(DataStoreWrapper.LOCATION, Gson().toJson(location))
    }

    private suspend fun getCachedCurrentLocation(): LocationModel? {
        val active =  dataStoreWrapper.getString(DataStoreWrapper.LOCATION)
        if (active == null) {
            return null
        } else {
            return try {
                Gson().fromJson(active, LocationModel::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    private suspend fun refreshLocation(): LocationModel? {
        try {
            // A non-Success result leaves locs null, so nothing is written.
            val locsPage = locationsRepo.searchLocations(null, 2)
            val activeLoc = (locsPage as? NetworkResult.Success)?.data
            val locs = activeLoc?.items
            // For example, two items give size 2 > 1 and the combined entry, whose uid is the
            // first item's; one item goes to the else branch.
            if (locs?.size ?: 0 > 1) {
                // Several locations: store a combined "All Locations" entry
                updateCurrentLocation(LocationModel(
                    address = getAllLocationAddressNames(locs),
                    uid = locs?.getOrNull(0)?.uid ?: "",
                    name = "All Locations",
                    isAllLocations = true,
                    phoneNumber = "",
                    timezone = ""
                    ))
            } else {
                locs?.getOrNull(0)?.let {
                    // A single location without a uid is not stored, so the previous cached value
                    // survives.
                    if (it.uid == null) {
                        null
                    } else {
                        updateCurrentLocation(it)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures fall back to the cached location
        }
        // Re-reading the store means a failed fetch or save still returns the older stored
        // location.
        return getCachedCurrentLocation()
    }
}
