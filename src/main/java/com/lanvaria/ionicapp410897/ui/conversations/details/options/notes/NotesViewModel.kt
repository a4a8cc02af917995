/*
 * Creates an internal note on a conversation channel and then tells the notes screen where to
 * navigate. onCreate copies the navigation arguments into fields, and onSave uploads the note
 * through the conversations repository. On success, onSave may cache the note locally before
 * calling goBack. Every outcome reaches the fragment as a FragmentUIEvent posted to eventPublisher
 * and built by the event factory. onCreate must run before onSave, or the save is rejected with an
 * error event.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.notes

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.data.contacts.RecentlyCreatedNotesCache
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.entities.ContactEventModel
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.channelTypeFromString
import com.lanvaria.ionicapp410897.ui.phones.CallsManager
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class NotesViewModel @Inject constructor(
    private val locationsRepo: LocationsRepo,
    private val conversationsRepo: ConversationsRepo,
    private val eventFactory: NotesEventFactory,
    private val resourcesProvider: ResourcesProvider,
    private val recentlyCreatedNotesCache: RecentlyCreatedNotesCache,
    private val callsManager: CallsManager
) : ViewModel() {

    private var channelType: String? = null
    private var channelUniqueId: String? = null
    private var noteLocationUid: String? = null
    private var senderName: String? = null
    private var isInContactProfile: Boolean = false
    private var isFromActiveCall: Boolean = false
    private var isFromIncomingCall: Boolean = false

    /**
     * Only this ViewModel posts events; the fragment observes them through the read-only
     * eventObservable.
     */
    private val eventPublisher = MutableLiveData<FragmentUIEvent<NotesFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<NotesFragment>> = eventPublisher

    fun onCreate(arguments: Bundle?) {
        // A missing Bundle or key yields an empty string rather than null, so after onCreate none
        // of these text fields is null.
        noteLocationUid = arguments?.getString("arg:noteLocationId") ?: ""
        channelType = arguments?.getString("arg:channelType") ?: ""
        channelUniqueId = arguments?.getString("arg:channelUniqueId") ?: ""
        senderName = arguments?.getString("arg:senderName") ?: ""
        isInContactProfile = arguments?.getBoolean("arg:navigatingFromContactProfile") ?: false
        isFromActiveCall = arguments?.getBoolean("arg:navigatingFromActiveCall") ?: false
        isFromIncomingCall = arguments?.getBoolean("arg:navigatingFromIncomingCall") ?: false
    }

    fun onSave(body: String) {
        // Because onCreate replaces nulls, this guard fails only when onCreate was never called.
        // The location id is not checked, but onCreate sets it together with the others.
        if (channelType != null && channelUniqueId != null && senderName != null) {
            viewModelScope.launch {
                when (val uploadNote = conversationsRepo.createNewInternalNote(body, channelTypeFromString(channelType!!), channelUniqueId!!, noteLocationUid!!, senderName!!)) {
                    is NetworkResult.Success -> {
                        // Notes are cached only when the screen was opened from a contact profile
                        // or a call screen. cacheNote is awaited before goBack, so the cache is
                        // filled before navigation is posted.
                        if (isInContactProfile || isFromActiveCall || isFromIncomingCall) {
                            cacheNote(body)
                        }

                        goBack()
                    }
                    is NetworkResult.Error -> {
                        // An upload failure and missing state show the same message.
                        eventPublisher.value = eventFactory.onError(resourcesProvider.getString(R.string.problems_uploading_notes))
                    }
                }
            }
        } else {
            eventPublisher.value = eventFactory.onError(resourcesProvider.getString(R.string.problems_uploading_notes))
        }
    }

    fun goBack() {
        // An incoming call takes priority, so with both call flags set the user returns to the
        // incoming call screen. Returning to the active call also needs CallsManager to still
        // report a call; otherwise a plain back navigation is posted.
        if (isFromIncomingCall) {
            eventPublisher.value = eventFactory.createNavigateToIncomingCall()
        } else if (isFromActiveCall && callsManager.hasActiveCall()) {
            eventPublisher.value = eventFactory.createNavigateToActiveCall()
        } else {
            eventPublisher.value = eventFactory.createOnNavigateBackEvent()
        }
    }

    // Keeps the freshly created note locally so the originating screen can show it right away.
    private suspend fun cacheNote(body: String) {
        // A failed location lookup does not stop caching; the note is then stored with a null
        // location.
        val locationResponse = locationsRepo.findLocation(noteLocationUid!!)

        val location = if (locationResponse is NetworkResult.Success) locationResponse.data else null
        val newNote = ContactEventModel(
            senderName!!,
            body,
            null,
            null,
            null,
            null,
            null,
            DateTime(),
            location as LocationModel?,
            null,
            DateTime(),
            null,
            "",
            "",
            DateTime(),
            null
        )

        // Each successful save appends a new entry, and nothing here removes or deduplicates
        // entries.
        recentlyCreatedNotesCache.notes.add(newNote)
    }
}
