/*
 * Drives the taxes-and-fees screen. start() fetches service charges for the repository's selected
 * location and, through the state factory, folds them into state together with the repository's
 * exclusion list. Check-box changes update the repository's exclusion list first and then mirror
 * that change into state. State is exposed as a StateFlow, while one-off navigation events built
 * by the event factory go out through LiveData.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.dto.ServiceChargesResponse
import com.lanvaria.ionicapp410897.entities.SendFromBusinessLocation
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TaxesAndFeesViewModel @Inject constructor(
    private val paymentRepo: PaymentRepo,
    private val stateFactory: TaxesAndFeesStateFactory,
    private val eventFactory: TaxesAndFeesEventFactory
) : ViewModel() {

    private val viewState = MutableStateFlow(stateFactory.createInitialState())
    /**
     * The shared upstream stays active for five seconds after the last collector leaves, and it is
     * seeded with viewState's current value.
     */
    val observableState: StateFlow<TaxesAndFeesModel> = viewState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        viewState.value
    )

    private val eventPublisher = MutableLiveData<FragmentUIEvent<TaxesAndFeesFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<TaxesAndFeesFragment>> = eventPublisher

    fun start() {
        viewModelScope.launch {
            // When the repository has no selected location, nothing is fetched and state stays as
            // it is.
            paymentRepo.currentSelectedLocation?.let { location ->
                getServicesChargesByLocation(location)
            }
        }
    }

    private suspend fun getServicesChargesByLocation(location: SendFromBusinessLocation) {
        // A location without an id is requested with an empty string.
        when (val networkResult = paymentRepo.getServicesChargesByLocation(location.locationId ?: "")) {
            is NetworkResult.Success -> {
                // A success whose payload is not a ServiceChargesResponse returns early and leaves
                // state untouched. Results other than Success or Error are also ignored.
                val data = networkResult.data as? ServiceChargesResponse ?: return
                val list = data.data.toModelList()
                updateWithSelectedLocation(list, location)
            }
            is NetworkResult.Error -> viewState.update { stateFactory.updateIsError(true, it) }
            else -> {}
        }
    }

    private fun updateWithSelectedLocation(
        serviceCharges: List<ServiceChargesByLocationModel>,
        selectedLocation: SendFromBusinessLocation
    ) {
        // The exclusion list is read from the repository inside update, so it reflects the uids
        // current when the fetch completes.
        viewState.update {
            stateFactory.updateSelectedLocation(
                it,
                selectedLocation,
                serviceCharges,
                paymentRepo.getServiceChargeUidsToExclude_2()
            )
        }
    }

    /**
     * Checked means included. Unchecking uid x adds it to the repository's exclude list, and
     * through !isChecked it is marked disabled in state.
     */
    fun onServiceChecked(serviceUid: String, isChecked: Boolean) {
        if (isChecked) {
            paymentRepo.removeServiceChargeUidFromExcludeList(serviceUid)
        } else {
            paymentRepo.addServiceChargeUidToExcludeList(serviceUid)
        }
        // This runs after the repository change, so the state's disabled list mirrors the
        // repository for this uid.
        viewState.update { stateFactory.updateDisabledServiceCharges(it, serviceUid, !isChecked) }
    }

    fun navigateToLocationList() {
        // Assigning value must happen on the main thread, and each call replaces the previous
        // event object.
        eventPublisher.value = eventFactory.createNavigateToLocationsListFragmentEvent()
    }

    fun navigateBack() {
        eventPublisher.value = eventFactory.createNavigateBack()
    }
}
