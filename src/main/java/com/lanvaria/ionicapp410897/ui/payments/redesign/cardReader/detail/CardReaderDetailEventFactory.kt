/*
 * Injectable, stateless factory for navigate-back events and for error events carrying the given
 * message.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.detail

import javax.inject.Inject

class CardReaderDetailEventFactory @Inject constructor() {

    fun createNavigateBackEvent() = NavigateBackEvent()

    fun createShowErrorEvent(errorMsg: String) = ShowErrorEvent(errorMsg)
}
