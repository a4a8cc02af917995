/*
 * Drives the billing-location picker. On creation it fills the view state from the repository's
 * payment org locations and the currently selected location id, and exposes that state to the
 * fragment as a StateFlow. When a location is picked, it saves the location as JSON, hands it to
 * the repository, and sends a navigate-back event through LiveData. Separately, it asks the reader
 * to reconnect when the picked Stripe location differs from the one in use.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.common.di.SupervisorScope
import com.lanvaria.ionicapp410897.dto.PaymentsLocationDto
import com.lanvaria.ionicapp410897.entities.Bank
import com.lanvaria.ionicapp410897.entities.SendFromBusinessLocation
import com.lanvaria.ionicapp410897.stripeUtils.StripeTerminalWrapper
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BillingDetailsSelectionViewModel @Inject constructor(
	private val eventFactory: BillingLocationsSelectionFragmentEventFactory,
	private val modelFactory: BillingLocationsSelectionFragmentStateFactory,
	private val paymentRepo: PaymentRepo,
	private val stripeTerminalWrapper: StripeTerminalWrapper,
	private val dataStoreWrapper: DataStoreWrapper,
	@SupervisorScope
	private val scope: CoroutineScope
) : ViewModel() {
	private val eventPublisher: MutableLiveData<FragmentUIEvent<BillingLocationsSelectionFragment>> =
		MutableLiveData()
	val eventObservable: LiveData<FragmentUIEvent<BillingLocationsSelectionFragment>> =
		eventPublisher
	private val viewState: MutableStateFlow<BillingLocationsSelectionViewState> =
		MutableStateFlow(modelFactory.createInitialState())
	/**
	 * The upstream stays active for 5 seconds after the last collector leaves, so a quick
	 * configuration change does not restart it; the starting value is the current state.
	 */
	val observableModel: StateFlow<BillingLocationsSelectionViewState> = viewState
		.stateIn(
			viewModelScope,
			SharingStarted.WhileSubscribed(5000),
			viewState.value
		)

	init {
		viewModelScope.launch {
			viewState.update {
				val mPaymentOrgData = paymentRepo.mPaymentOrgData
				// If org data is null, the state is built from an empty list instead of failing.
				val locations = mPaymentOrgData?.locations ?: listOf()
				val selectedId = paymentRepo.currentSelectedLocation?.locationId ?: ""

				modelFactory.updateStateWithLocations(
					it,
					locations,
					selectedId
				)
			}
		}
	}

	fun onLocationSelection(paymentsLocationDto: PaymentsLocationDto) {
		viewModelScope.launch {
			// A null name becomes empty, and each bank account maps null name and uid to empty
			// strings while passing status through as is.
			val sendFromBusinessLocation = SendFromBusinessLocation(
				paymentsLocationDto.name ?: "",
				paymentsLocationDto.podiumLocationUid,
				paymentsLocationDto.mobileReader?.uid,
				paymentsLocationDto.stripeLocationId,
                paymentsLocationDto.accounts?.map { Bank(it?.name ?: "",  "" , it?.uid ?: "", it?.status ) }
			)
			// Stored as Gson JSON under the billing-location key before the repository is updated.
			dataStoreWrapper.saveString(
				DataStoreWrapper.PAYMENTS_SELECTED_BILLING_LOCATION,
				Gson().toJson(sendFromBusinessLocation)
			)
			paymentRepo.setSendFromLocation(sendFromBusinessLocation)
			// Assigning value directly works because viewModelScope runs on the main dispatcher.
			eventPublisher.value = eventFactory.createOnNavigateBackEvent()
		}
		// Reconnect the reader only when the chosen location differs from the current one
		scope.launch {
			// The payment's reader location wins and the current location's Stripe uid is the
			// fallback. For example, with no paymentData and a current uid equal to the picked id,
			// no reconnect happens.
			val paymentIntentViewDataLocation = paymentRepo.paymentData?.sendFromBusiness?.stripeLocationIdForReader ?: paymentRepo.currentLocationStripeUid
			if (paymentsLocationDto.stripeLocationId != paymentIntentViewDataLocation) {
				val stripeId = paymentsLocationDto.stripeLocationId
				stripeTerminalWrapper.tryConnectLocalReader(stripeId, true)
			}
		}
	}
}
