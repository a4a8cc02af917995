/*
 * Renders the recent contacts list by feeding the current view state and view model callbacks into
 * Contacts.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

class RecentContactsContent(
    private val viewModel: ContactsViewModel,
    private val stateDelegate: State<ContactFragmentViewState>,
){

    /**
     * Reading stateDelegate.value inside this composable makes it recompose whenever that State
     * changes. The title comes from a string resource, so it follows the device locale.
     */
    @Composable
    operator fun invoke() {
        val recentText = stringResource(id = R.string.recent_contacts)

        // The permission, event and recent-message callbacks call the view model without passing
        // anything on, while a contact click forwards the clicked contact. Options and the
        // add-contact button are always shown here.
        Contacts(
            viewState = stateDelegate.value,
            onPermissionRequest = {
                viewModel.onPermissionRequest()
            },
            onEvent = {
                viewModel.onEvent()
            },
            onRecentMessageChange = {
                viewModel.onRecentMessageChange()
            },
            onContactClick = { contact ->
                viewModel.onContactClick(contact)
            },
            showOptions = true,
            showAddContactButton = true,
            title = recentText,
        )
    }
}
