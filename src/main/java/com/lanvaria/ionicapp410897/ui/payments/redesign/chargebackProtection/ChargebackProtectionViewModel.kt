/*
 * Backs the chargeback protection screen: fetchItems loads payment items from PaymentRepo as
 * unchecked rows, the click handlers toggle single rows or all rows, and navigateToNextPage saves
 * the checked ids before emitting a continue event. Screen state lives in one MutableStateFlow
 * that changes only through the state factory. One-shot navigation goes out as LiveData events
 * built by the event factory. The Yes, select-all and item handlers read the stored list, so they
 * act on whatever fetchItems has put there.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChargebackProtectionViewModel @Inject constructor(
    private val stateFactory: ChargebackProtectionViewStateFactory,
    private val eventFactory: ChargebackProtectionEventFactory,
    private val paymentRepo: PaymentRepo,
) : ViewModel() {

    /**
     * Carries the navigation events from the event factory to the fragment that observes
     * eventObservable.
     */
    private val eventPublisher: MutableLiveData<FragmentUIEvent<ChargebackProtectionFragment>> = MutableLiveData()
    val eventObservable: LiveData<FragmentUIEvent<ChargebackProtectionFragment>> = eventPublisher

    private val viewState: MutableStateFlow<ChargebackProtectionViewState> =
        MutableStateFlow(ChargebackProtectionViewState())
    /**
     * Shares the state while it is collected and keeps the upstream alive for 5000 ms after the
     * last collector leaves, so a brief gap between collectors does not restart sharing.
     */
    val observableState: StateFlow<ChargebackProtectionViewState> = viewState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = viewState.value
    )

    fun fetchItems() {
        viewModelScope.launch {
            // A null result from getPaymentItems gives an empty list, and every row starts
            // unchecked.
            val uiModels = paymentRepo.getPaymentItems()?.values.orEmpty().map {
                PaymentRepo.ShippingItemUiModel(
                    id = it.id,
                    paymentReason = it.description,
                    amount = it.amount,
                    isChecked = false
                )
            }.toMutableList()
            // The omitted allSelected argument takes the factory default, so each fetch also
            // resets the flag to false.
            viewState.update { currentState ->
                stateFactory.updateStateWithItems(currentState, uiModels)
            }
        }
    }

    fun onNoClicked() {
        eventPublisher.value = eventFactory.createContinueEvent()
    }

    fun onYesClicked() {
        val listSize = viewState.value.listItems.size
        // With two or more items the list is shown for choosing. With zero or one the user moves
        // on at once, so a single unchecked item means an empty id list is saved.
        if (listSize > 1) {
            viewState.update { currentState -> stateFactory.updateStateWithShowList(currentState, true) }
        } else {
            navigateToNextPage()
        }
    }

    fun onSelectAllClicked() {
        val listItems = viewState.value.listItems
        // Acts as a toggle: when every row is checked all are cleared, otherwise all are checked.
        // An empty list counts as all checked, so selectAll is false.
        val selectAll = !areAllSelected(listItems)
        val updatedItems = listItems.map { it.copy(isChecked = selectAll) }
        viewState.update { currentState -> stateFactory.updateStateWithItems(currentState, updatedItems, selectAll) }
    }

    fun onItemClicked(index: Int) {
        val items = viewState.value.listItems
        // An index at or past the end is ignored and the state stays unchanged.
        if (index >= items.size) return
        val currentItem = items[index]
        val changedItem = currentItem.copy(isChecked = !currentItem.isChecked)
        val updatedItems = items.toMutableList()
        updatedItems[index] = changedItem
        // Example: for rows [checked, unchecked], clicking index 1 checks both, so allSelected
        // becomes true; clicking it again sets the flag back to false.
        val newAllSelected = areAllSelected(updatedItems)
        viewState.update { currentState ->
            stateFactory.updateStateWithItems(currentState, updatedItems, newAllSelected)
        }
    }

    private fun areAllSelected(items: List<PaymentRepo.ShippingItemUiModel>): Boolean = items.all { it.isChecked }

    fun onContinueClicked() {
        val items = viewState.value.listItems
        // With no row checked the click is ignored and nothing is saved.
        if (items.any { it.isChecked }) {
            navigateToNextPage()
        }
    }

    private fun navigateToNextPage() {
        val allItems = viewState.value.listItems
        // Keeps the ids of checked rows in list order, and the repo receives them before the
        // continue event is published.
        val checkedItems = allItems.mapNotNull { if (it.isChecked) it.id else null }

        paymentRepo.saveShippingItems(checkedItems)
        eventPublisher.value = eventFactory.createContinueEvent()
    }

    fun onBackPressed() {
        // Back first closes an open list and only leaves the screen once the list is hidden.
        if (viewState.value.showList) {
            viewState.update { currentState -> stateFactory.updateStateWithShowList(currentState, false) }
        } else {
            eventPublisher.value = eventFactory.createNavigateBackEvent()
        }
    }
}
