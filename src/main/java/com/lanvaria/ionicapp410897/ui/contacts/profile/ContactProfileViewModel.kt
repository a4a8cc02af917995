/*
 * Runs the contact profile screen: it loads a contact, its conversations, status and notes, and
 * turns user actions into navigation and analytics events. Screen state lives in the single
 * liveModel flow, and every change goes through update with a modelFactory function or a copy.
 * One-shot events go out through eventPublisher, built by eventFactory. onStart loads data only
 * once per instance, and the call-origin flags set during loading then steer the back and call
 * actions. Status changes are saved first; the model is then updated and transient flags
 * (confetti, success snackbar) are raised, which the UI clears again through onConfettiShown and
 * onSnackFinished.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo
import com.lanvaria.ionicapp410897.data.contacts.RecentlyCreatedNotesCache
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.domain.phones.ShouldShowFreemiumLimitHitUseCase
import com.lanvaria.ionicapp410897.dto.ContactStatus
import com.lanvaria.ionicapp410897.entities.ContactTag
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.ui.phones.CallsManager
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.emoji.EmojiMapManager
import com.lanvaria.ionicapp410897.utils.executeWithRetry
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Constructor properties marked internal can be reached by other code in the same module; the
 * private ones are used only inside this class.
 */
class ContactProfileViewModel @Inject constructor(
    internal val eventFactory: ContactProfileEventFactory,
    internal val currentUserRepo: CurrentUserRepo,
    internal val modelFactory: ContactProfileModelFactory,
    internal val contactsRepo: ContactsRepo,
    internal val paymentRepo: PaymentRepo,
    internal val conversationsRepo: ConversationsRepo,
    private val clipboardManager: ClipboardManager,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val phonesRepo: PhonesRepo,
    private val callsManager: CallsManager,
    private val recentlyCreatedNotesCache: RecentlyCreatedNotesCache,
    private val shouldShowFreemiumLimitHit: ShouldShowFreemiumLimitHitUseCase,
    private val permissionsRepo: PermissionsRepo,
    internal val locationManager: LocationManager,
    private val resourcesProvider: ResourcesProvider,
    private val emojiMapManager: EmojiMapManager
) : ViewModel() {

    /**
     * Guards onStart so that repeated starts do not reload the screen; nothing in this class
     * resets it, so loading happens once per ViewModel instance.
     */
    private var hasStarted: Boolean = false
    /**
     * Set once resumeFromUpdatedContact has applied a cached note;
     * updateModelWithFindContactResult then skips the network notes fetch.
     */
    private var hasCachedNote: Boolean = false
    /**
     * Compose state recording whether the screen was resumed from the update-contact flow;
     * onBackPressed passes it into the plain back event.
     */
    private var fromFragmentUpdateContact: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Overwritten from bundle data on every getContactAndPermissions call; together with
     * isFromIncomingCall it decides whether the call button is shown and where back and call
     * actions lead.
     */
    var isFromActiveCall: Boolean = false
    var isFromIncomingCall: Boolean = false
    private var isFromContactStatus: Boolean = false
    /**
     * Chosen by setTargetConversation; the block and unsubscribe actions act on it, so while it is
     * null blocking does nothing and unsubscribing reports an error.
     */
    internal var targetConversation: ConversationUiModel? = null
    /**
     * Candidate list for setTargetConversation; it starts empty, so until it is filled the target
     * conversation stays null.
     */
    internal var conversations: List<ConversationUiModel> = emptyList()

    /**
     * Assigning LiveData.value must happen on the main thread; the event assignments below run
     * either directly in UI callbacks or in viewModelScope, which uses the main dispatcher.
     */
    internal val eventPublisher = MutableLiveData<FragmentUIEvent<ContactProfileFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<ContactProfileFragment>> = eventPublisher

    /**
     * update applies each change atomically to the latest value, so concurrent coroutines
     * (permissions, contact, status, notes) each change the model without replacing one another's
     * result.
     */
    internal val liveModel = MutableStateFlow(ContactProfileScreenModel())
    val observableModel: StateFlow<ContactProfileScreenModel> = liveModel

    fun onStart(bundleData: ContactProfileFragmentBundleData?) {
        if (!hasStarted) {
            hasStarted = true
            fetchPermissions()
            // Both calls launch their own coroutines, so the permission result and the contact
            // result can reach the model in either order.
            getContactAndPermissions(bundleData)
        }
    }

    private fun fetchPermissions() {
        viewModelScope.launch {
            // A null result counts as having neither messenger nor payment permissions.
            val result = permissionsRepo.getUserPermissions()

            liveModel.update {
                modelFactory.updateModelWithMessengerAndPaymentPermissions(
                    model = it,
                    messengerPermissions = result?.hasAnyMessengerPermissions ?: false,
                    paymentPermissions = result?.canRequestPayments ?: false
                )
            }
        }
    }

    fun resumeFromUpdatedContact(arguments: Bundle?) {
        // Only the first cached note is applied, then the whole cache is cleared; any further
        // cached notes are dropped.
        if (recentlyCreatedNotesCache.notes.isNotEmpty()) {
            hasCachedNote = true
            liveModel.update {
                modelFactory.updateModelWithRecentlyCreatedNote(
                    model = it,
                    note = recentlyCreatedNotesCache.notes.first()
                )
            }
            clearRecentlyCreatedNotesCache()
        }

        // Blank phone or email arguments become empty lists: "" gives emptyList(), while "555"
        // gives listOf("555"). Each tag string becomes a ContactTag with only its middle field
        // set.
        val resumedContact = GeneralContactEntity(
            name = arguments?.getString("arg:contactName").orEmpty(),
            phoneNumbers = arguments?.getString("arg:contactPhoneNumber")
                ?.takeIf { it.isNotBlank() }?.let { listOf(it) }.orEmpty(),
            tags = arguments?.getStringArrayList("arg:contactTags")
                ?.map { ContactTag(null, it, null) } ?: emptyList(),
            emails = arguments?.getString("arg:contactEmailAddress")
                ?.takeIf { it.isNotBlank() }?.let { listOf(it) }.orEmpty()
        )

        fromFragmentUpdateContact.value =
            arguments?.getBoolean("FROM_UPDATE_CONTACT") ?: false

        // The rebuilt contact replaces the shown one only when returning from the update screen;
        // its attributes are looked up by its channelId in the repo's cache.
        if (fromFragmentUpdateContact.value) {
            liveModel.update {
                modelFactory.updateModelWithContact(
                    model = it,
                    contact = resumedContact,
                    attributesByContactId = contactsRepo.attributesByContactId[resumedContact.channelId],
                    defaultMessage = false,
                    shouldShowCallButton = (isFromActiveCall || isFromIncomingCall)
                )
            }
        }
    }

    /**
     * Loading flow: it tracks the selection, marks loading, looks the contact up, and then always
     * refreshes the tag and phone-seat flags, whether or not the lookup succeeded.
     */
    fun getContactAndPermissions(bundleData: ContactProfileFragmentBundleData?) {
        viewModelScope.launch {

            val mostRecentLocation = locationManager.getCurrentLocationUid()
            amplitudeWrapper.trackEvent("contacts contact selected", mostRecentLocation)

            liveModel.update {
                modelFactory.updateModelWithLoading(
                    model = it,
                    isLoading = true
                )
            }

            // A null bundle resets both flags to false, so the call button is hidden and back
            // navigation falls through to the plain back event.
            isFromActiveCall = bundleData?.isFromActiveCall ?: false
            isFromIncomingCall = bundleData?.isFromIncomingCall ?: false
            val conversationUid = bundleData?.conversationUid
            val contactUid = bundleData?.contactUid

            // Lookup priority is conversationUid, then contactUid, then the update-contact flag,
            // which only clears loading. A bundle with none of these produces the error state.
            // Example: a bundle holding both uids is resolved by conversationUid alone.
            try {
                if (conversationUid != null) {
                    val result: GeneralContactEntity = contactsRepo.findContact(conversationUid)
                    updateModelWithFindContactResult(result)
                } else if (contactUid != null) {
                    val result: GeneralContactEntity = contactsRepo.findContact(contactUid = contactUid)
                    updateModelWithFindContactResult(result)
                } else if (bundleData?.isFromUpdateContact == true) {
                    liveModel.update {
                        modelFactory.updateModelWithLoading(
                            model = it,
                            isLoading = false
                        )
                    }
                } else {
                    liveModel.update {
                        modelFactory.updateModelWithError(
                            model = it,
                        )
                    }
                }
            } catch (e: Exception) {
                liveModel.apply {
                    update {
                        modelFactory.updateModelWithError(
                            model = it
                        )
                    }
                }
            }

            liveModel.update {
                it.copy(organizationHasTags = contactsRepo.organizationHasTags())
            }

            // Only an explicit false shows the no-phone-seat error; null (unknown) leaves it
            // hidden.
            liveModel.update {
                modelFactory.updateModelWithNoPhoneSeat(
                    model = it,
                    showNoPhoneSeatError = phonesRepo.userHasPhoneSeat == false
                )
            }
        }
    }

    /**
     * Applies a found contact, then starts three follow-up loads: status, conversations and,
     * unless a cached note was already applied, notes.
     */
    private fun updateModelWithFindContactResult(foundContact: GeneralContactEntity) {

        liveModel.update {
            modelFactory.updateModelWithContact(
                model = it,
                contact = foundContact,
                attributesByContactId = contactsRepo.attributesByContactId[foundContact.channelId],
                defaultMessage = false,
                shouldShowCallButton = (isFromActiveCall || isFromIncomingCall)
            )
        }

        // The status fetch runs in its own coroutine, so it does not wait for, or delay, the
        // conversations and notes loads.
        viewModelScope.launch { fetchMostRecentContactStatus(foundContact) }

        val conversationUids = foundContact.conversationUids

        getConversations(conversationUids)
        // The uid is read back from the model just updated above, so it belongs to foundContact; a
        // null uid is passed on as an empty string.
        if (!hasCachedNote) getContactNotes(liveModel.value.contact.uid ?: "")
    }


    /**
     * Loads the contact's conversations and picks the target conversation from them.
     */
    private fun getConversations(conversationUids: List<String>?) {
        viewModelScope.launch {
            loadConversations(conversationUids)
        }
    }

    /**
     * Picks the conversation used by later actions. It first filters by channel type, and by
     * channel when one is given, then prefers the match at the current location over the first
     * match. Example: with PHONE conversations A (location 1) and B (location 2), current location
     * 2 and no channel, B is chosen.
     */
    internal suspend fun setTargetConversation(
        channel: String? = null,
        channelType: ChannelType = ChannelType.PHONE
    ) {
        val currentLocation = locationManager.getCurrentLocation()
        val conversationsByChannelType =
            conversations.filter { it.channelType == channelType }
        val conversationsByChannelAndChannelType =
            if (channel == null) conversationsByChannelType
            else conversationsByChannelType.filter { it.channelUniqueIdentifier == channel }
        targetConversation =
            conversationsByChannelAndChannelType
                .firstOrNull { it.location?.uid == currentLocation?.uid }
                ?: conversationsByChannelAndChannelType.firstOrNull()
        // Fallback applies only when no channel was requested: with no conversation of the
        // requested type, the first conversation of any type is used. When a channel was given and
        // nothing matches, the target stays null.
        if (channel == null && targetConversation == null) targetConversation = conversations.firstOrNull()
    }

    /**
     * Marks the screen loading, fetches the contact's notes, and applies them as events without
     * the current-location banner. A failed fetch puts the model in its error state.
     */
    private fun getContactNotes(contactUid: String) {
        viewModelScope.launch {

            liveModel.update {
                modelFactory.updateModelWithLoading(
                    model = it,
                    isLoading = true
                )
            }

            val notesResult = contactsRepo.getContactNotes(contactUid)
            when (notesResult) {
                is NetworkResult.Success -> {
                    liveModel.update {
                        modelFactory.updateModelWithEvents(
                            model = it,
                            messages = notesResult.data,
                            doesShowCurrentLocationBanner = false
                        )
                    }
                }
                is NetworkResult.Error -> {
                    liveModel.update {
                        modelFactory.updateModelWithError(
                            model = it,
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs in a coroutine because the user name and location lookups are awaited; a missing
     * location uid is sent as an empty string.
     */
    fun onClickAddNote() {
        viewModelScope.launch {
            eventPublisher.value = eventFactory.createNavigateToNotes(
                liveModel.value.contact.channelType.toString(),
                liveModel.value.contact.channelId,
                currentUserRepo.getUserName(),
                locationManager.getCurrentLocationUid().orEmpty()
            )
        }
    }

    /**
     * Empties the shared cache so that the same note is not applied again on a later resume.
     */
    fun clearRecentlyCreatedNotesCache() {
        recentlyCreatedNotesCache.notes.clear()
    }

    /**
     * Only stores the string in the model for the UI to read; the clipboard is written separately
     * in onCopyToClipboard.
     */
    fun onLongClick(copyString: String) {
        viewModelScope.launch {

            liveModel.update {
                modelFactory.updateModelWithCopyToClipboard(
                    model = it,
                    copyToClipboard = copyString
                )
            }
        }
    }

    fun onCopyToClipboard(string: String) {
        // The label "contactProfile" is just the clip's description; the copied text is the string
        // argument.
        val clip = ClipData.newPlainText("contactProfile", string)
        clipboardManager.setPrimaryClip(clip)
    }

    /**
     * Priority: an incoming call always returns to the incoming-call screen. The active-call
     * screen is used only while callsManager still reports a call; otherwise a normal back event
     * is sent, carrying the update-contact flag.
     */
    fun onBackPressed() {
        eventPublisher.value = when {
            isFromIncomingCall -> eventFactory.createNavigateToIncomingCall()
            isFromActiveCall && callsManager.hasActiveCall() -> eventFactory.createNavigateToActiveCall()
            else -> eventFactory.createNavigateBackEvent(fromFragmentUpdateContact.value)
        }
    }

    /**
     * The navigation event is published before tracking, so it does not wait for the location
     * lookup.
     */
    fun navigateToUpdateContact() {
        viewModelScope.launch {
            eventPublisher.value = eventFactory.createNavigateToUpdateContact(liveModel.value.contact)

            amplitudeWrapper.trackEvent("contact profile edit contact details selected", locationManager.getCurrentLocationUid())
        }
    }

    /**
     * Dials only the first phone number; with no numbers no event is published.
     */
    fun onClickCallFromPersonal() {
        val phoneNumbers = liveModel.value.contact.phoneNumbers
        val numberToCall = phoneNumbers?.firstOrNull()
        numberToCall?.let {
            eventPublisher.value = eventFactory.placeCallFromNativeDialer(it)
        }
    }

    /**
     * Uses the same routing priority as onBackPressed. For a new call, the freemium check uses the
     * location of the most recent phone number and falls back to the current location when that is
     * null.
     */
    fun onCallClicked() {
        val numberToCall = liveModel.value.contact.phoneNumbers?.firstOrNull()
        numberToCall?.let {
            viewModelScope.launch {
                val isVoiceEnabled = phonesRepo.isPhonesEnabled()

                when {
                    isFromIncomingCall -> eventPublisher.value = eventFactory.createNavigateToIncomingCall()
                    isFromActiveCall && callsManager.hasActiveCall() -> eventPublisher.value = eventFactory.createNavigateToActiveCall()
                    else -> {
                        val defaultPhoneNumber = phonesRepo.getMostRecentPodiumPhoneNumber()
                        val locationUid = defaultPhoneNumber.first?.uid
                            ?: locationManager.getCurrentLocationUid()
                        if (shouldShowFreemiumLimitHit(locationUid)) {
                            eventPublisher.value = eventFactory.createNavigateToFreemiumLimitHitDialogEvent(numberToCall)
                        } else {
                            eventPublisher.value = eventFactory.createOutboundCallEvent(
                                numberToCall,
                                isVoiceEnabled,
                                liveModel.value.contact
                            )
                        }
                    }
                }

                // Tracked after whichever branch ran; the event name depends only on whether
                // phones are enabled, not on the route taken.
                amplitudeWrapper.trackEvent(
                    if (isVoiceEnabled) "voice softphone call button from contact profile clicked"
                    else "contact profile call button non-voice clicked",
                    locationManager.getCurrentLocationUid()
                )
            }
        }
    }

    fun onClickContactStatus() {
        // Published synchronously with the current status, before the tracking coroutine starts.
        eventPublisher.value = eventFactory.navigateToContactStatus(
            liveModel.value.currentContactStatus
        )

        viewModelScope.launch {
            amplitudeWrapper.trackEvent(
                "contact profiles profile drawer status clicked",
                locationManager.getCurrentLocationUid()
            )
        }
    }


    /**
     * Thin wrapper that runs onPaymentClickedImpl in viewModelScope so it can be called from UI
     * code.
     */
    fun onPaymentClicked(channel: String? = null, channelType: ChannelType? = null) {
        viewModelScope.launch {
            onPaymentClickedImpl(channel, channelType)
        }
    }

    /**
     * Thin wrapper that runs openConversation in viewModelScope so it can be called from UI code.
     */
    fun onConversationClicked(channel: String? = null, channelType: ChannelType? = null) {
        viewModelScope.launch {
            openConversation(channel, channelType)
        }
    }

    fun onBlockContactConfirmClicked() {
        // Acts only when the target conversation has a contact channel uid; otherwise the click is
        // ignored. Success changes nothing here, while a final failure after the retries publishes
        // an error event.
        targetConversation?.contact?.contactChannelUid?.let { contactChannelUid ->
            viewModelScope.launch {
                when (val result = executeWithRetry { blockOrUnblockContact(contactChannelUid) }) {
                    is NetworkResult.Success -> {}
                    is NetworkResult.Error -> eventPublisher.value = eventFactory.onError()
                }
            }
        }
    }

    fun onUnsubscribeConfirmClicked() {
        val conversationUid = targetConversation?.id
        // With no target conversation the error is published immediately; otherwise the
        // unsubscribe is retried through executeWithRetry, and only a final failure publishes an
        // error.
        if (conversationUid == null) eventPublisher.value = eventFactory.onError()
        else {
            viewModelScope.launch {
                when (val result = executeWithRetry { unsubscribeConfirmImpl(conversationUid) }) {
                    is NetworkResult.Success -> {}
                    is NetworkResult.Error -> eventPublisher.value = eventFactory.onError()
                }
            }
        }
    }

    /**
     * isFromContactStatus is set before the blank check. Any blank field drops the update.
     */
    fun setNewContactStatus(bundle: Bundle) {
        isFromContactStatus = true
        val name = bundle.getString("arg:newContactStatusName") ?: ""
        val emojiDescription = bundle.getString("arg:newContactStatusEmoji") ?: ""
        val id = bundle.getString("arg:newContactStatusUid") ?: ""

        if (name.isBlank() || emojiDescription.isBlank() || id.isBlank()) return

        viewModelScope.launch {
            // The saved event is tracked with a null location, unlike the other events in this
            // class.
            amplitudeWrapper.trackEvent("contact profiles profile drawer status saved", null)

            // Case-sensitive exact match: only the status name "Won" triggers confetti and the
            // extra tracking event.
            if (name == "Won") {
                showConfetti()
                amplitudeWrapper.trackEvent(
                    "contact profiles profile drawer status won",
                    locationManager.getCurrentLocationUid()
                )
            }
        }

        // Called right after launching the tracking coroutine and does not wait for it; the save
        // happens in its own coroutine.
        updateContactStatus(
            ContactStatus(
                emoji = emojiDescription,
                name = name,
                uid = id
            ),
            false
        )
    }

    /**
     * Raises the confetti flag; onConfettiShown lowers it again after its delay.
     */
    private fun showConfetti() {
        liveModel.apply {
            update { it.copy(showConfetti = true) }
        }
    }

    /**
     * Saves the status uid for the contact's channel. On success it adds the emoji character,
     * updates the model, and after 500 ms shows the success snackbar, unless this was an undo. On
     * failure it publishes an error with the exception message, or the string resource when that
     * message is null.
     */
    private fun updateContactStatus(
        newContactStatus: ContactStatus,
        clickedUndo: Boolean
    ) {
        // A status with a null uid, emoji or name is ignored without any feedback.
        if (
            newContactStatus.uid != null &&
            newContactStatus.emoji != null &&
            newContactStatus.name != null
        ) {
            viewModelScope.launch {
                val updateResult = contactsRepo.updateContactStatus(
                    liveModel.value.contact.channelId,
                    newContactStatus.uid
                )

                if (updateResult is NetworkResult.Success) {
                    val newContactStatusWithUtf16Emoji =
                        addUtf16EmojiToContactStatus(newContactStatus)

                    liveModel.apply {
                        update {
                            modelFactory.updateModelWithNewContactStatus(
                                model = it,
                                newContactStatus = newContactStatusWithUtf16Emoji,
                                clickedUndo = clickedUndo
                            )
                        }
                    }

                    // The snackbar flag is raised 500 ms after the model shows the new status, so
                    // the two changes reach the UI separately.
                    delay(500L)

                    if (!clickedUndo) {
                        liveModel.apply {
                            update { it.copy(showUpdateContactStatusSuccess = true) }
                        }
                    }
                }

                if (updateResult is NetworkResult.Error) {
                    eventPublisher.value = eventFactory.onError(
                        message = updateResult.exception.message
                            ?: resourcesProvider.getString(R.string.the_status_couldn_t_be_changed_try_again)
                    )
                }
            }
        }
    }

    /**
     * Copies the status and only adds emojiUtf16, looked up from the emoji description through
     * emojiMapManager.
     */
    internal fun addUtf16EmojiToContactStatus(newContactStatus: ContactStatus): ContactStatus {
        return newContactStatus.copy(
            emojiUtf16 = emojiMapManager.getEmojiFromDescription(newContactStatus.emoji)
        )
    }

    /**
     * The UI calls this once confetti is shown; after 3000 ms the flag is cleared, so repeated
     * calls just clear it again later.
     */
    fun onConfettiShown() {
        viewModelScope.launch {
            delay(3000L)
            liveModel.apply {
                update { it.copy(showConfetti = false) }
            }
        }
    }

    fun onUndoContactStatusClicked() {
        // Reverts only when both statuses exist and their uids differ. clickedUndo = true
        // suppresses the success snackbar for the revert.
        liveModel.value.also { model ->
            if (
                model.previousContactStatus != null &&
                model.currentContactStatus != null &&
                model.previousContactStatus.uid != model.currentContactStatus.uid
            ) {
                updateContactStatus(
                    model.previousContactStatus,
                    clickedUndo = true
                )
            }
        }
    }

    /**
     * Lowers the success flag raised 500 ms after a non-undo status change.
     */
    fun onSnackFinished() {
        liveModel.apply {
            update { it.copy(showUpdateContactStatusSuccess = false) }
        }
    }

    fun onAddressClicked() {
        // With no address the click does nothing.
        val address = liveModel.value.contact.address ?: return
        eventPublisher.value = eventFactory.createOnAddressClickedEvent(address)
    }

    enum class ContactProfileBottomSheet {
        BASIC_BOTTOM_SHEET,
        PHONE_BOTTOM_SHEET,
        EMAIL_BOTTOM_SHEET,
        DEFAULT
    }

}
