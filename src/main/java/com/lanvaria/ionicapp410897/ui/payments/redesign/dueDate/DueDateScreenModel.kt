/*
 * Immutable due-date screen state: the chosen due-date option and its date, defaulting to
 * NO_DUE_DATE with no date.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.dueDate

import com.lanvaria.ionicapp410897.entities.DueDateStateV2

import java.time.ZonedDateTime

data class DueDateScreenModel(
    val dueDateState: DueDateStateV2 = DueDateStateV2.NO_DUE_DATE,
    val dueDate: ZonedDateTime? = null
)
