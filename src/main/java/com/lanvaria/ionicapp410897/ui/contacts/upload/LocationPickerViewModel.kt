/*
 * Drives a screen where the user picks a location before uploading device contacts. A cursor-based
 * pager fetches location pages and reports loading, errors and results through callbacks that
 * rewrite one MutableStateFlow via the view-state factory. One-off outcomes such as errors and
 * returning to the contacts list go out as LiveData fragment events. The first page loads on
 * construction, later pages at the list end, and the upload runs once a valid location is
 * selected.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.entities.DeviceContact
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.LocationConfiguration
import com.lanvaria.ionicapp410897.utils.PaginationRequestWithCursor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LocationPickerViewModel @Inject constructor(
    private val locationsRepo: LocationsRepo,
    private val contactsRepo: ContactsRepo,
    private val currentUserRepo: CurrentUserRepo,
    private val viewStateFactory: LocationPickerViewStateFactory,
    private val eventFactory: LocationPickerEventFactory,
    private val dataDogWrapper: DataDogWrapper,
    private val amplitudeWrapper: AmplitudeWrapper,
) : ViewModel() {

    /**
     * Events are set through value, so assignments must happen on the main thread, and an event
     * not yet observed is replaced by the next.
     */
    private val eventPublisher =
        MutableLiveData<FragmentUIEvent<LocationPickerFragment>>()
    val observableEvents: LiveData<FragmentUIEvent<LocationPickerFragment>> = eventPublisher

    private val viewState = MutableStateFlow(LocationPickerViewState())
    /**
     * WhileSubscribed(5_000) keeps sharing alive five seconds after the last collector leaves, so
     * a quick configuration change does not restart it.
     */
    val observableViewState: StateFlow<LocationPickerViewState> = viewState.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5_000), viewState.value
    )

    /**
     * The cursor starts as null for the first page, and each request passes the current cursor
     * with LocationConfiguration.MAX_PER_PAGE.size.
     */
    private val requestForLocationPagination =
        PaginationRequestWithCursor<String?, LocationModel>(
            null,
            onRequest = { locationsRepo.searchLocations(it, LocationConfiguration.MAX_PER_PAGE.size) },
            onLoadUpdated = { isLoading ->
                viewState.update {
                    viewStateFactory.updateLoading(
                        previous = it,
                        isLoading = isLoading
                    )
                }
            },
            onError = { error ->
                eventPublisher.value = eventFactory.createOnError()
                dataDogWrapper.logError(
                    "Error fetching locations before uploading contacts",
                    error
                )
            },
            onSuccess = { list, _, nextPageKey ->
                viewState.update {
                    // allPagesLoaded is true only when the response carries no next cursor.
                    viewStateFactory.updateLocations(
                        previous = it,
                        locations = list,
                        allPagesLoaded = nextPageKey == null
                    )
                }
            }
        )

    init {
        viewModelScope.launch {
            requestForLocationPagination.start()
        }
    }

    /**
     * Because isLoading defaults to true, calls are ignored until a load callback reports false.
     */
    fun onEndOfList() {
        // only request the next page when idle and more pages remain
        if (!viewState.value.isLoading && !viewState.value.endReached) {
            viewModelScope.launch {
                requestForLocationPagination.start()
            }
        }
    }

    fun onLocationClicked(index: Int) {
        // The factory decides how the tapped index is stored, and onNextClicked reads it back
        // against the current list.
        viewState.update { viewStateFactory.updateSelectedLocation(it, index) }
    }

    fun onNextClicked(contactsToUpload: List<DeviceContact>, onSuccess: () -> Unit) {
        val selectedLocationIndex = viewState.value.selectedLocationIndex
        // An unset index of -1, or one past the list, makes getOrNull return null, so nothing is
        // uploaded, tracked or emitted.
        val location = viewState.value.locations.getOrNull(selectedLocationIndex) ?: return

        viewModelScope.launch {
            // With no user or no organizationUid, nothing is uploaded and no event or error is
            // reported.
            currentUserRepo.getUser()?.organizationUid?.let { organizationUid ->
                contactsRepo.uploadContacts(
                    contactsToUpload,
                    location.uid,
                    organizationUid
                )
                    .also { result ->
                        if (result is NetworkResult.Success) {
                            // The caller's callback runs before the navigation event is emitted.
                            onSuccess()
                            eventPublisher.value = eventFactory.createOnGoBackToAllContactsScreen()
                        } else if (result is NetworkResult.Error) {
                            // Any result that is neither Success nor Error produces no event.
                            dataDogWrapper.logError(
                                "Error uploading contacts",
                                result.exception,
                                attributes = mapOf("contacts.size" to contactsToUpload.size)
                            )
                            eventPublisher.value = eventFactory.createOnError()
                        }
                    }
            }
        }

        // Tracked as soon as a location is found, not gated on the upload's outcome.
        amplitudeWrapper.trackEvent(
            "contacts phone contacts location selected next tapped",
            location.uid
        )
    }
}
