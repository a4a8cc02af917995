/*
 * Groups contact statuses into separate open and closed lists for display.
 */
package com.lanvaria.ionicapp410897.dto

data class ContactStatusUiModel(
    val openStatuses: List<ContactStatus>,
    val closedStatuses: List<ContactStatus>
)
