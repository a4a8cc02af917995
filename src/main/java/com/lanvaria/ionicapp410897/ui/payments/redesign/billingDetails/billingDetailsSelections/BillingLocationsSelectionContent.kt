/*
 * Builds lazy list content with one SelectLocationItem row per entry in the state's location
 * collection. The class is itself a function of LazyListScope, so it can be passed wherever a list
 * content lambda is expected.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections.composables.SelectLocationItem

// Lazy list content: one selectable row per billing location.
private class BillingLocationsSelectionContent(
    private val state: BillingLocationsSelectionViewState,
    private val viewModel: BillingDetailsSelectionViewModel,
) : (LazyListScope) -> Unit {
    /**
     * with(state) lets location resolve to the state's property.
     */
    override fun invoke(lazyColumn: LazyListScope) = with(state) {
        // An empty location collection adds no rows. Each row gets the whole state plus an action
        // built from the view model.
        lazyColumn.items(
            location,
            itemContent = { item -> SelectLocationItem(item, state, SelectLocationAction(viewModel)) }
        )
    }
}
