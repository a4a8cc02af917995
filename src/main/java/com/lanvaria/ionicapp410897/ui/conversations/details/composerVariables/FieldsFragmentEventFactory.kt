/*
 * Builds the save-click event that FieldsViewModel publishes after storing the edited values.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables

import javax.inject.Inject

class FieldsFragmentEventFactory @Inject constructor(){
    fun createOnSaveClickEvent() = OnSaveClickEvent()
}
