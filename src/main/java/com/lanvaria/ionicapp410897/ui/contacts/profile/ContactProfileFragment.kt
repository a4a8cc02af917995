/*
 * Hosts the contact profile Compose screen in a fragment and ties the view model to the fragment
 * lifecycle. onCreateView draws the themed screen. onStart listens for a new contact status result
 * and passes the launch arguments to the view model. Between onResume and onPause, UI events from
 * the view model run against this fragment and its nav controller. onStop clears the cache of
 * recently created notes.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class ContactProfileFragment : Hilt_ContactProfileFragment() {

    internal val viewModel: ContactProfileViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = content {
        AppTheme {
            ContactProfileScreen(viewModel = viewModel)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart; a newer listener for the same key replaces the older one, so
        // listeners do not pile up. The whole result bundle goes to the view model unparsed.
        setFragmentResultListener(
            ARG_NEW_CONTACT_STATUS
        ) { _, bundle ->
            viewModel.setNewContactStatus(bundle)
        }

        // If the fragment has no arguments, every flag is false and both uids are null. A flag
        // that is missing from the bundle also reads as false.
        val bundleData = ContactProfileFragmentBundleData(
            isFromActiveCall = arguments?.getBoolean(FROM_ACTIVE_CALL) ?: false,
            isFromIncomingCall = arguments?.getBoolean(FROM_INCOMING_CALL) ?: false,
            conversationUid = arguments?.getString(ARG_CONVERSATION_UID_CONTACT_OBJECT),
            contactUid = arguments?.getString(ARG_CONTACT_UID),
            isFromUpdateContact = arguments?.getBoolean(FROM_UPDATE_CONTACT) ?: false
        )
        viewModel.onStart(bundleData = bundleData)

    }

    override fun onResume() {
        super.onResume()
        // The fragment is the lifecycle owner here, and each event gets the fragment and the nav
        // controller. The observer is added again on every resume, so it must be removed in
        // onPause.
        viewModel.eventObservable.observe(this) { event: FragmentUIEvent<ContactProfileFragment> ->
            event.execute(this, findNavController())
        }
        // Gets the raw arguments, which may be null, and runs after the event observer is
        // attached.
        viewModel.resumeFromUpdatedContact(arguments = arguments)
    }

    override fun onPause() {
        // Removes the observer added in onResume, so the next resume does not add a second one and
        // no navigation event runs while paused.
        viewModel.eventObservable.removeObservers(this)
        super.onPause()
    }

    override fun onStop() {
        viewModel.clearRecentlyCreatedNotesCache()
        super.onStop()
    }

    companion object {
        const val ARG_CONTACT_UID = "contactUid"
        const val ARG_CONVERSATION_UID_CONTACT_OBJECT =
            "CONVERSATION_UID_CONTACT_OBJECT_KEY"

        /**
         * These keys carry the contact fields and the picked status fields; the status keys share
         * the "arg:newContactStatus" prefix.
         */
        const val CONTACT_NAME = "arg:contactName"
        const val CONTACT_PHONE_NUMBER = "arg:contactPhoneNumber"
        const val CONTACT_EMAIL_ADDRESS = "arg:contactEmailAddress"
        const val CONTACT_TAGS = "arg:contactTags"
        const val ARG_NEW_CONTACT_STATUS = "arg:newContactStatus"
        const val ARG_CONTACT_STATUS_UID = "arg:newContactStatusUid"
        const val ARG_CONTACT_STATUS_NAME = "arg:newContactStatusName"
        const val ARG_CONTACT_STATUS_EMOJI = "arg:newContactStatusEmoji"

        const val FROM_ACTIVE_CALL = "FROM_ACTIVE_CALL"
        const val FROM_INCOMING_CALL = "FROM_INCOMING_CALL"
        const val FROM_UPDATE_CONTACT = "FROM_UPDATE_CONTACT"
    }
}
