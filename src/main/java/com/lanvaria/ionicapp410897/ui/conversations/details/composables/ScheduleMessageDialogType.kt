/*
 * Distinguishes two picker dialogs for scheduling messages, one for dates and one for times.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

enum class ScheduleMessageDialogType {
    DATE_PICKER,
    TIME_PICKER
}
