package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

/** Load state of the charge card tab's list; Loading shows the progress bar. */
sealed interface TabListViewState {
    object Loading : TabListViewState
}
