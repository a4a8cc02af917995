/*
 * Creates the detail-navigation event that the card reader list view model publishes when a
 * connected reader is clicked.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list

import javax.inject.Inject

class CardReaderListEventFactory
    @Inject
    constructor() {
        fun createNavigateToCardReaderDetailEvent() = NavigateToCardReaderDetail()
    }
