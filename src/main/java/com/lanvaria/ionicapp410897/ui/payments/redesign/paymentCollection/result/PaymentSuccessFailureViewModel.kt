/*
 * Drives the payment result screen. The first onStart call copies the result type, contact and
 * error details into a state flow, and clears stored payment data after a card charge or request
 * send succeeds. Button clicks then read the current type from that state and publish a navigation
 * event, built by the event factory, through LiveData for the fragment to run. A null type is
 * logged and leaves the state with no type, so both buttons then do nothing.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class PaymentSuccessFailureViewModel @Inject constructor(
    private val paymentRepo: PaymentRepo,
    private val eventFactory: PaymentSuccessFailureEventFactory,
    private val dataDogWrapper: DataDogWrapper
) : ViewModel() {

    private val eventPublisher = MutableLiveData<FragmentUIEvent<PaymentSuccessFailureFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<PaymentSuccessFailureFragment>> = eventPublisher

    /**
     * Starts in the default loading state and emits every copy made by setScreenData.
     */
    private val liveModel = MutableStateFlow(PaymentSuccessFailureModel())
    val observableModel = liveModel as StateFlow<PaymentSuccessFailureModel>

    private var hasStarted = false

    fun onStart(
        type: PaymentSuccessFailureType?,
        contact: ContactEntity?,
        errorCode: String?,
        errorMessage: String?
    ) {
        // Later calls return at once, so the screen data is set and the payment data reset only
        // once per view model.
        if (hasStarted) return
        hasStarted = true
        setScreenData(type, contact, errorCode, errorMessage)
        resetPaymentOnSuccess(type)
    }

    /**
     * Only the four success types clear the repository; failure types and a null type leave the
     * payment data as it is.
     */
    private fun resetPaymentOnSuccess(type: PaymentSuccessFailureType?) {
        if (type == PaymentSuccessFailureType.CHARGE_CARD_SUCCESS
            || type == PaymentSuccessFailureType.TAP_TO_PAY_SUCCESS
            || type == PaymentSuccessFailureType.MANUAL_ENTRY_SUCCESS
            || type == PaymentSuccessFailureType.SEND_REQUEST_SUCCESS
        ) {
            paymentRepo.resetPaymentData()
        }
    }

    private fun setScreenData(
        type: PaymentSuccessFailureType?,
        contact: ContactEntity?,
        errorCode: String?,
        errorMessage: String?
    ) {
        // With no type, only the loading flag is cleared, so type, contact and error fields stay
        // null.
        type ?: run {
            dataDogWrapper.logError(
                "PaymentSuccessFailureViewModel onStart - type is null",
                attributes = mapOf("product" to "payments")
            )
            liveModel.update { it.copy(isLoading = false) }
            return
        }
        liveModel.update {
            it.copy(
                isLoading = false,
                type = type,
                contact = contact,
                errorCode = errorCode,
                errorMessage = errorMessage
            )
        }
    }


    fun onPrimaryButtonClicked() {
        // Before onStart, or after a null type, the type is null and falls into the empty else
        // branch.
        when (liveModel.value.type) {
            PaymentSuccessFailureType.CHARGE_CARD_SUCCESS, PaymentSuccessFailureType.TAP_TO_PAY_SUCCESS, PaymentSuccessFailureType.MANUAL_ENTRY_SUCCESS -> {
                // A card success with no contact publishes no event.
                liveModel.value.contact?.let {
                    eventPublisher.value = eventFactory.createSendReviewInvitationEvent(it)
                }
            }
            PaymentSuccessFailureType.RECONNECT_READER_FAILURE -> {
                eventPublisher.value = eventFactory.createNavigateToCardReadersEvent()
            }
            // SEND_REQUEST_SUCCESS goes back here, while card successes open the review
            // invitation.
            PaymentSuccessFailureType.TERMINAL_ERROR,
            PaymentSuccessFailureType.SEND_REQUEST_SUCCESS,
            PaymentSuccessFailureType.CARD_DECLINED_FAILURE,
            PaymentSuccessFailureType.CARD_DETAILS_FAILURE,
            PaymentSuccessFailureType.SEND_REQUEST_FAILURE -> {
                eventPublisher.value =
                    eventFactory.createNavigateBackEvent()
            }
            else -> {}
        }
    }

    fun onSecondaryButtonClicked() {
        // Only card successes and the two listed failures react; the other types ignore the
        // secondary button.
        when (liveModel.value.type) {
            PaymentSuccessFailureType.CHARGE_CARD_SUCCESS, PaymentSuccessFailureType.TAP_TO_PAY_SUCCESS, PaymentSuccessFailureType.MANUAL_ENTRY_SUCCESS -> {
                eventPublisher.value =
                    eventFactory.createNavigateBackEvent()
            }
            PaymentSuccessFailureType.RECONNECT_READER_FAILURE,  PaymentSuccessFailureType.CARD_DETAILS_FAILURE -> {
                // These failures switch the repository to send-request mode before going back.
                paymentRepo.setRequestORChargeCardState(PaymentRepo.ChargeCardOrRequestState.SEND_REQUEST)
                eventPublisher.value =
                    eventFactory.createNavigateBackEvent()
            }
            else -> {}
        }
    }
}
