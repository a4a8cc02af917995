package com.lanvaria.ionicapp410897.ui.phones.activeCall

import android.content.Intent
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

/**
 * Opens MainActivity at a conversation from the active-call screen. A null locationUid is still
 * put as an extra, with a null value.
 */
class NavigateToConversationScreen(
    private val conversationUid: String,
    private val contact: ContactEntity,
    private val locationUid: String?,
    private val isCallEnded: Boolean
) :
    FragmentUIEvent<ActiveCallFragment>() {

    /**
     * Does nothing if the fragment has no context, which is the case once it is detached.
     */
    override fun doExecute(fragment: ActiveCallFragment, navController: NavController) {
        // Create intent for MainActivity with conversation navigation info
        val context = fragment.context ?: return
        // Keys and the action are plain strings with no shared constant, so renaming one means
        // changing it wherever this intent is read.
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("conversationUid", conversationUid)
            putExtra("arg:contact", contact)
            putExtra("arg:callLocationUid", locationUid)
            action = "ACTION_OPEN_CONVERSATION"
            putExtra("arg:isCallEnded", isCallEnded)

            // If call is ended, don't add FROM_ACTIVE_CALL flag
            if (isCallEnded) {
                // Mark that we're coming from an ended call
                putExtra("arg:fromEndedCall", true)
                // Finish the call activity before opening MainActivity
                fragment.activity?.finish()
            } else {
                // Only add this flag if the call is still active
                putExtra("FROM_ACTIVE_CALL", true)
                // Only use FLAG_ACTIVITY_NO_HISTORY if the call is still active
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            }
        }
        // When the call has ended, finish() was already called above. finish() only schedules
        // teardown, so this start still goes ahead.
        context.startActivity(intent)
    }
}
