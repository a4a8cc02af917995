/*
 * Builds bank picker states: the default one, and an update that copies the previous state with
 * the verified accounts and the chosen account id.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections

import com.lanvaria.ionicapp410897.dto.PaymentsLocationAccountStatusDto
import com.lanvaria.ionicapp410897.entities.Bank

import javax.inject.Inject

class BankSelectionViewStateFactory @Inject constructor() {

    fun createInitialState(): BankSelectionViewState = BankSelectionViewState()

    fun updateStateWithBankAccounts(
        previousState: BankSelectionViewState,
        accounts: List<Bank>,
        accountUid: String
    ): BankSelectionViewState {
        // Groups accounts by status; only the VERIFIED group is read below, so accounts with any
        // other status are dropped, and a missing group gives an empty list.
        val groupedAccounts = accounts.groupBy { bankAccount -> bankAccount?.status }
        // Only accountTypes and accountUid change; isLoading, accounts and hasError carry over
        // from previousState.
        return previousState.copy(
            accountTypes = previousState.accountTypes.copy(
                groupedAccounts[PaymentsLocationAccountStatusDto.VERIFIED] ?: emptyList()
            ),
            accountUid = accountUid
        )
    }
}
