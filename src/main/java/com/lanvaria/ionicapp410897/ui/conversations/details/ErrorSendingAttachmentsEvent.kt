/*
 * Shows a snackbar on the conversation detail screen that reports failed attachment sends, worded
 * by the plural form that matches the failure count.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.navigation.NavController

import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class ErrorSendingAttachmentsEvent(private val errorCount: Int) :
    FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        // Without a context the count is ignored and the generic send-error string is used.
        val errorText = fragment.context?.let {
            it.resources.getQuantityText(
                R.plurals.attachment_send_error,
                errorCount
            )
        }
            ?: fragment.getString(R.string.error_sending_message)
        // Indefinite length keeps the snackbar up until it is dismissed.
        Snackbar.make(fragment.requireView(), errorText, Snackbar.LENGTH_INDEFINITE).show()
    }
}
