/*
 * Backs the invoice screen. It keeps an InvoiceViewState in a StateFlow that InvoiceStateFactory
 * rebuilds from PaymentRepo data, and it publishes one-shot navigation and error events that
 * InvoiceEventFactory builds through LiveData. onResume runs one coroutine that loads organization
 * data, then taxes, then merges the repo's payment fields into the state. User actions either
 * write to both the repo and the state, or publish an event. onContinueClicked checks a fixed
 * series of conditions before it allows navigation.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.entities.PaymentItem
import com.lanvaria.ionicapp410897.entities.PaymentMethodsChecked
import com.lanvaria.ionicapp410897.entities.SendFromBusinessLocation
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.ui.payments.redesign.taxes.InvoiceServiceChargeItem
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.getLocalizedMessageOrEmpty
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InvoiceViewModel @Inject constructor(
    private val paymentRepo: PaymentRepo,
    private val locationManager: LocationManager,
    private val stateFactory: InvoiceStateFactory,
    private val eventFactory: InvoiceEventFactory,
    private val dataDogWrapper: DataDogWrapper,
    private val amplitudeWrapper: AmplitudeWrapper
) : ViewModel() {
    /**
     * Seeded once, at construction, from whatever paymentData the repo holds at that time. Nothing
     * is fetched until onResume.
     */
    private val viewState = MutableStateFlow<InvoiceViewState>(
        stateFactory.createInitialState(paymentRepo.paymentData)
    )
    val observableModel: StateFlow<InvoiceViewState> = viewState

    /**
     * Holds only the latest event. Setting value directly needs the main thread, and every
     * publisher here runs on it.
     */
    private val eventPublisher = MutableLiveData<FragmentUIEvent<InvoiceFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<InvoiceFragment>> = eventPublisher


    fun onResume() {
        // The steps run one after another inside one coroutine. The tax lookup and updateSate read
        // the repo's organization and location data only after getPaymentOrgData has finished its
        // fetches.
        viewModelScope.launch {
            getPaymentOrgData()
           getInvoiceTaxedTotal()
            paymentRepo.hasSeenInvoicePage = true
            updateSate()
        }
    }

    /**
     * A null organization response leaves the state untouched. Missing checked payment methods
     * default to an empty PaymentMethodsChecked().
     */
    private suspend fun getPaymentOrgData() {
        val paymentsOrgResponse = paymentRepo.fetchPaymentsOrganization()
        val invoiceNumberSettings = paymentRepo.paymentMethodsOrgPermissions
        val paymentMethods = paymentRepo.paymentMethodsChecked ?: PaymentMethodsChecked()
        paymentsOrgResponse?.let {
            viewState.update {
                stateFactory.updatePaymentOrgData(
                    previousState = it,
                    newPaymentOrgData = paymentsOrgResponse,
                    paymentOrgPermissions = invoiceNumberSettings,
                    paymentMethodsChecked = paymentMethods
                )
            }
        }

        // Runs whether or not the organization response was null.
        paymentRepo.getPaymentPlatformLocation()
    }

    private suspend fun getInvoiceTaxedTotal() {
        // Finds the organization location whose podiumLocationUid matches the selected location's
        // id. If nothing matches, the result is null.
        val selectedLocation = paymentRepo.mPaymentOrgData?.locations?.firstOrNull {
            it?.podiumLocationUid == paymentRepo.currentSelectedLocation?.locationId
        }
        // A null or unmatched location counts as having no service charges. The taxes then reset
        // to 0 with an empty list, and no network call is made.
        if (selectedLocation?.serviceCharges.isNullOrEmpty()) {
            updateTaxesState(0, emptyList())
            return
        }
        val podiumLocationUid = selectedLocation?.podiumLocationUid ?: return

        // Only Success changes the taxes. Any other result is ignored, apart from Error, which is
        // logged.
        when (val taxesTotal = paymentRepo.fetchTaxesTotal(podiumLocationUid)) {
            is NetworkResult.Success -> {
                updateTaxesState(taxesTotal.data.taxTotal, taxesTotal.data.serviceChargeItems)
            }

            is NetworkResult.Error -> {
                // On failure the tax state and paymentRepo.setServiceCharges keep their previous
                // values. The error is only logged.
                dataDogWrapper.logError(
                    taxesTotal.exception.getLocalizedMessageOrEmpty(), taxesTotal.exception,
                    mapOf("product" to "payments")
                )
            }

            else -> {}
        }
    }

    /**
     * Writes the total to the repo first and then to the state, so the two keep the same amount.
     */
    private fun updateTaxesState(taxTotal: Int, serviceChargeItems: List<InvoiceServiceChargeItem>) {
        paymentRepo.setServiceCharges(taxTotal)
        viewState.update {
            stateFactory.updateTaxes(
                previousState = it,
                servicesChargesAmount = taxTotal,
                serviceChargeItems = serviceChargeItems
            )
        }
    }

    //Show next screen
    fun onContinueClicked() {
        // The first matching branch wins. For example, with no items and no bank account, only the
        // items error is shown.
        when {
            // Only a non-null but empty item map fails here. A null map skips this check and falls
            // through to the later branches.
            paymentRepo.getPaymentItems() != null && paymentRepo.getPaymentItems()!!.keys.isEmpty() -> {
                eventPublisher.value = eventFactory.showErrorEvent(
                    com.lanvaria.ionicapp410897.R.string.payment_must_have_at_least_one_item
                )
            }
            // Applies only when the organization requires an invoice number. It checks the state's
            // copy, which onAddInvoiceNumber keeps current. The early return stops the event from
            // being tracked a second time at the end.
            viewState.value.paymentOrgData?.requireInvoiceNumber == true && viewState.value.invoiceNumber.isNullOrBlank() -> {
                eventPublisher.value = eventFactory.showErrorEvent(
                    com.lanvaria.ionicapp410897.R.string.payment_must_have_an_invoice_number
                )
                trackEvent("mobile payment invoice continue tapped")
                return
            }
            paymentRepo.currentSelectedBankAccount == null -> {
                eventPublisher.value = eventFactory.showErrorEvent(
                    com.lanvaria.ionicapp410897.R.string.location_has_no_banks
                )
            }
            // In send-request mode, the chargeback protection screen is shown only when the
            // platform location's flag is true. A null location or flag goes to bill-to instead.
            paymentRepo.getRequestOrChargeCardState() == PaymentRepo.ChargeCardOrRequestState.SEND_REQUEST -> {
                val location = paymentRepo.paymentPlatformLocation
                if (location?.featureFlags?.paymentsChargebackGuaranteeEnabled == true) {
                    eventPublisher.setValue(eventFactory.createNavigateToChargebackProtection())
                } else {
                    eventPublisher.setValue(eventFactory.createNavigateToBillToEvent())
                }
            }

            else -> {
                eventPublisher.value = eventFactory.createNavigateToBillToEvent()
            }
        }
        // Tracked after every branch except the invoice-number branch, which tracks before it
        // returns.
        trackEvent("mobile payment invoice continue tapped")
    }

    fun getChargebackInfo(): Boolean {
       // True if any location in locationsMap has the chargeback guarantee enabled. An empty map
       // gives false.
       val result =  paymentRepo.locationsMap.keys.any {
            paymentRepo.locationsMap[it]?.featureFlags?.chargebackGuaranteeEnabled == true
        }
        return result
    }

    private fun updateSate() {
        // Does nothing when the repo holds no paymentData.
        paymentRepo.paymentData?.let {
            // Prefers the selected location if its id is one of the organization's location uids.
            // Failing that, it uses the payment's sendFromBusiness if that is listed, and
            // otherwise null. Example: the selected location is "A" and is not listed,
            // sendFromBusiness is "B" and is listed, so "B" is used.
            val currentLocationOrData: SendFromBusinessLocation? = when {
                paymentRepo.mPaymentOrgData?.locations?.mapNotNull { it?.podiumLocationUid }?.contains(
                    paymentRepo.currentSelectedLocation?.locationId
                ) == true -> paymentRepo.currentSelectedLocation
                paymentRepo.mPaymentOrgData?.locations?.mapNotNull { it?.podiumLocationUid }?.contains(
                    it.sendFromBusiness?.locationId
                ) == true -> it.sendFromBusiness
                else -> null
            }
            viewState.update { viewState ->
                stateFactory.updateState(
                    previousState = viewState,
                    paymentRequest = it,
                    paymentScheduleV2 = paymentRepo.paymentScheduleV2,
                    paymentMethodsChecked = paymentRepo.paymentMethodsChecked,
                    paymentMethodsOrgPermissions = paymentRepo.paymentMethodsOrgPermissions,
                    sendFromBusiness = currentLocationOrData,
                    chargeCardOrRequestState = paymentRepo.getRequestOrChargeCardState(),
                    bank = paymentRepo.currentSelectedBankAccount,
                    dueDate= paymentRepo.dueDate
                )
            }
        }
    }

    fun onCloseClicked() {
        // Only the repo data is reset here. The view state keeps its current values.
        paymentRepo.resetPaymentData()
    }

    fun onItemClicked(item: PaymentItem) {
        eventPublisher.value = eventFactory.createNavigateToEditScreenEvent(item)
    }

    fun onAddItemClicked() {
        eventPublisher.value = eventFactory.createNavigateToAddItemScreenEvent()
        trackEvent("mobile payment item add item button tapped")
    }

    fun onBillingLocationClicked() {
        eventPublisher.value = eventFactory.createNavigateToLocation()
    }

    fun onBankClicked() {
        eventPublisher.value = eventFactory.createNavigateToBankAccount()
    }

    fun onClickPaymentMethods() {
        eventPublisher.value = eventFactory.createNavigateToPaymentMethods()
    }

    fun onClickDueDate() {
        eventPublisher.value = eventFactory.createNavigateToDueDate()
    }

    fun onClickPaymentSchedule(){
        eventPublisher.value = eventFactory.createNavigateToPaymentSchedule()
    }

    fun onAddInvoiceNumber(invoiceNumber: String) {
        // Stored in the repo and in the state, so later screens and the continue check both see
        // the new number.
        paymentRepo.setInvoiceNumber(invoiceNumber)
        viewState.update {
            stateFactory.updateInvoiceNumber(it, invoiceNumber)
        }
    }

    fun onManageTaxesAndFeesClicked() {
        eventPublisher.value = eventFactory.createNavigateToTaxesAndFeesScreenEvent()
    }

    /**
     * Sent from a coroutine. The repo's location uid is used, or LocationManager's current uid
     * when the repo's uid is null.
     */
    private fun trackEvent(eventName: String) {
        viewModelScope.launch {
            amplitudeWrapper.trackEvent(
                eventName,
                paymentRepo.currentLocationUid ?: locationManager.getCurrentLocationUid()
            )
        }
    }

}
