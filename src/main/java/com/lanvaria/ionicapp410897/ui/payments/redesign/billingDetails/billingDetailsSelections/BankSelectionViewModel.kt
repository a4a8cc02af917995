/*
 * Drives the bank-account picker: onStart loads the selected location's verified accounts once
 * into a StateFlow of view state built by the factory, and onBankSelection saves the chosen bank
 * as JSON, hands it to the payment repo, then emits a navigate-back event. Screen state flows
 * through the StateFlow, while one-off events go through a separate LiveData. A flag makes
 * repeated onStart calls do nothing.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.dto.PaymentsLocationAccountStatusDto
import com.lanvaria.ionicapp410897.entities.Bank
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BankSelectionViewModel @Inject constructor(
    private val eventFactory: BankSelectionFragmentEventFactory,
    private val stateFactory: BankSelectionViewStateFactory,
    private val paymentRepo: PaymentRepo,
    private val dataStoreWrapper: DataStoreWrapper,
) : ViewModel() {

    private val eventPublisher = MutableLiveData<FragmentUIEvent<BankSelectionFragment>>()

    val eventObservable: LiveData<FragmentUIEvent<BankSelectionFragment>> = eventPublisher

    /**
     * Starts from the factory's default state until onStart fills in the account data.
     */
    private val viewState = MutableStateFlow(stateFactory.createInitialState())

    val observableModel: StateFlow<BankSelectionViewState> = viewState

    /**
     * Lives as long as the ViewModel, so onStart called again on the same ViewModel does not
     * reload the accounts.
     */
    private var hasStarted = false

    fun onStart() {
        if (hasStarted) return
        hasStarted = true

        viewModelScope.launch {
            viewState.update { state ->
                // Only verified bank accounts of the selected location can be chosen
                val accounts =
                    paymentRepo.currentSelectedLocation?.bankAccounts?.filter {
                        it.status == PaymentsLocationAccountStatusDto.VERIFIED
                    } ?: emptyList()
                // Id of the account already chosen, or empty when none is chosen yet; it is passed
                // to the state unchanged.
                val accountUid = paymentRepo.currentSelectedBankAccount?.bankId ?: ""
                stateFactory.updateStateWithBankAccounts(state, accounts, accountUid)
            }
        }
    }

    fun onBankSelection(bank: Bank) {
        viewModelScope.launch {
            // The stored copy keeps the bank's name, id and status with an empty second field
            val savedBank = Bank(
                bank.bankName,
                "",
                bank.bankId,
                bank.status
            )
            // Saving first and then updating the repo means both the stored and in-memory
            // selection are set before the navigate-back event is sent.
            dataStoreWrapper.saveString(
                DataStoreWrapper.PAYMENTS_SELECTED_BILLING_BANK_ACCOUNT,
                Gson().toJson(savedBank)
            )
            paymentRepo.setSelectedAccount(savedBank)
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            eventPublisher.value = eventFactory.createOnNavigateBackEvent()
        }
    }
}
