/*
 * Holds the payment-methods screen state and keeps the payment repository in step with it. onStart
 * loads the saved selections and org permissions once into a StateFlow of view state. Each UI
 * callback rewrites that state through the state factory, then writes the selections into the
 * repository with a recomputed payment method name and refreshes the error flag. A back event is
 * published through LiveData only when the selection is not in error.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.entities.PaymentMethodsChecked
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaymentMethodsViewModel @Inject constructor(
    private val stateFactory: PaymentMethodsViewStateFactory,
    private val eventFactory: PaymentMethodsEventFactory,
    private val paymentRepo: PaymentRepo,
    private val currentUserRepo: CurrentUserRepo
) : ViewModel() {

    /**
     * Makes onStart run its load once per view model, however often the screen starts.
     */
    private var hasStarted = false

    // UI event stuff
    private val eventPublisher = MutableLiveData<FragmentUIEvent<PaymentMethodsFragment>>()
    /**
     * Carries fragment events; only onBackPressed sets a value.
     */
    val eventObservable: LiveData<FragmentUIEvent<PaymentMethodsFragment>> =
        eventPublisher

    // View state stuff
    private val viewState = MutableStateFlow(PaymentMethodsViewState())
    val observableViewState: StateFlow<PaymentMethodsViewState> =
        viewState

    // @Lifecycle
    fun onStart() {
        if (hasStarted) return
        hasStarted = true

        viewModelScope.launch {

            // payWithAffirmVisible is true only if the current user has an account whose
            // affirmEnabled is true; a null user, account list or flag gives false. If the repo
            // holds no permissions, this stays null.
            val paymentMethodsOrgPermissions =
                paymentRepo.paymentMethodsOrgPermissions?.copy(
                    payWithAffirmVisible = currentUserRepo.getUser()?.paymentAccounts?.any {
                        it.affirmEnabled ?: false
                    } ?: false
                )

            // Falls back to an empty PaymentMethodsChecked when the repo has no saved selections.
            viewState.update { staleState ->

                stateFactory.updateState(
                    staleState,
                    paymentRepo.paymentMethodsChecked ?: PaymentMethodsChecked(),
                    paymentMethodsOrgPermissions
                )
            }
        }
    }

    private fun setPaymentDataInRepo() {
        // Does nothing until the state holds selections.
        val latestModel = viewState.value.paymentMethodsChecked ?: return

        val updatedPaymentMethodName = paymentRepo.getPaymentMethodName(latestModel)
        paymentRepo.paymentMethodsChecked =
            latestModel.copy(paymentMethodName = updatedPaymentMethodName)

        // Refresh the error state after the change
        checkForNoneSelected()
    }

    /**
     * Error holds only when bank transfer is exactly false and the card type is NO_CARDS. A null
     * bank flag, a null model or any Affirm choice never causes it. Example: bank off, then a
     * no-cards row click gives true.
     */
    private fun checkForNoneSelected(): Boolean {
        val shouldBeInError = viewState.value.paymentMethodsChecked?.let { latestModel ->
            latestModel.bankTransferChecked == false && (latestModel.typeOfCardsChecked == TypeOfCardsChecked.NO_CARDS)
        } ?: false

        viewState.update { staleState ->
            stateFactory.updateErrorState(staleState, shouldBeInError)
        }

        return shouldBeInError
    }

    // UI Callbacks

    fun onBackPressed() {
        // The same call that decides on navigation also shows the error, so a blocked back press
        // displays why.
        if (!checkForNoneSelected()) {
            eventPublisher.value = eventFactory.createNavigateBackEvent()
        }
    }

    fun cardsAndWalletsToggled(isChecked: Boolean) {
        viewState.update { staleState ->
            stateFactory.updateStateTypeOfCards(
                staleState,
                if (isChecked) {
                    TypeOfCardsChecked.CREDIT_DEBIT_AND_DIGITAL
                } else {
                    TypeOfCardsChecked.NO_CARDS
                }
            )
        }

        // Must run after the update so the repo receives the new selection.
        setPaymentDataInRepo()
    }

    fun bankToggled(isChecked: Boolean) {
        viewState.update { staleState ->
            stateFactory.updateStateBanksChecked(
                staleState,
                isChecked
            )
        }

        setPaymentDataInRepo()
    }

    fun payWithAffirmToggled(isChecked: Boolean) {
        viewState.update { staleState ->
            stateFactory.updateStatePayWithAffirmChecked(
                staleState,
                isChecked
            )
        }

        setPaymentDataInRepo()
    }

    fun creditDebitAndDigitalRowClicked() {
        viewState.update { staleState ->
            stateFactory.updateStateTypeOfCards(staleState, TypeOfCardsChecked.CREDIT_DEBIT_AND_DIGITAL)
        }

        setPaymentDataInRepo()
    }

    fun debitOnlyRowClicked() {
        viewState.update { staleState ->
            stateFactory.updateStateTypeOfCards(staleState, TypeOfCardsChecked.DEBIT_ONLY)
        }

        setPaymentDataInRepo()
    }

    fun noCardsRowClicked() {
        viewState.update { staleState ->
            stateFactory.updateStateTypeOfCards(staleState, TypeOfCardsChecked.NO_CARDS)
        }

        setPaymentDataInRepo()
    }

    /**
     * Clears only the flag; selections and repo stay unchanged, and the next change or back press
     * sets it again if still needed.
     */
    fun dismissErrorDialog() {
        viewState.update { staleState ->
            stateFactory.updateErrorState(staleState, false)
        }
    }
}
