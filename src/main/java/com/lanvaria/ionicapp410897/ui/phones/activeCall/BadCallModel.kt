/*
 * State for the bad-call feedback dialog: by default every BadCallOption except OTHER is offered
 * and none is selected.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

data class BadCallModel(
    val options: List<BadCallOption> = BadCallOption.entries.filter { it != BadCallOption.OTHER },
    val selectedOptions: List<BadCallOption> = emptyList(),
    val errorTextResId: Int? = null,
    val shouldShowBadCallDialog: Boolean = false
)
