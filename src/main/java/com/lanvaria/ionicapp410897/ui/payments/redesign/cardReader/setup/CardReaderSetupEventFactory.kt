/*
 * Creates a new event object on every call, one for going back and one for the reader list.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import javax.inject.Inject

/**
 * The constructor takes no dependencies, so injection only supplies instances.
 */
class CardReaderSetupEventFactory @Inject constructor(){

    fun createNavigateBackEvent(): NavigateBackEvent {
        return NavigateBackEvent()
    }

    fun createNavigateReaderList(): NavigateReaderList {
        return NavigateReaderList()
    }
}
