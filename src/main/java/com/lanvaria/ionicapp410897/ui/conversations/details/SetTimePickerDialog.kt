/*
 * Handler that switches the shared schedule dialog state to the time picker, replacing whatever
 * dialog type it held.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.runtime.MutableState

import com.lanvaria.ionicapp410897.ui.conversations.details.composables.ScheduleMessageDialogType

class SetTimePickerDialog(private val dialogState: MutableState<ScheduleMessageDialogType>) : () -> Unit {
    override fun invoke() {
        dialogState.value = ScheduleMessageDialogType.TIME_PICKER
    }
}
