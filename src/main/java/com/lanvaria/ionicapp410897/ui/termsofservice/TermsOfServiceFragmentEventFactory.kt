/*
 * Creates new instances of the terms screen's two events, and is injected into the view model.
 */
package com.lanvaria.ionicapp410897.ui.termsofservice

import javax.inject.Inject

class TermsOfServiceFragmentEventFactory @Inject constructor() {
    fun createShowErrorMessageEvent() = ShowErrorMessageEvent()

    fun createGoToNextScreenEvent() = GoToNextScreenEvent()
}
