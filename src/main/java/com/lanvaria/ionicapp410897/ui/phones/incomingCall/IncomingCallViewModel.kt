/*
 * Drives the incoming-call screen. On its first start it copies the pending call from CallsManager
 * into an IncomingCallModel held in a StateFlow, then fills in the caller's contact and, when
 * there are several locations or numbers, a display name for the dialed number, both loaded in
 * coroutines. User actions read the current model and publish one-shot FragmentUIEvents through
 * LiveData for the fragment to act on. The model only changes through modelFactory inside update,
 * and accept and reject send nothing until onStart has put a callInvite into it.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.ui.phones.CallsManager
import com.lanvaria.ionicapp410897.ui.phones.CallsManagerState
import com.lanvaria.ionicapp410897.ui.phones.PodiumCall
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class IncomingCallViewModel @Inject constructor(
    private val phonesRepo: PhonesRepo,
    private val contactsRepo: ContactsRepo,
    private val currentUserRepo: CurrentUserRepo,
    private val callsManager: CallsManager,
    private val dataDogWrapper: DataDogWrapper,
    private val modelFactory: IncomingCallModelFactory,
    private val incomingCallEventFactory: IncomingCallEventFactory
) : ViewModel() {
    companion object {
        private const val LOG_TAG = "Phones:IncomingCallViewModel"
    }

    @VisibleForTesting
    var hasStarted = false

    @VisibleForTesting
    val mutableModel = MutableStateFlow(modelFactory.createInitialModel())
    val observableModel = mutableModel as StateFlow<IncomingCallModel>

    /**
     * LiveData keeps only the latest event, so each new event replaces the one before it.
     */
    private val eventPublisher = MutableLiveData<FragmentUIEvent<IncomingCallFragment>>()
    val observableEvents = eventPublisher as LiveData<FragmentUIEvent<IncomingCallFragment>>

    fun onStart() {
        if (hasStarted) {
            return
        }
        hasStarted = true

        // When there is no incoming call, the model keeps its initial state, but the contact
        // lookup still runs with a null call and the location check runs with empty uids.
        val incomingCall = callsManager.incomingCall
        val incomingContact = incomingCall?.contact

        if (incomingCall != null) {
            mutableModel.update {
                modelFactory.updateModelWithCallInvite(it, incomingCall)
            }
        }

        // A contact already attached to the call is used directly; otherwise it is looked up
        // asynchronously and may arrive after the screen is shown.
        if (incomingContact != null) {
            mutableModel.update {
                modelFactory.updateStateWithContact(it, incomingContact)
            }
        } else {
            tryToFindContact(incomingCall)
        }

        // Empty uids match no location, so the check ends early without changing the display name.
        val ph = incomingCall?.phoneNumberUid ?: ""
        val loc = incomingCall?.locationUid ?: ""
        checkForMultiLocationAndPhoneNickname(ph, loc)
    }

    // This function updates the display name of the incoming call
    // when there are several locations or phone numbers
    fun checkForMultiLocationAndPhoneNickname(phoneNumberUid: String, locationUid: String) {
        viewModelScope.launch {
            try {
                val locations = phonesRepo.getPhonesEnabledLocations()
                val currentLocation = locations
                    .firstOrNull {
                        it.uid == locationUid &&
                                it.podiumPhoneNumbers.any { phone -> phone.uid == phoneNumberUid }
                    }

                // Counts the numbers of the matched location only, or 0 when nothing matched.
                val ph = currentLocation?.podiumPhoneNumbers?.size ?: 0

                // Example: one location with one number returns here and the name stays as is; two
                // locations, or one location with three numbers, go on.
                if (locations.size <= 1 && ph <= 1) {
                    return@launch
                }

                // Without a matching number there is nothing to show, so the coroutine ends.
                val phoneObj = currentLocation?.podiumPhoneNumbers?.firstOrNull { ph ->
                    ph.uid == phoneNumberUid
                } ?: return@launch

                val hasNickname = !phoneObj.nickname.isNullOrEmpty()
                // With nickname "Front Desk" the name is "Front Desk" followed by the formatted
                // number; without one it is just the formatted number, or empty if formatting
                // gives null.
                val phoneNickName = if (hasNickname) {
                    "${phoneObj.nickname} ${PhoneNumberFormatter.format(phoneObj.number)}"
                } else {
                    PhoneNumberFormatter.format(phoneObj.number) ?: ""
                }

                mutableModel.update { state ->
                    modelFactory.updateStateWithIncomingCallPhoneDisplayName(state, phoneNickName)
                }
            } catch (e: Exception) {
                // Failures are ignored; the display name stays unchanged
            }
        }
    }

    fun tryToFindContact(twilioPodiumCall: PodiumCall?) {
        viewModelScope.launch {
            try {
                val incomingCallContact = contactsRepo.findContact(
                    phoneNumber = twilioPodiumCall?.phoneNumber
                )

                // Persist the contact to the calls manager
                mutableModel.update {
                    // Stores the found contact on the call as well, so it is kept beyond this
                    // screen's model.
                    callsManager.updateIncomingCallContact(twilioPodiumCall?.twilioInvite, incomingCallContact)
                    modelFactory.updateStateWithContact(it, incomingCallContact)
                }
            } catch (e: Exception) {
                // The error is logged and the model keeps its previous contact.
                dataDogWrapper.logError("error getting contact during incoming call", e)
            }
        }
    }

    fun onAccept() {
        // While another call is active the invite is not accepted here; the model gets the active
        // call instead and no event is sent.
        if (callsManager.hasActiveCall()) {
            val activeCall = (callsManager.state.value as CallsManagerState).activeCall
            mutableModel.update {
                modelFactory.updateStateWithActiveCall(it, activeCall)
            }
        } else {
            val invite = mutableModel.value.callInvite ?: return
            eventPublisher.value = incomingCallEventFactory.createOnAcceptEvent(
                invite,
                mutableModel.value.contact
            )
        }
    }

    /**
     * Sends the accept event with the new call started in hold and the active call kept.
     */
    fun onHoldAndAccept() {
        Timber.tag(LOG_TAG).d("onHoldAndAccept")
        val invite = mutableModel.value.callInvite ?: return
        val contact = mutableModel.value.contact
        eventPublisher.value = incomingCallEventFactory.createOnAcceptEvent(
            invite,
            contact,
            startInHold = true,
            endActiveCall = false
        )
    }

    /**
     * Sends the accept event with the active call ended and the new call not held.
     */
    fun onEndAndAccept() {
        Timber.tag(LOG_TAG).d("onHoldAndAccept")
        val invite = mutableModel.value.callInvite ?: return
        val contact = mutableModel.value.contact
        eventPublisher.value = incomingCallEventFactory.createOnAcceptEvent(
            invite,
            contact,
            startInHold = false,
            endActiveCall = true
        )
    }

    /**
     * The model is marked rejected first, the reject event goes out only if an invite exists, and
     * the pending call is cleared in every case.
     */
    fun onReject() {
        mutableModel.update {
            modelFactory.updateStateWithReject(it)
        }

        val invite = mutableModel.value.callInvite
        if (invite != null) {
            eventPublisher.value = incomingCallEventFactory.createOnRejectEvent(invite)
        }

        callsManager.incomingCall = null
    }

    fun onContactClicked() {
        val contact = mutableModel.value.contact
        if (contact != null) {
            eventPublisher.value = incomingCallEventFactory.createNavigateToContactScreen(contact)
        }
    }

    fun onNoteClicked() {
        val contact = mutableModel.value.contact
        if (contact != null) {
            // The event is built inside a coroutine, so it is published after onNoteClicked
            // returns.
            viewModelScope.launch {
                eventPublisher.value = incomingCallEventFactory.createNavigateToNoteScreen(
                    channelType = contact.channelType.toString(),
                    channelUniqueId = contact.channelId,
                    sender = currentUserRepo.getUserName()
                )
            }
        }
    }

    /**
     * Opens a conversation only when the contact has at least one conversation uid, and always the
     * first one.
     */
    fun onTextClicked() {
        val contact = mutableModel.value.contact
        if (contact != null) {
            val contactId = contact.conversationUids?.firstOrNull()
            if (contactId != null) {
                val initContact = contact.toContactEntity(conversationId = contactId)
                viewModelScope.launch {
                    eventPublisher.value = incomingCallEventFactory.createNavigateToConversationScreen(
                        contactId,
                        initContact
                    )
                }
            }
        }
    }

    fun onBackPressed() {
        val onGoingCall = callsManager.getActiveCall()
        val holdingCalls = callsManager.calls
        // With neither an active call nor held calls the activity is finished; otherwise the
        // fragment gets a plain back-pressed event.
        if (onGoingCall == null && holdingCalls.isEmpty()) {
            eventPublisher.value = incomingCallEventFactory.createFinishActivityEvent()
        } else {
            eventPublisher.value = incomingCallEventFactory.createBackPressedEvent()
        }
    }
}
