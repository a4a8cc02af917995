/*
 * Pushes a found contact's status, after addUtf16EmojiToContactStatus expands it, into the live
 * model state.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import com.lanvaria.ionicapp410897.dto.ContactStatus
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import kotlinx.coroutines.flow.update

internal suspend fun ContactProfileViewModel.fetchMostRecentContactStatus(foundContact: GeneralContactEntity) {
    try {
        // Contacts without a status leave the state untouched.
        foundContact.status?.let { status: ContactStatus ->
            val allContactStatuses = addUtf16EmojiToContactStatus(status)
            // update recomputes from the current state; any exception is swallowed, so the
            // previous status stays.
            liveModel.update { state ->
                modelFactory.updateModelWithNewContactStatus(state, allContactStatuses)
            }
        }
    } catch (e: Exception) {
        // no-op
    }
}
