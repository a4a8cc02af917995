/*
 * Builds each next DueDateScreenModel as a copy of the previous one, leaving the input unchanged.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.dueDate

import com.lanvaria.ionicapp410897.entities.DueDateStateV2

import java.time.ZonedDateTime

import javax.inject.Inject

class DueDateViewModelFactory @Inject constructor() {

    /**
     * Keeps dueDateState, so picking a date never changes which option is selected.
     */
    fun updateModelWithDate(
        previousModel: DueDateScreenModel,
        date: ZonedDateTime,
    ): DueDateScreenModel = previousModel.copy(dueDate = date)

    /**
     * Sets both fields together, so a null dueDate clears any earlier date.
     */
    fun updateModelWithDateState(
        previousModel: DueDateScreenModel,
        state: DueDateStateV2,
        dueDate: ZonedDateTime?
    ): DueDateScreenModel = previousModel.copy(
        dueDateState = state,
        dueDate = dueDate
    )
}
