/*
 * The view model backs a screen for creating or editing one payment item kept in PaymentRepo.
 * onCreate either loads an existing item by id or marks a blank form as loaded. Field edits then
 * pass through PaymentItemStateFactory into a StateFlow. The save, add, delete and back actions
 * validate that state, write to the repo and publish one-shot navigation events built by
 * PaymentItemEventFactory through LiveData. originalItem is shared by the edit copy, the
 * unsaved-changes check and delete; until onCreate sets it, every action treats the screen as a
 * new item.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.common.annotations.VisibleForTesting
import com.lanvaria.ionicapp410897.entities.PaymentItem
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.Utils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.joda.time.DateTime

class PaymentItemViewModel @Inject constructor(
    private val paymentRepo: PaymentRepo,
    private val stateFactory: PaymentItemStateFactory,
    private val eventFactory: PaymentItemEventFactory
) : ViewModel() {

    /**
     * Stays null for a new item and is set only when onCreate finds the id in the repo.
     */
    private var originalItem: PaymentItem? = null
    private var continueAfterSave = false
    var chargeCardOrRequestState = paymentRepo.getRequestOrChargeCardState()

    private val _eventPublisher = MutableLiveData<FragmentUIEvent<Fragment>>()
    val eventObservable: LiveData<FragmentUIEvent<Fragment>> = _eventPublisher

    private val _viewState = MutableStateFlow(PaymentItemState())
    val observableState: StateFlow<PaymentItemState> = _viewState

    // Expose the payment request limit
    var paymentRequestLimit: Int? = paymentRepo.mPaymentOrgData?.paymentRequestLimit
    var contact = paymentRepo.getSelectedContactFirstName()
    fun onCreate(itemId: String?, continueAfterSave: Boolean) {
        this.continueAfterSave = continueAfterSave
        if (itemId != null) {
            // If the repo has no items or no entry for this id, the screen navigates back with a
            // null item instead of showing an empty edit form.
            val currentItem = paymentRepo.getPaymentItems()?.get(itemId)
            if (currentItem != null) {
                originalItem = currentItem // Save the original item
                // The previous state is discarded and rebuilt entirely from the stored item.
                _viewState.update { state ->
                    stateFactory.updateStateWithItem(currentItem)
                }
            } else {
                _eventPublisher.setValue(eventFactory.createNavigateBackEvent(null))
            }
        } else {
            _viewState.update { state ->
                stateFactory.updateIsLoaded(state, true)
            }
        }
        // Runs on every path, even after a back event, and the flag is true only when the whole
        // feature-flag chain is present and true.
        _viewState.update { state ->
            val fraudProtectionEnabled =
                paymentRepo.paymentPlatformLocation?.featureFlags?.paymentsChargebackGuaranteeEnabled == true
            stateFactory.updateStateFraudProtection(state, fraudProtectionEnabled)
        }
    }

    @VisibleForTesting
    fun getLabelError(description: String?, fraudProtectionEnabled: Boolean): PaymentItemLabelError? {
        val labelError = when {
            // Limit is 49 characters: a 50-character description fails, 49 passes, and a blank or
            // null one is reported as required instead. The result is also written into state on
            // every call, including calls from isValidItem with updateState = false.
            !description.isNullOrBlank() && description.length > 49 -> PaymentItemLabelError.DESCRIPTION_TOO_LONG
            description.isNullOrBlank() -> PaymentItemLabelError.DESCRIPTION_REQUIRED
            else -> null
        }

        _viewState.update { state ->
            stateFactory.updateLabelError(state, labelError)
        }

        return labelError
    }

    /**
     * Normalises typed text: " $1,234.567 " becomes "1234.567", which splits to dollars 1234 and
     * cents "56", giving "1234.56". Digits past seven in the dollar part and past two in the cents
     * part are dropped. Leading zeros vanish through toIntOrNull, so "007" becomes "7". ".5" stays
     * ".5", "12." stays "12.", and text with no number becomes "".
     */
    fun onAmountChanged(amount: String) {
        val amountText = amount.trim()
            .replace("$", "")
            .replace(",", "")
            .split(".")
        val dollars = amountText.getOrNull(0)?.take(7)?.toIntOrNull()
        val cents = amountText.getOrNull(1)?.take(2)
        val amountString = if (dollars == null && amountText.size == 2) {
            ".$cents"
        } else if (dollars != null) {
            buildString {
                append(dollars)
                if (cents != null) {
                    append(".")
                    append(cents)
                }
            }
        } else {
            ""
        }

        _viewState.update { state ->
            stateFactory.updateAmount(state, amountString)
        }
    }

    fun onDescriptionChanged(description: String) {
        val error = getLabelError(description, _viewState.value.fraudProtectionEnabled)

        _viewState.update { state ->
            stateFactory.updateDescription(state, description, error)
        }
    }

    fun onBackClicked() {
        val updatedItem = getUpdatedItem()
        // For a new item originalItem is null, so any valid input counts as a change. Invalid
        // input leaves at once, discarding edits.
        if (isValidItem(updateState = false) && updatedItem != originalItem) {
            _viewState.update { state ->
                stateFactory.updateExitDialog(state, true)
            }
        } else {
            _eventPublisher.setValue(eventFactory.createNavigateBackEvent(originalItem))
        }
    }

    fun onBackCanceled() {
        _viewState.update { state ->
            stateFactory.updateExitDialog(state, false)
        }
    }

    fun onBackConfirmed() {
        // Sends the item as it was loaded, so confirmed edits are not passed back.
        _eventPublisher.setValue(eventFactory.createNavigateBackEvent(originalItem))
    }

    private fun getUpdatedItem(): PaymentItem {
        // Editing keeps the item's other fields; a new item gets the current time as its id.
        return originalItem?.copy(
            description = _viewState.value.description,
            amount = Utils.paymentAmountStringToPennies(_viewState.value.amount)
        ) ?: PaymentItem(
            description = _viewState.value.description,
            amount = Utils.paymentAmountStringToPennies(_viewState.value.amount),
            id = DateTime().toString()
        )
    }

    private fun isValidItem(updateState: Boolean = true): Boolean {
        // Validate label
        val labelError = getLabelError(_viewState.value.description, _viewState.value.fraudProtectionEnabled)
        // Returns before the amount check, so an amount error is not updated while the label is
        // invalid.
        if (labelError != null) {
            return false
        }

        // Calculate the updated total payments amount
        val totalAmountMinusOriginalItem = if (!_viewState.value.showAddButton) {
            Utils.paymentAmountStringToPennies(
                paymentRepo.paymentData?.paymentAmountTotalCurrency
            ) - _viewState.value.originalAmount
        } else {
            Utils.paymentAmountStringToPennies(
                paymentRepo.paymentData?.paymentAmountTotalCurrency
            )
        }


        // Validate payment amount
        var error = false
        // With no limit in the org data, 99999999 is passed instead.
        val amountError = Utils.isValidMinAndMaxPaymentItem(
            _viewState.value.amount,
            paymentRequestLimit ?: 99999999,
            totalAmountMinusOriginalItem
        )

        // Any other result, including null, counts as valid. A previously shown amount error is
        // not cleared here.
        when (amountError) {
            PaymentItemErrors.MIN_ERROR -> {
                if (updateState) _viewState.update { state ->
                    stateFactory.updateAmountError(state, PaymentItemErrors.MIN_ERROR)
                }
                error = true
            }

            PaymentItemErrors.MAX_ERROR -> {
                if (updateState) _viewState.update { state ->
                    stateFactory.updateAmountError(state, PaymentItemErrors.MAX_ERROR)
                }
                error = true
            }

            PaymentItemErrors.MAX_TOTAL_AMOUNT -> {
                if (updateState) _viewState.update { state ->
                    stateFactory.updateAmountError(state, PaymentItemErrors.MAX_TOTAL_AMOUNT)
                }
                error = true
            }

            else -> {}
        }

        return !error
    }

    fun savePaymentItem() {
        if (!isValidItem()) return
        val updatedItem = getUpdatedItem()
        paymentRepo.addPaymentItem(updatedItem)
        // The flag set in onCreate decides between moving on to the invoice and returning with the
        // saved item.
        if (continueAfterSave) {
            _eventPublisher.setValue(eventFactory.createNavigateToInvoiceEvent())
        } else {
            _eventPublisher.setValue(eventFactory.createNavigateBackEvent(updatedItem))
        }
    }

    fun addPaymentItem() {
        if (!isValidItem()) return
        val updatedItem = getUpdatedItem()
        paymentRepo.addPaymentItem(updatedItem)
        _eventPublisher.setValue(eventFactory.createNavigateBackEvent(updatedItem))
    }

    fun deletePaymentItem() {
        // Only an item loaded in onCreate can be deleted. For a new item nothing is removed and no
        // event is sent.
        originalItem?.id?.let {
            paymentRepo.deletePaymentItem(it)
            _eventPublisher.setValue(eventFactory.createNavigateBackEvent(null))
        }
    }
}
